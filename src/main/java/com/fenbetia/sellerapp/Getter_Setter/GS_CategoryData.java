package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the category reply, which is a top-level JSON array of these objects.
 */
public class GS_CategoryData {
    @SerializedName("cat_id")
    private String cat_id;
    @SerializedName("cat_name")
    private String cat_name;
    @SerializedName("cat_image")
    private String cat_image;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }
}
