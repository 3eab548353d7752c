/*
 * Maps one JSON response through Gson into status and message strings, single item details (id,
 * name, brand, image and two prices), and string lists grouped by prefix: defect, accessories,
 * condition and period ids, names and images, plus the def_name and acc_name lists. Getters hand
 * back the lists themselves, and nothing checks that related id, name and image lists match in
 * length. Each key's JSON shape must match its field's type, since Gson fails when a key declared
 * as a list arrives as a plain string or the reverse.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GS_Status_Data {
    /**
     * def_name is a separate key from defect_name below; both are lists and are filled
     * independently.
     */
    @SerializedName("def_name")
    private ArrayList<String> def_name;
    /**
     * cndn_name is a single string, unlike the condition_name list, so a JSON array under this key
     * would fail to parse.
     */
    @SerializedName("cndn_name")
    private String cndn_name;
    /**
     * acc_name is its own key, distinct from accessories_name, and each list is bound only when
     * its own key is present.
     */
    @SerializedName("acc_name")
    private ArrayList<String> acc_name;
    /**
     * A single string, unlike the period_name list, so a JSON array under this key would fail to
     * parse.
     */
    @SerializedName("per_name")
    private String per_name;
    @SerializedName("status")
    private String status;
    @SerializedName("defect_image")
    private ArrayList<String> defect_image;
    @SerializedName("defect_name")
    private ArrayList<String> defect_name;
    /**
     * The JSON key starts with an uppercase D, and the match is case-sensitive, so it must arrive
     * exactly as written for Gson to fill this field.
     */
    @SerializedName("Device_price")
    private String Device_price;
    @SerializedName("condition_image")
    private ArrayList<String> condition_image;
    @SerializedName("brand_name")
    private String brand_name;
    @SerializedName("get_upto_price")
    private String get_upto_price;
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("item_id")
    private String item_id;
    @SerializedName("condition_name")
    private ArrayList<String> condition_name;
    @SerializedName("defect_id")
    private ArrayList<String> defect_id;
    @SerializedName("item_img")
    private String item_img;
    @SerializedName("msg")
    private String msg;
    @SerializedName("accessories_image")
    private ArrayList<String> accessories_image;
    @SerializedName("accessories_id")
    private ArrayList<String> accessories_id;
    @SerializedName("condition_id")
    private ArrayList<String> condition_id;
    @SerializedName("accessories_name")
    private ArrayList<String> accessories_name;
    @SerializedName("period_name")
    private ArrayList<String> period_name;
    @SerializedName("period_id")
    private ArrayList<String> period_id;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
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

    public ArrayList<String> getDefect_id() {
        return defect_id;
    }

    public ArrayList<String> getDefect_name() {
        return defect_name;
    }

    public ArrayList<String> getDefect_image() {
        return defect_image;
    }

    public ArrayList<String> getAccessories_id() {
        return accessories_id;
    }

    public ArrayList<String> getAccessories_name() {
        return accessories_name;
    }

    public ArrayList<String> getAccessories_image() {
        return accessories_image;
    }

    public ArrayList<String> getPeriod_id() {
        return period_id;
    }

    public ArrayList<String> getPeriod_name() {
        return period_name;
    }

    public ArrayList<String> getCondition_id() {
        return condition_id;
    }

    public ArrayList<String> getCondition_name() {
        return condition_name;
    }

    public ArrayList<String> getCondition_image() {
        return condition_image;
    }

    public String getDevice_price() {
        return Device_price;
    }

    public ArrayList<String> getDef_name() {
        return def_name;
    }

    public ArrayList<String> getAcc_name() {
        return acc_name;
    }

    public String getPer_name() {
        return per_name;
    }

    public String getCndn_name() {
        return cndn_name;
    }
}
