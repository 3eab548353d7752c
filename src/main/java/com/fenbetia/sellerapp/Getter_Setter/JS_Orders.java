/*
 * Maps an order response through Gson into one object that mixes single strings (customer contact,
 * address, item, prices, promo code, scheduling and vendor details) with string lists under other
 * keys (order ids, item ids and names, statuses, prices, dates, defects, accessories, requote
 * amounts and reschedule data). Several pairs differ only in spelling, such as order_id and
 * orderID, item_name and ItemName, finalPrice and final_price, orderStatus and order_status, and
 * ordered_Date and orderedDate; each is a separate JSON key with its own type. Every value,
 * including prices and timestamps, stays a String, nothing is parsed or checked here, and absent
 * keys leave fields null.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JS_Orders {
    /**
     * A single string, distinct from the orderID list further down; which one is filled depends on
     * the keys the JSON carries.
     */
    @SerializedName("order_id")
    private String order_id;
    /**
     * Timestamps such as scheduledDT, assignedDT and completedDT are kept as raw strings with no
     * format enforced here.
     */
    @SerializedName("scheduledDT")
    private String scheduledDT;
    @SerializedName("name")
    private String name;
    @SerializedName("state")
    private String state;
    @SerializedName("city")
    private String city;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("item_name")
    private String item_name;
    /**
     * requote_amount is a list while requote is a single string; Gson fails if the JSON shape
     * differs from the declared type.
     */
    @SerializedName("requote_amount")
    private ArrayList<String> requote_amount;
    @SerializedName("assignedDT")
    private String assignedDT;
    @SerializedName("item_images")
    private ArrayList<String> item_images;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile_age")
    private String mobile_age;
    @SerializedName("orderID")
    private ArrayList<String> orderID;
    @SerializedName("quality")
    private String quality;
    @SerializedName("order_status")
    private ArrayList<String> order_status;
    @SerializedName("requote")
    private String requote;
    @SerializedName("defectsId")
    private ArrayList<String> defectsId;
    /**
     * final_price is a list; finalPrice further down is a single string under its own key.
     */
    @SerializedName("final_price")
    private ArrayList<String> final_price;
    @SerializedName("br_name")
    private String br_name;
    @SerializedName("ordered_Date")
    private String ordered_Date;
    @SerializedName("accessId")
    private ArrayList<String> accessId;
    @SerializedName("vendor_id")
    private String vendor_id;
    @SerializedName("itemId")
    private ArrayList<String> itemId;
    /**
     * The v_ prefixed fields are single strings, while reschedule_date and reschedule_flag are
     * lists under different keys.
     */
    @SerializedName("v_reschedule_date")
    private String v_reschedule_date;
    @SerializedName("reschedule_flag")
    private ArrayList<String> reschedule_flag;
    @SerializedName("accessoriesName")
    private ArrayList<String> accessoriesName;
    /**
     * ItemName starts with an uppercase I; keys are case-sensitive, so it never binds the
     * item_name key.
     */
    @SerializedName("ItemName")
    private ArrayList<String> ItemName;
    @SerializedName("item_img")
    private String item_img;
    @SerializedName("v_reason")
    private String v_reason;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("status")
    private String status;
    @SerializedName("address")
    private String address;
    @SerializedName("defectsName")
    private ArrayList<String> defectsName;
    @SerializedName("reschedule_date")
    private ArrayList<String> reschedule_date;
    @SerializedName("finalPrice")
    private String finalPrice;
    @SerializedName("date")
    private ArrayList<String> date;
    @SerializedName("completedDT")
    private String completedDT;
    /**
     * The Java field name promocode differs from its JSON key promo_code; renaming the field
     * leaves the mapping intact, but changing the annotation value breaks it.
     */
    @SerializedName("promo_code")
    private String promocode;
    @SerializedName("v_name")
    private String v_name;
    @SerializedName("device_price")
    private String device_price;
    /**
     * promovalue is bound to promo_value the same way, and like the prices it is a String that
     * callers must parse themselves.
     */
    @SerializedName("promo_value")
    private String promovalue;
    @SerializedName("v_reschedule_flag")
    private String v_reschedule_flag;
    /**
     * orderStatus is a String, while order_status above is a list; each binds only its own key.
     */
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("orderedDate")
    private ArrayList<String> orderedDate;

    public String getDevice_price() {
        return device_price;
    }

    public String getPromovalue() {
        return promovalue;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public String getPincode() {
        return pincode;
    }

    public ArrayList<String> getReschedule_date() {
        return reschedule_date;
    }

    public ArrayList<String> getReschedule_flag() {
        return reschedule_flag;
    }

    public String getCompletedDT() {
        return completedDT;
    }

    public String getAssignedDT() {
        return assignedDT;
    }

    public String getRequote() {
        return requote;
    }

    public ArrayList<String> getRequote_amount() {
        return requote_amount;
    }

    public String getMobile_age() {
        return mobile_age;
    }

    public String getScheduledDT() {
        return scheduledDT;
    }

    public String getOrdered_Date() {
        return ordered_Date;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getQuality() {
        return quality;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public ArrayList<String> getDefectsName() {
        return defectsName;
    }

    public ArrayList<String> getDefectsId() {
        return defectsId;
    }

    public ArrayList<String> getAccessoriesName() {
        return accessoriesName;
    }

    public ArrayList<String> getAccessId() {
        return accessId;
    }

    public ArrayList<String> getItemId() {
        return itemId;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getItemName() {
        return ItemName;
    }

    public ArrayList<String> getFinal_price() {
        return final_price;
    }

    public ArrayList<String> getOrder_status() {
        return order_status;
    }

    public ArrayList<String> getOrderedDate() {
        return orderedDate;
    }

    public ArrayList<String> getDate() {
        return date;
    }

    public String getV_reschedule_flag() {
        return v_reschedule_flag;
    }

    public String getV_reschedule_date() {
        return v_reschedule_date;
    }

    public String getV_reason() {
        return v_reason;
    }

    public String getV_name() {
        return v_name;
    }

    public ArrayList<String> getItem_images() {
        return item_images;
    }

    public String getItem_img() {
        return item_img;
    }

    public String getBr_name() {
        return br_name;
    }

    public String getState() {
        return state;
    }

    public ArrayList<String> getOrderID() {
        return orderID;
    }
}
