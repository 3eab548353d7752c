package com.fenbetia.sellerapp.Animation;

import android.app.Activity;

import com.fenbetia.sellerapp.R;

/**
 * The slide transitions between screens: a screen moving forward comes in from the right, one
 * going back comes in from the left.
 */
public class Animation {

    public static void overridePendingTransitionEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public static void overridePendingTransitionExit(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
