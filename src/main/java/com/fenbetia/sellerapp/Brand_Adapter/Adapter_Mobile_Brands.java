/*
 * Builds one grid cell per list item and reuses cells through a ViewHolder kept in the view's tag.
 * The list is kept by reference, so changes made by the caller appear once the grid is redrawn.
 * getItem returns the GS_Mobile_Brand object itself, which lets a click handler outside the
 * adapter read the brand at a position.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid adapter that shows only each brand's icon, loaded from the path stored in GS_Mobile_Brand,
 * or, when there is no path, from its drawable id.
 */
public class Adapter_Mobile_Brands extends BaseAdapter {
    private List<GS_Mobile_Brand> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public Adapter_Mobile_Brands(Context aContext, List<GS_Mobile_Brand> listData) {
        this.mContext = aContext;
        this.listData=listData;
        layoutInflater = LayoutInflater.from(aContext);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Only the image view is looked up; a reused cell skips inflation and the lookup.
            convertView = layoutInflater.inflate(R.layout.custom_grid_row, null);
            holder = new ViewHolder();

            holder.mobileBrandImage = (ImageView) convertView.findViewById(R.id.brand_image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String mFilePath = listData.get(position).getMobile_brand_icon_path();
        // Only null picks the drawable id; any other path, whether or not it loads, goes to
        // Picasso.
        if (mFilePath == null) {
            holder.mobileBrandImage.setImageResource(listData.get(position).getMobile_brand_icon());
        } else {
            Picasso.with(mContext).load(mFilePath).placeholder(R.drawable.loading).into(holder.mobileBrandImage);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView mobilebrandName;
        ImageView mobileBrandImage;
    }
}
