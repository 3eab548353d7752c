/*
 * Binds state names to RecyclerView rows. It has no click handling of its own.
 */
package com.fenbetia.sellerapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Getter_Setter.GS_States;
import com.fenbetia.sellerapp.R;

import java.util.List;

/**
 * State grid of State_Location. Taps are handled there through RecyclerTouchListener.
 */
public class Adapter_State extends RecyclerView.Adapter<Adapter_State.MyViewHolder> {
    private List<GS_States> statesList;

    public Adapter_State(List<GS_States> statesList) {
        // The caller keeps filling this same list and then calls notifyDataSetChanged.
        this.statesList = statesList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView state_name;

        public MyViewHolder(View view) {
            super(view);
            state_name = view.findViewById(R.id.state_name);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_state_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each row shows getStates of the item at its position, read from the caller's list as it
        // is now.
        holder.state_name.setText(statesList.get(position).getStates());
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so rows the caller adds appear after it calls
        // notifyDataSetChanged.
        return statesList.size();
    }
}
