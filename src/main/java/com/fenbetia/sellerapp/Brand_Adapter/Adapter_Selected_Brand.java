package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the series of one brand: the cells of Adapter_Selected_Series, each also showing the
 * series image. getItem returns the GS_Mobile_Brand, so the grid's click listener can read its id.
 */
public class Adapter_Selected_Brand extends Adapter_Selected_Series {

    public Adapter_Selected_Brand(Context aContext, List<GS_Mobile_Brand> listData, String brand_name) {
        super(aContext, listData, brand_name);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        GS_Mobile_Brand mb = (GS_Mobile_Brand) getItem(position);
        Picasso.with(parent.getContext()).load(mb.getMobile_brand_icon_path()).placeholder(R.drawable.loading)
                .into((ImageView) row.findViewById(R.id.brand_icon));
        return row;
    }
}
