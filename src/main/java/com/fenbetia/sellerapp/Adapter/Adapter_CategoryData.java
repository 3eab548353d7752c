/*
 * Binds category names and images to the rows of a RecyclerView and turns a tap into navigation.
 * brandScreen uses the row's label to pick the target screen, and the same label is sent along as
 * an extra. The label text therefore both appears in the row and selects the screen, so it must
 * match one of the switch cases exactly to reach a brand screen.
 */
package com.fenbetia.sellerapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Activity.More_Gadgets;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brands.Brand_List;
import com.fenbetia.sellerapp.Brands.FourWheeler_Brands;
import com.fenbetia.sellerapp.Brands.GamingConsoles_Brands;
import com.fenbetia.sellerapp.Brands.Laptop_Brands;
import com.fenbetia.sellerapp.Brands.Tablet_Brands;
import com.fenbetia.sellerapp.Brands.Tv_Brands;
import com.fenbetia.sellerapp.Brands.TwoWheeler_Brands;
import com.fenbetia.sellerapp.Brands.iMac_Brands;
import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Horizontal category strip of the home screen. cat_name and cat_image are parallel; the ids are
 * not needed here. A tap opens the category's brand screen as More_Gadgets does, with the label as
 * "brand_name".
 */
public class Adapter_CategoryData extends RecyclerView.Adapter<Adapter_CategoryData.MyViewHolder> {
    private Context context;
    private ArrayList<String> cat_name, cat_image;

    /**
     * The lists are kept as given, so cat_image must stay at least as long as cat_name, or binding
     * a row throws.
     */
    public Adapter_CategoryData(Context context, ArrayList<String> cat_name, ArrayList<String> cat_image, ArrayList<String> cat_id) {
        this.context = context;
        this.cat_name = cat_name;
        this.cat_image = cat_image;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.cat_name);
            image = view.findViewById(R.id.cat_image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at the moment of the tap, not
                    // the position it was bound at.
                    String label = cat_name.get(getAdapterPosition());
                    Intent intent = new Intent(context, brandScreen(label));
                    intent.putExtra("brand_name", label);
                    context.startActivity(intent);
                    // The context must be an Activity, or this cast throws ClassCastException.
                    Animation.overridePendingTransitionEnter((Activity) context);
                }
            });
        }
    }

    /**
     * The same label-to-screen pairs as More_Gadgets.onGadgetsSelected. Any other label opens the
     * full gadget list.
     */
    private static Class<?> brandScreen(String label) {
        // Matching is exact and case-sensitive. For example, "Laptop" opens Laptop_Brands, while
        // "laptop" or "TV " falls through to the default.
        switch (label) {
            case "Mobile":
                return Brand_List.class;
            case "Laptop":
                return Laptop_Brands.class;
            case "Tablet":
                return Tablet_Brands.class;
            case "TV":
                return Tv_Brands.class;
            case "iMac":
                return iMac_Brands.class;
            case "Gaming Console":
                return GamingConsoles_Brands.class;
            case "Two Wheeler":
                return TwoWheeler_Brands.class;
            case "Four Wheeler":
                return FourWheeler_Brands.class;
            default:
                return More_Gadgets.class;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets the right layout params, but not attached.
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_category_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.name.setText(cat_name.get(position));
        // The loading drawable shows until Picasso has fetched the image.
        Picasso.with(context).load(cat_image.get(position)).placeholder(R.drawable.loading).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The row count follows cat_name only.
        return cat_name.size();
    }
}
