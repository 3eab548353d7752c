/*
 * Binds two parallel string lists to a RecyclerView, one row per entry, with the caller supplying
 * the number strings as well as the names. Adapter_AccessoryList_Final reuses it without changes.
 */
package com.fenbetia.sellerapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.R;

import java.util.ArrayList;

/**
 * Numbered rows ("1.", "2.", …) of the chosen defects on the summary screen. names and nums are
 * the same size.
 */
public class Adapter_DefectList_Final extends RecyclerView.Adapter<Adapter_DefectList_Final.MyViewHolder> {
    private ArrayList<String> names, nums;

    /**
     * context is not used. Both lists are kept as given, so later changes to them show after a
     * notify.
     */
    public Adapter_DefectList_Final(Context context, ArrayList<String> names, ArrayList<String> nums) {
        this.names = names;
        this.nums = nums;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView num, name;

        public MyViewHolder(View view) {
            super(view);
            num = view.findViewById(R.id.list_num);
            name = view.findViewById(R.id.list_name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_final_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.num.setText(nums.get(position));
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows names, so adding a name without its number makes binding throw
        // IndexOutOfBoundsException.
        return names.size();
    }
}
