/*
 * Overlays an inflated alert layout on an activity's root view and removes it again. A static flag
 * makes repeated show calls add the view only once. The static view from the last show call is the
 * one hide removes.
 */
package com.fenbetia.sellerapp.BroadCast_Receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import com.fenbetia.sellerapp.R;

public class Check_Internet_Connectivity {

    @SuppressLint("StaticFieldLeak")
    private static ViewGroup alertView;
    private static boolean isAlertShowing;

    static void showAlertView(Activity activity) {
        if (!isAlertShowing) {

            isAlertShowing = true;
            // The null parent means the layout's root parameters are not applied before the view
            // is added to the root.
            alertView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.alert_view, null);
            ViewGroup root = ((ViewGroup) activity.findViewById(android.R.id.content).getRootView());
            root.addView(alertView);
        }
    }

    static void hideAlertView(Activity activity) {
        if (isAlertShowing) {
            ViewGroup root = ((ViewGroup) activity.findViewById(android.R.id.content).getRootView());
            root.removeView(alertView);
            isAlertShowing = false;
        }
    }
}
