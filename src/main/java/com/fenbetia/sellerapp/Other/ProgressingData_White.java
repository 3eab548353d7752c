/*
 * Uses the same overlay logic as the plain progress helper but inflates the white progress layout.
 * Its static view and flag are separate from that helper's, so the two overlays are tracked
 * independently.
 */
package com.fenbetia.sellerapp.Other;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenbetia.sellerapp.R;

public class ProgressingData_White {
    public static ViewGroup progressView;
    public static boolean isProgressShowing = false;
    public static void showProgressingView(Activity context){
        // The flag means repeated show calls add only one overlay until hide resets the flag.
        if(!isProgressShowing) {
            isProgressShowing = true;
            progressView = (ViewGroup) context.getLayoutInflater().inflate(R.layout.progressbar_layout_white, null);
            ViewGroup contentView = (ViewGroup) context.findViewById(android.R.id.content).getRootView();
            contentView.addView(progressView);
        }
    }

    public static void hideProgressingView(Activity context) {

        ViewGroup contentView = (ViewGroup) context.findViewById(android.R.id.content).getRootView();
        contentView.removeView(progressView);
        isProgressShowing = false;
    }
}
