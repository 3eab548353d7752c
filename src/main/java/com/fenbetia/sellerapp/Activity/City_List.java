/*
 * Shows a grid of cities that a seller can pick from, loaded from a remote list and followed by a
 * fixed "Other City" entry. onCreate styles the toolbar and status bar, builds an empty city list,
 * starts the asynchronous fetch and attaches the grid adapter. When the response arrives, the
 * callback appends the cities to CityList and tells the adapter to redraw. The "activity" intent
 * extra, held in activity_data, decides whether leaving the screen reopens HomeActivity. A
 * network-change receiver is registered only between onStart and onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.Adapter.Adapter_City_List;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_City_List;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class City_List extends AppCompatActivity {

    GridView simpleGridView;
    Adapter_City_List adapter;
    ArrayList<String> cityName;
    ArrayList<String> cityId;
    /**
     * Holds the "activity" intent extra. It can be null if the caller sent no extra, so it is only
     * ever compared with "From_Home".equals, which treats null as not equal.
     */
    String activity_data = "";

    private NetworkChangeReceiver receiver;
    /**
     * Starts empty and grows only in the response callback. onCreate replaces it with a fresh list
     * before building the adapter.
     */
    private List<GS_City_List> CityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(City_List.this, R.drawable.back_arrow);
        int primary_color = getResources().getColor(R.color.colorPrimaryDark);
        // Tints the back arrow with the primary dark colour so that it shows against the white
        // toolbar background set below.
        upArrow.setColorFilter(primary_color, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\">" + "<small>" + "Select City" + "</small>" + "</font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        // Light-status-bar mode gives dark icons and needs API 23, so it is gated separately.
        // Setting the bar colour needs API 21 and the draws-system-bar-backgrounds flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        activity_data = getIntent().getStringExtra("activity");
        simpleGridView = findViewById(R.id.simpleGridView);

        cityName = new ArrayList<String>();
        cityId = new ArrayList<String>();
        CityList = new ArrayList<GS_City_List>();
        // The fetch is asynchronous and its callback runs after onCreate returns. The adapter
        // created just below therefore already exists when the callback calls notifyDataSetChanged
        // on it.
        getCityList();

        adapter = new Adapter_City_List(City_List.this, CityList, activity_data);
        simpleGridView.setAdapter(adapter);
    }

    private void getCityList() {
        Call<List<JsonResponse>> getData = ApiClient.New_Seller_getClient().create(ApiInterface.class).getCityListData();
        ProgressingData.showProgressingView(City_List.this);
        getData.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>> call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(City_List.this);
                String data = new Gson().toJson(response.body());
                Log.d("Response : ", "" + data);

                if (response.body() != null) {
                    ArrayList<JsonResponse> arry = (ArrayList<JsonResponse>) response.body();
                    if (arry != null && arry.size() != 0) {
                        GS_City_List city;
                        String city_id = "", city_name = "", city_img = "";
                        int data_size = arry.size();
                        // One extra pass past the last city appends the "Other City" entry
                        for (int i = 0; i <= arry.size(); i++) {
                            if (i < data_size) {
                                city_id = arry.get(i).getCity_id();
                                city_name = arry.get(i).getCity_name();
                                city_img = arry.get(i).getCity_img();
                                city = new GS_City_List(city_id, city_name, city_img);
                            } else {
                                city = new GS_City_List("0", "Other City", "https://images.example/city_images/circlewhite_xxxhdpi.png");
                            }
                            CityList.add(city);
                        }
                        // Runs only when at least one city arrived, so an empty response leaves
                        // the grid empty without the "Other City" entry.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<JsonResponse>> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(City_List.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("From_Home".equals(activity_data)) {
            Intent main = new Intent(City_List.this, HomeActivity.class);
            startActivity(main);
            com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionEnter(City_List.this);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Follows the same rule as the back key. In both branches this screen is finished.
                if ("From_Home".equals(activity_data)) {
                    Intent main = new Intent(City_List.this, HomeActivity.class);
                    startActivity(main);
                    com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionEnter(City_List.this);
                    finish();
                } else
                    finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for connectivity broadcasts while the screen is visible.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver is created on each start. It is the one that onStop unregisters, so
        // registrations stay paired one to one.
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
