/*
 * Lists districts by name in a RecyclerView and narrows them with a text filter. getFilter builds
 * the list of matches, and publishResults swaps it into locationListFiltered. That one list drives
 * both the row count and the item passed to the listener, so a tap reports the district shown in
 * that row.
 */
package com.fenbetia.sellerapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Getter_Setter.GS_Location;
import com.fenbetia.sellerapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable district list. locationList is the full set, and locationListFiltered is what is
 * shown and clicked.
 */
public class Adapter_Location extends RecyclerView.Adapter<Adapter_Location.MyViewHolder> implements Filterable {
    private List<GS_Location> locationList;
    private List<GS_Location> locationListFiltered;
    private LocationsAdapterListener listener;

    public interface LocationsAdapterListener {
        void onLocationSelected(GS_Location location);
    }

    public Adapter_Location(Context context, List<GS_Location> locationList, LocationsAdapterListener listener) {
        this.listener = listener;
        this.locationList = locationList;
        // Both start as the caller's list, which it fills after building the adapter.
        this.locationListFiltered = locationList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Indexes the filtered list, so after filtering, position 0 means the first
                    // match, not the first district.
                    listener.onLocationSelected(locationListFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_location_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.name.setText(locationListFiltered.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return locationListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs performFiltering on a worker thread and publishResults on the UI
                // thread. Only the UI-thread step replaces the list that is shown.
                String charString = charSequence.toString();
                List<GS_Location> filteredList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list.
                    filteredList = locationList;
                } else {
                    // case-insensitive substring match on the district name
                    filteredList = new ArrayList<>();
                    for (GS_Location row : locationList) {
                        // Both sides are lowercased, so "NAG" and "nag" both match "Nagpur".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // An empty query hands back the full list object itself, so districts the caller
                // adds later show again.
                locationListFiltered = (List<GS_Location>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
