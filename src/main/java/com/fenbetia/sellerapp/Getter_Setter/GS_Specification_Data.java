/*
 * Receives a Gson-parsed item response: status and message, the item's id, name, brand, top price
 * and image, plus two string lists of specification names and values. The price stays a String.
 * Getters return the lists themselves, so a caller's changes to them change this object, and a
 * missing key leaves its field null.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GS_Specification_Data {
    @SerializedName("spec_value")
    private ArrayList<String> spec_value;
    @SerializedName("msg")
    private String msg;
    @SerializedName("brand_name")
    private String brand_name;
    @SerializedName("status")
    private String status;
    @SerializedName("final_item_name")
    private String final_item_name;
    @SerializedName("item_id")
    private String item_id;
    @SerializedName("get_upto_price")
    private String get_upto_price;
    @SerializedName("item_img")
    private String item_img;
    /**
     * Nothing here checks that this list and spec_value have the same length.
     */
    @SerializedName("spec_name")
    private ArrayList<String> spec_name;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getFinal_item_name() {
        return final_item_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getGet_upto_price() {
        return get_upto_price;
    }

    public String getItem_img() {
        return item_img;
    }

    public ArrayList<String> getSpec_name() {
        return spec_name;
    }

    public ArrayList<String> getSpec_value() {
        return spec_value;
    }
}
