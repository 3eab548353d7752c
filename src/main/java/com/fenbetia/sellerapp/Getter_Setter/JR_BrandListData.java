/*
 * Maps a Gson-parsed listing response whose fields, apart from the status and c_name strings, are
 * all string lists covering brands, series, models, items and item specifications, each with id,
 * name or image lists. One instance carries whichever keys the JSON has; absent keys leave their
 * lists null, so callers must null-check before iterating. Getters return the live lists, and
 * nothing here keeps the lengths of related lists such as brand_item_id and brand_Item equal.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JR_BrandListData {
    /**
     * The JSON key begins with an uppercase I, as does Item_specification_id; the exact case is
     * needed for Gson to match.
     */
    @SerializedName("Item_specification")
    private ArrayList<String> Item_specification;
    /**
     * m_img and m_variant are bound under their own short keys, separate from item_image and
     * item_name further down.
     */
    @SerializedName("m_img")
    private ArrayList<String> m_img;
    @SerializedName("item_image")
    private ArrayList<String> item_image;
    @SerializedName("m_variant")
    private ArrayList<String> m_variant;
    @SerializedName("item_id")
    private ArrayList<String> item_id;
    @SerializedName("Item_specification_id")
    private ArrayList<String> Item_specification_id;
    /**
     * model_Item and model_name are distinct keys, each filled independently.
     */
    @SerializedName("model_Item")
    private ArrayList<String> model_Item;
    @SerializedName("item_name")
    private ArrayList<String> item_name;
    /**
     * brand_Item and brand_name are separate keys; a response may fill either, both or neither.
     */
    @SerializedName("brand_Item")
    private ArrayList<String> brand_Item;
    @SerializedName("status")
    private String status;
    @SerializedName("c_name")
    private String c_name;
    @SerializedName("model_name")
    private ArrayList<String> model_name;
    @SerializedName("brand_item_id")
    private ArrayList<String> brand_item_id;
    @SerializedName("series_item_id")
    private ArrayList<String> series_item_id;
    @SerializedName("brand_name")
    private ArrayList<String> brand_name;
    @SerializedName("series_Item")
    private ArrayList<String> series_Item;
    @SerializedName("brand_item_image")
    private ArrayList<String> brand_item_image;

    public ArrayList<String> getItem_specification() {
        return Item_specification;
    }

    public ArrayList<String> getItem_specification_id() {
        return Item_specification_id;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getBrand_Item() {
        return brand_Item;
    }

    public ArrayList<String> getBrand_item_id() {
        return brand_item_id;
    }

    public ArrayList<String> getBrand_name() {
        return brand_name;
    }

    public ArrayList<String> getBrand_item_image() {
        return brand_item_image;
    }

    public ArrayList<String> getSeries_item_id() {
        return series_item_id;
    }

    public ArrayList<String> getSeries_Item() {
        return series_Item;
    }

    public ArrayList<String> getModel_Item() {
        return model_Item;
    }

    public ArrayList<String> getModel_name() {
        return model_name;
    }

    public String getC_name() {
        return c_name;
    }

    public ArrayList<String> getM_variant() {
        return m_variant;
    }

    public ArrayList<String> getM_img() {
        return m_img;
    }

    public ArrayList<String> getItem_id() {
        return item_id;
    }

    public ArrayList<String> getItem_name() {
        return item_name;
    }

    public ArrayList<String> getItem_image() {
        return item_image;
    }
}
