/*
 * Sets up the device-details screen with a white action bar, a tinted back arrow and a light
 * status bar. On first creation it starts the flow with the item id, taken from the launching
 * intent or else from PublicVariables.GETUPTO_ITEM_ID. While the screen is visible, a
 * NetworkChangeReceiver follows connectivity changes, and both the up arrow and back close it with
 * the backward slide.
 */
package com.fenbetia.sellerapp.Device_Defects;

import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Fragment.Fragment_Mobile_Switch_On;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;

/**
 * Hosts the quote steps in frame_device_details. The first step is always Fragment_Mobile_Switch_On;
 * each step replaces the previous one.
 */
public class Other_Device_Details_Basic extends AppCompatActivity {

    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_device_details_basic);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        // SRC_ATOP keeps the arrow's shape and replaces its color with colorPrimaryDark.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The title is HTML so it is drawn black and small on the white toolbar set below.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Device Details</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));
        // The status bar color needs API 21, and the light status bar flag, which gives dark icons
        // on the light grey bar, needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        // After a recreation the fragment manager restores the current step, and committing a new
        // first step would replace it.
        if (savedInstanceState == null) {
            // The older device screens pass no extra: their item id was left in GETUPTO_ITEM_ID.
            String itemId = getIntent().getStringExtra("ele_item_id_data");
            Bundle bundle = new Bundle();
            bundle.putString("ele_item_id_data", itemId != null ? itemId : PublicVariables.GETUPTO_ITEM_ID);
            Fragment_Mobile_Switch_On fragment = new Fragment_Mobile_Switch_On();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_device_details, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition must follow the call that finishes the activity, so it comes
        // after super.onBackPressed.
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart, so each receiver made there is unregistered once, before the next
        // one is created.
        unregisterReceiver(receiver);
    }
}
