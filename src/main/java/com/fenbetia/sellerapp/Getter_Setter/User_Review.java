package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The review reply: a status and three parallel lists, so index i of each list describes the same
 * review.
 */
public class User_Review {
    @SerializedName("status")
    private String status;
    @SerializedName("user_name")
    private ArrayList<String> user_name;
    @SerializedName("user_rating")
    private ArrayList<String> user_rating;
    @SerializedName("user_review")
    private ArrayList<String> user_review;

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getUser_name() {
        return user_name;
    }

    public ArrayList<String> getUser_rating() {
        return user_rating;
    }

    public ArrayList<String> getUser_review() {
        return user_review;
    }
}
