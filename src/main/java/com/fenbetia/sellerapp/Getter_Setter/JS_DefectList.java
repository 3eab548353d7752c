/*
 * Maps a Gson response with a status string and two string lists under the defectsName and
 * defectsId keys; absent keys give null, and the lists' lengths are never compared here.
 */
package com.fenbetia.sellerapp.Getter_Setter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JS_DefectList {
    @SerializedName("defectsName")
    private ArrayList<String> defectsName;
    @SerializedName("defectsId")
    private ArrayList<String> defectsId;
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getDefectsName() {
        return defectsName;
    }

    public ArrayList<String> getDefectsId() {
        return defectsId;
    }
}
