/*
 * Shows a searchable RecyclerView of GS_SearchMobileItems_New items, each row with a name and an
 * image loaded through Picasso. searchList holds all items and itemListFiltered holds the ones on
 * screen; both start as the same list object. getFilter matches the query against item names off
 * the main thread, and publishResults swaps in the result and redraws. A row tap hands the
 * listener the item at that position in the current result.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Getter_Setter.GS_SearchMobileItems_New;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_All_Mobile_Brands extends RecyclerView.Adapter<Adapter_Search_All_Mobile_Brands.MyViewHolder> implements Filterable {
    private BrandSearchAdapterListener listener;
    private List<GS_SearchMobileItems_New> itemListFiltered = new ArrayList<>();
    private List<GS_SearchMobileItems_New> searchList = new ArrayList<>();
    private ArrayList<String> b_item;
    private ArrayList<String> b_item_id;
    private Context context;

    /**
     * Keeps the caller's list by reference as both the full list and the shown list; no copy is
     * made.
     */
    public Adapter_Search_All_Mobile_Brands(Context context, List<GS_SearchMobileItems_New> searchList, BrandSearchAdapterListener listener){
        this.context=context;
        this.listener=listener;
        this.searchList=searchList;
        itemListFiltered=searchList;
    }

    public interface BrandSearchAdapterListener{
        void onItemSelected(GS_SearchMobileItems_New item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name,phone;
        public ImageView thumbnail;

        public MyViewHolder(View view){
            super(view);
            name = view.findViewById(R.id.name);
            thumbnail=view.findViewById(R.id.thumbnail);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked item is looked up by its current adapter position in
                    // itemListFiltered, so it follows the latest filter result. While the list is
                    // being redrawn the row has no position, and the tap is dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemSelected(itemListFiltered.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_brand_search_row_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,int position) {
        // Binds from the filtered list, which getItemCount also counts, so positions always match.
        GS_SearchMobileItems_New gssmin = itemListFiltered.get(position);
        holder.name.setText(gssmin.getItem_name());
        Picasso.with(context).load(gssmin.getItem_image()).placeholder(R.drawable.loading).into(holder.thumbnail);

    }

    @Override
    public int getItemCount(){
        return itemListFiltered.size();
    }

    @Override
    public Filter getFilter(){
        // A new Filter is built on each call; the adapter's two lists are the only adapter state
        // it touches.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs on a worker thread: the shown list is replaced only in publishResults.
                List<GS_SearchMobileItems_New> filtered;
                // An empty query returns the full list object itself, not a copy.
                if(charString.isEmpty()){
                    filtered=searchList;
                }else{
                    // case-insensitive match on the item name
                    ArrayList<GS_SearchMobileItems_New> filteredList = new ArrayList<>();
                    for(GS_SearchMobileItems_New row:searchList){
                        // Both sides are lowercased, so the query "gal" matches "Galaxy S10" and
                        // "MEGALITH".
                        if(row.getItem_name().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(row);
                        }
                    }

                    filtered=filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is to ArrayList, so when the query is empty the searchList passed to
                // the constructor must itself be an ArrayList.
                itemListFiltered=(ArrayList<GS_SearchMobileItems_New>) filterResults.values;
                // A full redraw, since no per-item change information is kept.
                notifyDataSetChanged();
            }
        };
    }
}
