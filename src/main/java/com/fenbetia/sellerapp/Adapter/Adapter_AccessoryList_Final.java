package com.fenbetia.sellerapp.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Numbered rows ("1.", "2.", …) of the chosen accessories on the summary screen, drawn as the
 * defects' rows are.
 */
public class Adapter_AccessoryList_Final extends Adapter_DefectList_Final {

    public Adapter_AccessoryList_Final(Context context, ArrayList<String> names, ArrayList<String> nums) {
        super(context, names, nums);
    }
}
