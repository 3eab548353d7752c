/*
 * Maps a promo-code JSON object onto fields through Gson's @SerializedName keys: the response
 * status and message alongside the code's id, name, percentage and dates. Every field is a String,
 * so the percentage and dates arrive unparsed and callers must convert them. With no setters or
 * constructor, values come only from deserialization, and any key absent from the JSON leaves its
 * field null.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

public class GS_PromoCode {
    @SerializedName("promo_percentage")
    private String promo_percentage;
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("promo_id")
    private String promo_id;
    @SerializedName("promo_code")
    private String promo_code;
    @SerializedName("promo_name")
    private String promo_name;
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("end_date")
    private String end_date;
    @SerializedName("promo_given_date")
    private String promo_given_date;

    public String getPromo_percentage() {
        return promo_percentage;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public String getPromo_name() {
        return promo_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getPromo_given_date() {
        return promo_given_date;
    }
}
