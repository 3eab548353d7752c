/*
 * Validates email, phone and pin code text by matching the whole string against compiled regular
 * expressions. The email check also adds a letter test on the part before the @.
 */
package com.fenbetia.sellerapp.Other;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class Patterns {
    public static String email_regex = "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";
    /**
     * Accepts ten digits with the first digit from 6 to 9. For example, 9876543210 passes, while
     * 5876543210 fails on its first digit and an 11-digit string fails because matches() needs the
     * whole input to match.
     */
    public static String phone_regex = "[6789]{1}[0-9]{9}";
    /**
     * Accepts six digits with the first digit from 1 to 6, so 560001 passes and 760001 fails.
     */
    public static String pincode_regex = "[123456]{1}[0-9]{5}";

    public static Pattern pattern_phone = Pattern.compile(phone_regex);
    public static Pattern pattern_pincode = Pattern.compile(pincode_regex);
    public static Pattern pattern_email = Pattern.compile(email_regex);
    static boolean value = false;

    public static boolean isValid_Email(CharSequence email_s) {
        String substring = "";
        String s = String.valueOf(email_s);
        if (s.indexOf("@") != -1) {
            substring = s.substring(0, s.indexOf("@"));
        }
        Log.d("SUBSTRINGG", ""+substring.matches(".*[a-zA-Z]+.*"));
        if (substring.matches(".*[a-zA-Z]+.*")) {
            Log.d("SUBSTRINGGS", ""+substring.matches(".*[a-zA-Z]+.*"));
            value = !TextUtils.isEmpty(email_s) && pattern_email.matcher(email_s).matches();
        }else {
            value = false;
        }
        return value;
    }

    public static boolean isValid_Phone(CharSequence phone_s) {
        return !TextUtils.isEmpty(phone_s) && pattern_phone.matcher(phone_s).matches();
    }

    public static boolean isValid_PinCode(CharSequence pincode_s) {
        return !TextUtils.isEmpty(pincode_s) && pattern_pincode.matcher(pincode_s).matches();
    }
}
