/*
 * Lists the variants of one model: each row pairs a variant label with its image, and tapping the
 * label opens the specification screen. The name, variant and image lists are read at the same
 * position, and the count comes from the variant list, so the other two lists must be at least as
 * long. A tap starts Specification_Details with the combined variant title, the model id and the
 * brand, plays the enter animation and finishes the current screen. The Context passed in must
 * therefore be an Activity.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brands.Specification_Details;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Variant extends BaseAdapter {
    private Context mContext;
    private List<GS_Mobile_Brand> listData;
    private LayoutInflater layoutInflater;
    private ArrayList<String> model_varaint;
    /**
     * Model names, read at the same position as the variant to build the title sent on a tap.
     */
    private ArrayList<String> model_name;
    private ArrayList<String> model_variant_image;
    private String model_id;
    private String brand_name;
    public Adapter_Variant(Context aContext, ArrayList<String> model_name, ArrayList<String> model_varaint, ArrayList<String> model_variant_image, String model_id, String brand_name) {
        this.mContext = aContext;
        this.model_name = model_name;
        this.model_varaint = model_varaint;
        this.model_id = model_id;
        this.brand_name = brand_name;
        this.model_variant_image = model_variant_image;
        layoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return model_varaint.size();
    }
    @Override
    public Object getItem(int position) {
        return model_varaint.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New rows are inflated and cached in a ViewHolder; recycled rows reuse the holder
            // from their tag.
            convertView = layoutInflater.inflate(R.layout.custom_single_brand_variant, parent, false);
            holder = new ViewHolder();
            holder.mobileBrandImage = (ImageView) convertView.findViewById(R.id.brand_icon);
            holder.mobilebrandName = (TextView) convertView.findViewById(R.id.brand_name);
            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();
        }
        Picasso.with(mContext).load(model_variant_image.get(position)).placeholder(R.drawable.loading).into(holder.mobileBrandImage);
        holder.mobilebrandName.setText(model_varaint.get(position));
        // A new listener is attached on every bind, replacing the one left on a recycled row, so
        // the position it captures always matches the row as it is now shown.
        holder.mobilebrandName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent in_specification = new Intent(mContext,Specification_Details.class);
                // The title joins model and variant with one space; for example, model "M1" and
                // variant "64GB" give "M1 64GB".
                in_specification.putExtra("variant_name",model_name.get(position)+" "+model_varaint.get(position));
                in_specification.putExtra("m_name",model_id);
                in_specification.putExtra("brand_name",brand_name);
                // The receiving activity reads these extras by key, so a renamed key must be
                // changed on both sides; this constant marks the variant list as the origin.
                in_specification.putExtra("en_dis_variant","from_variant");

                mContext.startActivity(in_specification);
                // Casting mContext to Activity throws ClassCastException if the adapter was built
                // with a non-Activity Context; finishing afterwards removes this list from the
                // back stack.
                Animation.overridePendingTransitionEnter((Activity) (mContext));
                ((Activity) (mContext)).finish();
            }
        });
        return convertView;
    }
    static class ViewHolder {
        ImageView mobileBrandImage;
        TextView mobilebrandName;
    }
}
