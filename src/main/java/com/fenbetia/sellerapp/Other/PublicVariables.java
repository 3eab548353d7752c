package com.fenbetia.sellerapp.Other;

/*
 *   Title: Other>PublicVariables
 *   This class is used to keep some global variables which accessible from any program anywhere
 */

public class PublicVariables {
    /**
     * Process-wide selection state; every field starts as an empty string.
     */
    public static String BRAND = "";
    public static String BRAND_SERIES = "";
    public static String BRAND_MODEL = "";
    public static String DEVICE_PRICE = "";
    public static String GETUPTO_ITEM_ID = "";
}
