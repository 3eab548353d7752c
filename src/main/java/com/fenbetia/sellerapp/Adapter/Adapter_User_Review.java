/*
 * Shows each review from three string lists as a row of custom_user_review_row, with the name, the
 * review text and a star rating. The constructor keeps the caller's own list objects rather than
 * copies, so a row's position must mean the same review in all three lists.
 */
package com.fenbetia.sellerapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.R;

import java.util.ArrayList;

/**
 * Horizontal review strip of the home screen. user_review, user_name and user_rating are parallel.
 */
public class Adapter_User_Review extends RecyclerView.Adapter<Adapter_User_Review.MyViewHolder> {
    private ArrayList<String> user_review, user_name, user_rating;

    public Adapter_User_Review(Context context, ArrayList<String> user_review, ArrayList<String> user_name, ArrayList<String> user_rating) {
        this.user_review = user_review;
        this.user_name = user_name;
        this.user_rating = user_rating;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, review;
        public RatingBar rating;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.user_name);
            review = view.findViewById(R.id.user_review);
            rating = view.findViewById(R.id.user_rating);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_user_review_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.name.setText(user_name.get(position));
        holder.review.setText(user_review.get(position));
        // Ratings arrive as text, for example "4" or "4.5".
        holder.rating.setRating(Float.parseFloat(user_rating.get(position)));
    }

    @Override
    public int getItemCount() {
        // The row count comes from user_review alone, and onBindViewHolder reads the same position
        // from user_name and user_rating, so those two lists must not be shorter.
        return user_review.size();
    }
}
