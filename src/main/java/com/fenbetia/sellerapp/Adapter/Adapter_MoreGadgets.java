/*
 * Binds gadget categories to RecyclerView rows, each with a text label and a drawable icon. Taps
 * are forwarded to the MoreGadgetsAdapterListener that the caller supplies.
 */
package com.fenbetia.sellerapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Getter_Setter.GS_MoreGadgets;
import com.fenbetia.sellerapp.R;

import java.util.List;

/**
 * One row per gadget category: icon and label. It keeps the caller's list, so rows added to it
 * show after notifyDataSetChanged. A tap hands the row's item to the listener.
 */
public class Adapter_MoreGadgets extends RecyclerView.Adapter<Adapter_MoreGadgets.MyViewHolder> {
    private List<GS_MoreGadgets> gadgetsList;
    private MoreGadgetsAdapterListener listener;

    /**
     * context is not used. The list is kept as given rather than copied.
     */
    public Adapter_MoreGadgets(Context context, List<GS_MoreGadgets> gadgetsList, MoreGadgetsAdapterListener listener) {
        this.gadgetsList = gadgetsList;
        this.listener = listener;
    }

    public interface MoreGadgetsAdapterListener {
        void onGadgetsSelected(GS_MoreGadgets gadgets);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            icon = view.findViewById(R.id.icon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the item passed on matches the
                    // row as it is currently laid out.
                    listener.onGadgetsSelected(gadgetsList.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_more_gadgets_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GS_MoreGadgets gadgets = gadgetsList.get(position);
        holder.name.setText(gadgets.getMore_text());
        // getMore_icons holds a drawable resource id, so icons come from the app's resources
        // rather than the network.
        holder.icon.setImageResource(gadgets.getMore_icons());
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list on every call.
        return gadgetsList.size();
    }
}
