/*
 * Screen that fetches the brand list from the server, shows it in a grid, and on a tap fetches
 * that brand's series and opens Series_List with them. Both requests go through Retrofit
 * asynchronously. Each shows the shared progress view before it is enqueued and hides it in both
 * the success and the failure callback. A connectivity check guards the first load and every tap,
 * and a toast is shown when the device is offline. A network-change receiver is registered in
 * onStart and unregistered in onStop.
 */
package com.fenbetia.sellerapp.Brands;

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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Mobile_Brands;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Getter_Setter.JR_BrandListData;
import com.fenbetia.sellerapp.Other.Assigned_data;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Brand_List extends AppCompatActivity {

    /**
     * Name and icon-resource lists chosen by check_brand; they stay null until a matching brand
     * name is passed in.
     */
    ArrayList<String> name_data;
    ArrayList<Integer> image_data;
    GridView gridView;
    SwipeRefreshLayout swiperefresh;
    private NetworkChangeReceiver receiver;
    /**
     * Brands built from the server response and handed to the grid adapter; entries are only
     * appended and never cleared, so each successful load adds its brands after any already
     * present.
     */
    final List<GS_Mobile_Brand> list = new ArrayList<GS_Mobile_Brand>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobile__brands);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        // SRC_ATOP keeps the arrow's shape and replaces its color with the dark primary color.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The HTML font tag makes the title black and small on the white toolbar background set on
        // the next line.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Select Brand</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));
        // Setting the status bar color needs API 21; the light-status-bar flag, which switches to
        // dark icons for the light bar color, needs API 23, so that check is nested inside.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        TextView titletxt = (TextView) findViewById(R.id.select_brand);

        gridView = (GridView) findViewById(R.id.grid);
        // The brand list is loaded only when a connection is found at creation; otherwise the grid
        // stays empty until the screen is opened again.
        if (InternetConnection.checkConnection(Brand_List.this)) {
            getListMobileBrandData();
        } else {
            Toast.makeText(Brand_List.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, so this cast holds only while the
                // grid's adapter supplies GS_Mobile_Brand objects.
                GS_Mobile_Brand brand = (GS_Mobile_Brand) gridView.getItemAtPosition(position);
                String brand_id = brand.getMobile_brand_id();
                String brand_name = brand.getMobile_brand_name();
                String brand_image = brand.getMobile_brand_icon_path();
                if (InternetConnection.checkConnection(Brand_List.this)) {
                    // The brand image is passed along so the series screen can show it as the icon
                    // for every series.
                    getListMobileBrandSeriesData(brand_id, brand_name, brand_image);
                } else {
                    Toast.makeText(Brand_List.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Home (up arrow) item plays the exit animation and finishes; the event is still
        // passed to super afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            Animation.overridePendingTransitionExit(this);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity, and the exit transition set right
        // after applies to that close.
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }

    /**
     * Chooses local name and icon lists by exact, case-sensitive match on the brand name; a
     * matching branch replaces both fields with the lists from Assigned_data. A name that matches
     * no branch, such as "apple" in lower case, leaves name_data and image_data as they were,
     * which is null if nothing has been set yet. A null brand_name throws NullPointerException at
     * the first equals.
     */
    public void check_brand(String brand_name) {
        if (brand_name.equals("Apple")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Apple_name();
            image_data = Assigned_data.Apple_icon();
        }
        if (brand_name.equals("Htc")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.HTC_name();
            image_data = Assigned_data.HTC_icon();
        }
        if (brand_name.equals("Sony")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Sony_name();
            image_data = Assigned_data.Sony_icon();
        }
        if (brand_name.equals("Lg")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.LG_name();
            image_data = Assigned_data.LG_icon();
        }

        if (brand_name.equals("Samsung")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Samsung_name();
            image_data = Assigned_data.Samsung_icon();
        }
        if (brand_name.equals("Motorola")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Motorola_name();
            image_data = Assigned_data.Motorola_icon();
        }
        if (brand_name.equals("Xiaomi")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Xiaomi_name();
            image_data = Assigned_data.Xiaomi_icon();
        }
        if (brand_name.equals("Nokia")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Nokia_name();
            image_data = Assigned_data.Nokia_icon();
        }
        if (brand_name.equals("Micromax")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Micromax_name();
            image_data = Assigned_data.Micromax_icon();
        }
        if (brand_name.equals("Intex")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Intex_name();
            image_data = Assigned_data.Intex_icon();
        }
        if (brand_name.equals("Karbonn")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Karbonn_name();
            image_data = Assigned_data.Karbonn_icon();
        }
        if (brand_name.equals("Gionee")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Gionee_name();
            image_data = Assigned_data.Gionee_icon();
        }
        if (brand_name.equals("Huawei")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Huawei_name();
            image_data = Assigned_data.Huawei_icon();
        }
        if (brand_name.equals("Vivo")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Vivo_name();
            image_data = Assigned_data.Vivo_icon();
        }
        if (brand_name.equals("Leeco")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.LeEco_name();
            image_data = Assigned_data.LeEco_icon();
        }
        if (brand_name.equals("Google")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Google_name();
            image_data = Assigned_data.Google_icon();
        }
        if (brand_name.equals("Oneplus")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.OnePlus_name();
            image_data = Assigned_data.OnePlus_icon();
        }
        if (brand_name.equals("Oppo")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Oppo_name();
            image_data = Assigned_data.Oppo_icon();
        }

        if (brand_name.equals("Blackberry")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.BlackBerry_name();
            image_data = Assigned_data.BlackBerry_icon();
        }

        if (brand_name.equals("Asus")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Asus_name();
            image_data = Assigned_data.Asus_icon();
        }
        if (brand_name.equals("Panasonic")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Panasonic_name();
            image_data = Assigned_data.Panasonic_icon();
        }
        if (brand_name.equals("Lenovo")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Lenovo_name();
            image_data = Assigned_data.Lenovo_icon();
        }
        if (brand_name.equals("Xolo")) {
            name_data = new ArrayList<String>();
            image_data = new ArrayList<Integer>();
            name_data = Assigned_data.Xolo_name();
            image_data = Assigned_data.Xolo_icon();
        }

    }

    public void getListMobileBrandData() {
        // The brand list is requested with the fixed argument "1"; the progress view is shown
        // before enqueue, so both callbacks below must hide it.
        Call<JR_BrandListData> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getBrandListData("1");
        ProgressingData.showProgressingView(Brand_List.this);
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(Call<JR_BrandListData> call, final Response<JR_BrandListData> response) {
                // The progress view is hidden first, so it closes even when the body turns out to
                // be null or empty.
                ProgressingData.hideProgressingView(Brand_List.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // Retrofit gives a null body for unsuccessful HTTP replies; in that case the grid
                // stays empty and no message is shown.
                if (response.body() != null) {

                    List<String> brand_id_db = new ArrayList<>();
                    List<String> brand_icon_db = new ArrayList<>();
                    List<String> brand_name_db = new ArrayList<>();
                    // The three lists are parallel: item i of each list forms one brand. For
                    // example, names [A,B], icons [a.png,b.png] and ids [7,9] give the brands (A,
                    // a.png, 7) and (B, b.png, 9). The loop runs over the length of the names
                    // list, so a shorter icon or id list throws IndexOutOfBoundsException.
                    brand_name_db = response.body().getBrand_Item();
                    brand_icon_db = response.body().getBrand_item_image();
                    brand_id_db = response.body().getBrand_item_id();
                    // An empty names list sets no adapter, so the grid stays blank without a
                    // message.
                    if (brand_name_db.size() != 0) {
                        for (int i = 0; i < brand_name_db.size(); i++) {
                            GS_Mobile_Brand mobile_brand = new GS_Mobile_Brand(brand_name_db.get(i), brand_icon_db.get(i), brand_id_db.get(i));
                            list.add(mobile_brand);
                        }
                        gridView.setAdapter(new Adapter_Mobile_Brands(Brand_List.this, list));
                    }
                }
            }
            @Override
            public void onFailure(Call<JR_BrandListData> call, Throwable t) {
                // On a network or parsing failure the error is only logged and the progress view
                // closed; nothing is shown to the user.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Brand_List.this);
            }
        });
    }

    public void getListMobileBrandSeriesData(final String brand_id, final String brand_name, final String brand_image) {
        // Series are requested by the tapped brand's id; name and image are captured for use in
        // the callback.
        Call<JR_BrandListData> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getSeriesListData(brand_id);
        ProgressingData.showProgressingView(Brand_List.this);
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(Call<JR_BrandListData> call, final Response<JR_BrandListData> response) {
                ProgressingData.hideProgressingView(Brand_List.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // Only status "1" counts as success; any other status shows "No Data Found!",
                    // and a null status throws NullPointerException here.
                    if (response.body().getStatus().equals("1")) {
                        ArrayList<String> series_id_db = new ArrayList<>();
                        ArrayList<String> series_name_db = new ArrayList<>();
                        ArrayList<String> series_icon = new ArrayList<>();
                        series_name_db = response.body().getSeries_Item();
                        series_id_db = response.body().getSeries_item_id();
                        if (series_name_db.size() != 0) {
                            // Series carry no icons of their own, so the brand image is added once
                            // per series to keep the icon list as long as the names list; for
                            // example, two series give [img, img].
                            for (int i = 0; i < series_name_db.size(); i++) {
                                series_icon.add(brand_image);
                            }
                            // The brand name is stored in the shared PublicVariables.BRAND before
                            // the next screen opens.
                            PublicVariables.BRAND = brand_name;
                            Intent intent = new Intent(Brand_List.this, Series_List.class);
                            // The series names, icons and ids are passed as three parallel string
                            // lists, matched by index on the receiving side.
                            intent.putExtra("brand_name_for_set_icon", brand_name);
                            intent.putStringArrayListExtra("brand_item_name", series_name_db);
                            intent.putStringArrayListExtra("brand_image", series_icon);
                            intent.putStringArrayListExtra("brand_item_id", series_id_db);
                            intent.putExtra("brand_id", brand_id);
                            startActivity(intent);
                            // The enter transition is set right after startActivity so it applies
                            // to the Series_List launch; this screen stays in the back stack.
                            Animation.overridePendingTransitionEnter(Brand_List.this);
                        } else {
                            Toast.makeText(Brand_List.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Brand_List.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<JR_BrandListData> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Brand_List.this);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is created and registered here and removed in onStop, so it gets
        // connectivity broadcasts only while the screen is started; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
