/*
 * Backs a list of accessories in which each row shows a name, an image loaded with Picasso and a
 * have/haven't mark that a tap flips. The name, id and image lists are read at the same position,
 * and getCount follows the name list, so the id list needs an entry for every name. accessList
 * holds the ids currently marked as had. Every row's click handler shares it, and after each tap
 * the whole list goes to the listener.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_AccessoryList extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> accessName=new ArrayList<>();
    private ArrayList<String> accessid=new ArrayList<>();
    /**
     * Image URL for each row, read by position in getView; set by the five-argument constructor.
     */
    private ArrayList<String> accessImage;
    /**
     * Ids marked as had, in tap order. It is public, so the caller can read it or fill it before
     * the list is drawn, and getView draws whatever it holds.
     */
    public ArrayList<String> accessList=new ArrayList<>();
    private AdapterListener mListener;
    public interface AdapterListener {

        /**
         * Receives the adapter's own accessList after the toggle, not a copy.
         */
        void onClick(ArrayList<String> accessIdList);

    }
    public Adapter_AccessoryList(Context context, ArrayList<String> accessName, ArrayList<String> accessid,AdapterListener mListener) {
        this.mListener= mListener;
        this.context = context;
        this.accessName = accessName;
        this.accessid = accessid;
        inflater = (LayoutInflater.from(context));
    }
    /**
     * Keeps all three lists by reference, so changes the caller makes show on the next redraw.
     */
    public Adapter_AccessoryList(Context context, ArrayList<String> accessName, ArrayList<String> accessid,ArrayList<String> accessImageList,AdapterListener mListener) {
        this.mListener= mListener;
        this.context = context;
        this.accessName = accessName;
        this.accessid = accessid;
        this.accessImage = accessImageList;
        inflater = (LayoutInflater.from(context));
    }
    @Override
    public int getCount() {
        return accessName.size();
    }

    @Override
    public Object getItem(int position) {
        return accessName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final ViewHolder holder;
        // convertView is null only for a new row; a reused row carries its ViewHolder in the tag,
        // which spares the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_accessory_row_item, null);
            holder = new ViewHolder();

            holder.accessName = (TextView) convertView.findViewById(R.id.accessory_name);
            holder.access_layout = (LinearLayout) convertView.findViewById(R.id.access_layout);
            holder.access_icon = (ImageView) convertView.findViewById(R.id.access_icon);
            holder.havent_icon = (ImageView) convertView.findViewById(R.id.havent_icon);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.accessName.setText(accessName.get(position));

        // Picasso shows the loading drawable until the URL has loaded into the icon.
        Picasso.with(context).load(accessImage.get(position)).placeholder(R.drawable.loading).into(holder.access_icon);
        // A reused row shows its own position's mark from accessList. The click handler compares
        // ConstantState objects to tell which of the two resources is showing.
        holder.havent_icon.setImageResource(accessList.contains(accessid.get(position)) ? R.drawable.have : R.drawable.havent);
        // A new listener is set on every bind, capturing this position and holder, so a reused row
        // reports the item it now shows.
        holder.access_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // toggle between "have" and "haven't" and keep the selected ids in sync
                if(holder.havent_icon.getDrawable().getConstantState().equals(context.getResources().getDrawable(R.drawable.havent).getConstantState())){
                    holder.havent_icon.setImageResource(R.drawable.have);
                    accessList.add(accessid.get(position));
                }else{
                    accessList.remove(accessid.get(position));
                    holder.havent_icon.setImageResource(R.drawable.havent);
                }
                // Example: tapping the rows with ids "a" and then "b" sends [a] and then [a, b];
                // tapping "a" again sends [b].
                mListener.onClick(accessList);

            }
        });

        return convertView;
    }

    /**
     * Holds a row's views between binds and is stored as the row view's tag.
     */
    static class ViewHolder {
        TextView accessName;
        ImageView access_icon, havent_icon ;
        LinearLayout access_layout;

    }
}
