package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JS_ProductQualityList {
    @SerializedName("ProductQualityName")
    private ArrayList<String> ProductQualityName;
    @SerializedName("ProductQualityId")
    private ArrayList<String> ProductQualityId;
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getProductQualityName() {
        return ProductQualityName;
    }

    public ArrayList<String> getProductQualityId() {
        return ProductQualityId;
    }
}
