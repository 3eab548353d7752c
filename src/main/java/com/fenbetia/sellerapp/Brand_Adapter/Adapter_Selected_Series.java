/*
 * Backs a list or grid of brand entries: each row shows the entry's name and an icon that Picasso
 * loads from the entry's path, with the loading drawable shown until the image arrives. The
 * adapter keeps a reference to the caller's list rather than a copy, so after the caller changes
 * that list it must call notifyDataSetChanged.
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

public class Adapter_Selected_Series extends BaseAdapter {
    private Context mContext;
    private List<GS_Mobile_Brand> listData;
    private String brand_name;
    private LayoutInflater layoutInflater;
    public Adapter_Selected_Series(Context aContext, List<GS_Mobile_Brand> listData,String brand_name) {
        this.mContext = aContext;
        this.listData = listData;
        this.brand_name = brand_name;
        layoutInflater = LayoutInflater.from(mContext);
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
        // The row id is just the position, so ids are not stable when entries are added or
        // removed.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its two child views are looked up only when no recycled view is
        // offered; a recycled row reuses the ViewHolder stored in its tag and skips findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.custom_single_brand_row, parent, false);
            holder = new ViewHolder();
            holder.mobileBrandImage = (ImageView) convertView.findViewById(R.id.brand_icon);
            holder.mobilebrandName = (TextView) convertView.findViewById(R.id.brand_name);
            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();
        }
        GS_Mobile_Brand mb = listData.get(position);
        String brand_icon = mb.getMobile_brand_icon_path();

        holder.mobilebrandName.setText(mb.getMobile_brand_name());
        // Picasso cancels any earlier load aimed at the same ImageView, so a recycled row shows
        // this entry's icon and not an image that finishes loading late for the row's previous
        // entry.
        Picasso.with(mContext).load(brand_icon).placeholder(R.drawable.loading).into(holder.mobileBrandImage);
        return convertView;
    }
    static class ViewHolder {
        ImageView mobileBrandImage;
        TextView mobilebrandName;
    }
}
