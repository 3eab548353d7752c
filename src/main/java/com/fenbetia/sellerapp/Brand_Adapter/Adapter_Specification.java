/*
 * Shows specification rows, each taking its name from one list and its value from a second list at
 * the same index. The row count comes from the names list alone, so the values list must be at
 * least as long or getView throws IndexOutOfBoundsException.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbetia.sellerapp.R;

import java.util.ArrayList;

public class Adapter_Specification  extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> spec_nameA;
    private ArrayList<String> spec_valueA;
    public Adapter_Specification(Context aContext,  ArrayList<String> spec_nameA, ArrayList<String> spec_valueA){
        this.mContext = aContext;
        this.spec_nameA=spec_nameA;
        this.spec_valueA=spec_valueA;
        inflater=LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return spec_nameA.size(); // total number of elements in the list
    }
    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a name or value, so callers cannot get row data through
        // getItem.
        return i;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up once per new row and cached in the tag; recycled rows
        // only rebind their text.
        if(convertView ==null){
            convertView = inflater.inflate(R.layout.custom_single_specification_details, parent, false);
            holder = new ViewHolder();
            holder.specNameHolder = (TextView) convertView.findViewById(R.id.spec_name);
            holder.specValueHolder = (TextView) convertView.findViewById(R.id.spec_value);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both lists are read at the same index; for example, names ["RAM","OS"] with values ["4
        // GB","Android"] give the rows RAM / 4 GB and OS / Android.
        holder.specNameHolder.setText(spec_nameA.get(position));
        holder.specValueHolder.setText(spec_valueA.get(position));
        return convertView;
    }
    // declaring the views in layouts
    static class ViewHolder {
        TextView specNameHolder;
        TextView specValueHolder;
    }
}
