/*
 * Holds one brand or model entry whose fields depend on which constructor built it: a model item
 * alone, a name with an integer icon, a name with an id, or a name with an icon path and an id.
 * Fields a constructor does not set stay null, or 0 for the integer icon. Only the name and the
 * integer icon can be changed later through setters.
 */
package com.fenbetia.sellerapp.Getter_Setter;

public class GS_Mobile_Brand {
    private String model_Item;
    private String mobile_brand_name;
    private int mobile_brand_icon;
    private String mobile_brand_icon_path;
    private String mobile_brand_id;

    public GS_Mobile_Brand(String model_Item) {
        this.model_Item=model_Item;
    }

    public GS_Mobile_Brand() {
    }

    /**
     * Overload resolution picks this over the (String, String) constructor only when the second
     * argument is an int.
     */
    public GS_Mobile_Brand(String mobile_brand_name,int mobile_brand_icon) {
        this.mobile_brand_name=mobile_brand_name;
        this.mobile_brand_icon=mobile_brand_icon;
    }

    public GS_Mobile_Brand(String mobile_brand_name,String mobile_brand_id) {
        this.mobile_brand_name=mobile_brand_name;
        this.mobile_brand_id=mobile_brand_id;
    }

    public GS_Mobile_Brand(String mobile_brand_name,String mobile_brand_icon_path,String mobile_brand_id) {
        this.mobile_brand_name=mobile_brand_name;
        this.mobile_brand_icon_path=mobile_brand_icon_path;
        this.mobile_brand_id=mobile_brand_id;
    }

    public String getModel_Item() {
        return model_Item;
    }

    public String getMobile_brand_name() {
        return mobile_brand_name;
    }

    public void setMobile_brand_name(String mobile_brand_name) {
        this.mobile_brand_name = mobile_brand_name;
    }

    public int getMobile_brand_icon() {
        return mobile_brand_icon;
    }

    public void setMobile_brand_icon(int mobile_brand_icon) {
        this.mobile_brand_icon = mobile_brand_icon;
    }

    public String getMobile_brand_icon_path() {
        return mobile_brand_icon_path;
    }

    public String getMobile_brand_id() {
        return mobile_brand_id;
    }
}
