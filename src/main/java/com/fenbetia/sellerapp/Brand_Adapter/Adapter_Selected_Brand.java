package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;

import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;

import java.util.List;

/**
 * Grid of the series of one brand: the cells of Adapter_Selected_Series, each with the series
 * name and image. getItem returns the GS_Mobile_Brand, so the grid's click listener can read its id.
 */
public class Adapter_Selected_Brand extends Adapter_Selected_Series {

    public Adapter_Selected_Brand(Context aContext, List<GS_Mobile_Brand> listData, String brand_name) {
        super(aContext, listData, brand_name);
    }
}
