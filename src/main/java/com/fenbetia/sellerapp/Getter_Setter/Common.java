package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OTP calls: a status and a message such as "success".
 */
public class Common {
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
