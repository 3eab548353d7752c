/*
 * Maps a Gson response holding a status string and two string lists under the accessoryName and
 * accessoryId keys; missing keys leave fields null, and nothing here checks that the two lists
 * match in length.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JS_AccessoryList {
    @SerializedName("accessoryName")
    private ArrayList<String> accessoryName;
    @SerializedName("accessoryId")
    private ArrayList<String> accessoryId;
    @SerializedName("status")
    private String status;

    public ArrayList<String> getAccessoryName() {
        return accessoryName;
    }

    public ArrayList<String> getAccessoryId() {
        return accessoryId;
    }

    public String getStatus() {
        return status;
    }
}
