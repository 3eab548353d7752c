package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the app version check.
 */
public class Version_Name {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
