package com.fenbetia.sellerapp.Getter_Setter;

/**
 * One row of the device search list. All fields stay null until the setters run.
 */
public class GS_SearchMobileItems_New {
    private String item_id;
    private String item_name;
    private String item_image;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_image() {
        return item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }
}
