package com.fenbetia.sellerapp.Home;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenbetia.sellerapp.Activity.City_List;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Fragment.About_Fragment;
import com.fenbetia.sellerapp.Fragment.ContactUs_Fragment;
import com.fenbetia.sellerapp.Fragment.Home_Fragment_New;
import com.fenbetia.sellerapp.Fragment.MyOrder_Fragment;
import com.fenbetia.sellerapp.Fragment.MyProfile_Fragment;
import com.fenbetia.sellerapp.Fragment.PrivacyPolicy_Fragment;
import com.fenbetia.sellerapp.Fragment.TC_Fragment;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.R;

/**
 * Launcher and shell of the app. A seller who has not signed in is sent to the location choice;
 * otherwise the screen hosts the home, orders, profile and info fragments, switched from the
 * options menu.
 */
public class HomeActivity extends AppCompatActivity {

    private NetworkChangeReceiver receiver;
    SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shared = getSharedPreferences(SharedPrefVariables.MY_PREFS, MODE_PRIVATE);
        // LOGGED_IN is written by Login, for a seller or a guest, and removed by Log out.
        if (!shared.getBoolean(SharedPrefVariables.LOGGED_IN, false)) {
            openCityList();
            return;
        }
        setContentView(R.layout.activity_home);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        // After a recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            showFragment(new Home_Fragment_New(), "Home");
        }
    }

    /**
     * Replaces the fragment in the container and sets the matching title. The up arrow shows on
     * every page but Home and leads back to it.
     */
    private void showFragment(Fragment fragment, String title) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>" + title + "</small></font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(!(fragment instanceof Home_Fragment_New));
    }

    private void openCityList() {
        Intent intent = new Intent(this, City_List.class);
        intent.putExtra("activity", "From_Splash");
        startActivity(intent);
        Animation.overridePendingTransitionEnter(this);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.nav_home:
                showFragment(new Home_Fragment_New(), "Home");
                return true;
            case R.id.nav_orders:
                showFragment(new MyOrder_Fragment(), "My Orders");
                return true;
            case R.id.nav_profile:
                showFragment(new MyProfile_Fragment(), "My Profile");
                return true;
            case R.id.nav_about:
                showFragment(new About_Fragment(), "About");
                return true;
            case R.id.nav_contact:
                showFragment(new ContactUs_Fragment(), "Contact us");
                return true;
            case R.id.nav_privacy:
                showFragment(new PrivacyPolicy_Fragment(), "Privacy policy");
                return true;
            case R.id.nav_terms:
                showFragment(new TC_Fragment(), "Terms &amp; Conditions");
                return true;
            case R.id.nav_location:
                // City_List returns here, as a new HomeActivity, once a city is picked or on back.
                Intent intent = new Intent(this, City_List.class);
                intent.putExtra("activity", "From_Home");
                startActivity(intent);
                Animation.overridePendingTransitionEnter(this);
                finish();
                return true;
            case R.id.nav_logout:
                // Only the seller's keys are removed; the cached device details stay.
                shared.edit()
                        .remove(SharedPrefVariables.LOGGED_IN)
                        .remove(SharedPrefVariables.S_ID)
                        .remove(SharedPrefVariables.S_NAME)
                        .remove(SharedPrefVariables.S_EMAIL)
                        .remove(SharedPrefVariables.S_MOBILENUMBER)
                        .remove(SharedPrefVariables.S_STATUS)
                        .apply();
                openCityList();
                return true;
            default:
                // Items added by the fragments, such as the profile's edit item, go to them.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other page returns to Home first; back on Home leaves the app.
        if (getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof Home_Fragment_New) {
            super.onBackPressed();
        } else {
            showFragment(new Home_Fragment_New(), "Home");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // Registered in onStart and unregistered in onStop, so it only listens while visible.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
