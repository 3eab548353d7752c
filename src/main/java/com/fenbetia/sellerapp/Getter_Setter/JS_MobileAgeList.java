/*
 * Maps a Gson response with a status string and two string lists whose keys begin with an
 * uppercase M, MobileAgeName and MobileAgeId; absent keys leave null, and list lengths are not
 * checked.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JS_MobileAgeList {
    @SerializedName("MobileAgeName")
    private ArrayList<String> MobileAgeName;
    @SerializedName("MobileAgeId")
    private ArrayList<String> MobileAgeId;
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getMobileAgeName() {
        return MobileAgeName;
    }

    public ArrayList<String> getMobileAgeId() {
        return MobileAgeId;
    }
}
