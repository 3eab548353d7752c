/*
 * Serves as a broad Gson target for many different replies, declaring String fields for city,
 * state and district lookups, item and brand pricing, seller profile data, image and page links,
 * and order counts, plus the shared status and msg keys. A given reply fills only the keys it
 * contains and leaves the rest null, so callers must read only the fields that reply carries. No
 * setters exist, so values come only from deserialization. All numbers, including prices and order
 * counts, stay Strings that callers convert themselves.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

public class JsonResponse {
    @SerializedName("city_name")
    private String city_name;
    @SerializedName("active_status")
    private String active_status;
    /**
     * The field name ImageUrl differs from its JSON key image_url; the annotation, not the field
     * name, decides the binding.
     */
    @SerializedName("image_url")
    private String ImageUrl;
    /**
     * PageLink is bound to page_link the same way.
     */
    @SerializedName("page_link")
    private String PageLink;
    @SerializedName("specification_id")
    private String specification_id;
    @SerializedName("specification_name")
    private String specification_name;
    @SerializedName("image_path")
    private String image_path;
    @SerializedName("brand_name")
    private String brand_name;
    /**
     * Prices here are kept as strings, so callers must parse them before comparing or adding.
     */
    @SerializedName("final_selling_price")
    private String final_selling_price;
    @SerializedName("model_name")
    private String model_name;
    @SerializedName("state_id")
    private String state_id;
    @SerializedName("state_name")
    private String state_name;
    @SerializedName("district_id")
    private String district_id;
    /**
     * city and state are separate keys from city_name and state_name; each is filled only when its
     * own key is present.
     */
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("district_name")
    private String district_name;
    @SerializedName("item_id")
    private String item_id;
    /**
     * getupto and get_upto_price are distinct keys with distinct getters, getGetupto and
     * getGet_upto_price.
     */
    @SerializedName("getupto")
    private String getupto;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private String status;
    @SerializedName("seller_id")
    private String seller_id;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile_number")
    private String mobile_number;
    @SerializedName("name")
    private String name;
    /**
     * state_code and state_code_id are separate keys, as are district_code and district_code_id,
     * and each binds independently.
     */
    @SerializedName("state_code")
    private String state_code;
    @SerializedName("state_code_id")
    private String state_code_id;
    @SerializedName("district_code_id")
    private String district_code_id;
    @SerializedName("district_code")
    private String district_code;
    @SerializedName("city_id")
    private String city_id;
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("get_upto_price")
    private String get_upto_price;
    @SerializedName("item_img")
    private String item_img;
    @SerializedName("city_img")
    private String city_img;
    /**
     * The order counts under assign_orders, onpro_orders, com_orders and cancel_orders are
     * strings; a missing key gives null, not zero.
     */
    @SerializedName("assign_orders")
    private String assign_orders;
    @SerializedName("onpro_orders")
    private String onpro_orders;
    @SerializedName("com_orders")
    private String com_orders;
    @SerializedName("cancel_orders")
    private String cancel_orders;

    public String getCity_name() {
        return city_name;
    }

    public String getActive_status() {
        return active_status;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getPageLink() {
        return PageLink;
    }

    public String getSpecification_id() {
        return specification_id;
    }

    public String getSpecification_name() {
        return specification_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getFinal_selling_price() {
        return final_selling_price;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getGetupto() {
        return getupto;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getName() {
        return name;
    }

    public String getState_code() {
        return state_code;
    }

    public String getState_code_id() {
        return state_code_id;
    }

    public String getDistrict_code_id() {
        return district_code_id;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getGet_upto_price() {
        return get_upto_price;
    }

    public String getItem_img() {
        return item_img;
    }

    public String getCity_img() {
        return city_img;
    }

    public String getAssign_orders() {
        return assign_orders;
    }

    public String getOnpro_orders() {
        return onpro_orders;
    }

    public String getCom_orders() {
        return com_orders;
    }

    public String getCancel_orders() {
        return cancel_orders;
    }
}
