package com.fenbetia.sellerapp.Other;

/*
 *   Title: Other>SharedPrefVariables
 *   This class is used to keep names of constants which we used for sharedpreferences or any fixed string
 */

public class SharedPrefVariables {
    /**
     * Name of the preferences file. Renaming it or any key below leaves values saved under the old
     * name unread.
     */
    public static String MY_PREFS = "My_Prefs";
    //shared prefs constants
    public static String LOGGED_IN = "loggedIn";

    /**
     * Keys for the signed-in seller's saved details.
     */
    public static String S_ID = "seller_id";
    public static String S_NAME = "name";
    public static String S_EMAIL = "email";
    public static String S_MOBILENUMBER = "phone_number";
    public static String S_STATUS = "status";
    public static String S_MESSAGE = "msg";

    public static String V_COUNTRY = "country";
    public static String V_CITY = "city";
    public static String V_USER_REGISTERED = "user_registered";

    public static String MOBILE_BRAND = "brand";
    public static String MOBILE_MODEL = "model";
    public static String MOBILE_MANUFACTURER = "manufacture";
    public static String MOBILE_TOTAL_MEMORY = "mem";
}
