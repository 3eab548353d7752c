/*
 * Shows the series of a chosen brand in a grid and, on a tap, fetches that series' models from the
 * server before handing them to Model_List. onCreate reads parallel name, image and id lists plus
 * the brand name from the intent and, when online, turns them into GS_Mobile_Brand items for
 * Adapter_Selected_Brand. A tap calls getListMobileBrandItemSpecificationData, which shows a
 * progress view and runs the Retrofit call asynchronously. On status "1" with at least one model,
 * that call starts Model_List and finishes this screen. A NetworkChangeReceiver is registered in
 * onStart and removed in onStop.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Selected_Brand;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Getter_Setter.JR_BrandListData;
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

public class Series_List extends AppCompatActivity {
    GridView gridView;
    /**
     * Holds the items built from the intent lists, in intent order. It is filled once by
     * getListData.
     */
    List<GS_Mobile_Brand> list = new ArrayList<>();
    /**
     * This list and the next two are parallel: index i of the names, images and ids describes the
     * same series.
     */
    ArrayList<String> brand_item_name;
    ArrayList<String> brand_image;
    ArrayList<String> brand_item_id;
    /**
     * brand_name always holds the same value as get_brand_name_for_set_icon, copied in onCreate.
     */
    String get_brand_name_for_set_icon, brand_name, brand_id;
    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected__brand);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Select Series</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // Only For M devices and above
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        // These lists are overwritten by the intent extras below. A missing extra makes the field
        // null.
        brand_item_name = new ArrayList<>();
        brand_image = new ArrayList<>();
        brand_item_id = new ArrayList<>();


        Intent intent = getIntent();
        brand_item_name = intent.getStringArrayListExtra("brand_item_name");
        brand_image = intent.getStringArrayListExtra("brand_image");
        brand_item_id = intent.getStringArrayListExtra("brand_item_id");
        brand_id = intent.getStringExtra("brand_id");
        get_brand_name_for_set_icon = intent.getStringExtra("brand_name_for_set_icon");
        // The brand name comes from the icon extra. This value is sent to the server and forwarded
        // to Model_List.
        brand_name = get_brand_name_for_set_icon;

//provide reference of grid view
        gridView = (GridView) findViewById(R.id.grid);

        // Offline at start means the grid never gets an adapter in this instance.
        if (InternetConnection.checkConnection(this)) {

            getListData();
        } else {

            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }


        //set listener to Items of grid view
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {

                // The series id and image are read before the connection check. The image is later
                // reused for every model in the series.
                GS_Mobile_Brand gs_mobile_brand = (GS_Mobile_Brand) gridView.getItemAtPosition(i);

                String series_id = gs_mobile_brand.getMobile_brand_id();
                String series_image = gs_mobile_brand.getMobile_brand_icon_path();

                // The connection is checked again at tap time, since it may have changed since
                // onCreate.
                if (InternetConnection.checkConnection(Series_List.this)) {

                    getListMobileBrandItemSpecificationData(brand_name, series_image, series_id);
                } else {

                    Toast.makeText(Series_List.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Builds one item per name, using the same index into the image and id lists. Those lists need
     * at least as many entries as the names list. A null names list yields an empty grid.
     */
    private void getListData() {
        GS_Mobile_Brand gs_mobile_brand;
        if (brand_item_name != null) {
            for (int i = 0; i < brand_item_name.size(); i++) {
                gs_mobile_brand = new GS_Mobile_Brand(brand_item_name.get(i), brand_image.get(i), brand_item_id.get(i));
                list.add(gs_mobile_brand);
            }
        }

//create object for Adapter and provide list as resource
//set adapter to grid view
        gridView.setAdapter(new Adapter_Selected_Brand(Series_List.this, list, brand_name));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Animation.overridePendingTransitionExit(Series_List.this);
                Series_List.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animation.overridePendingTransitionExit(Series_List.this);
    }


    /** Fetches the models for one series (the tapped series' id and image). */
    public void getListMobileBrandItemSpecificationData(final String brand_name, final String series_image, String series_id) {

        // The progress view is shown once the call is created, and both onResponse and onFailure
        // hide it first. Every outcome therefore clears it. Retrofit on Android runs these
        // callbacks on the main thread, so views and toasts are used directly.
        Call<JR_BrandListData> listCall = ApiClient.New_Seller_getClient().create(ApiInterface.class).getModelListData(series_id, brand_name);
        ProgressingData.showProgressingView(Series_List.this);
        listCall.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(Call<JR_BrandListData> call, Response<JR_BrandListData> response) {

                ProgressingData.hideProgressingView(Series_List.this);
                // The body is turned back into JSON only for the debug log. A null body is logged
                // as "null".
                String data = new Gson().toJson(response.body());
                Log.d("Response : ", "" + data);
                // A null body, as Retrofit gives for an unsuccessful HTTP status, ends here with
                // no message to the user.
                if (response.body() != null) {
                    // Only status "1" counts as success. Any other value shows "No Data Found!".
                    if (response.body().getStatus().equals("1")) {

                        ArrayList<String> model_id = new ArrayList<>();
                        ArrayList<String> model_name = new ArrayList<>();

                        // The displayed names come from getModel_Item and the ids from
                        // getModel_name. Model_List pairs them by index.
                        model_name = response.body().getModel_Item();
                        model_id = response.body().getModel_name();
                        // An empty model list is reported the same way as a failed status.
                        if (model_name.size() != 0) {
                            // every model shares the selected series image
                            ArrayList<String> image = new ArrayList<>();
                            // One copy of the series image is added per model, so the image list
                            // matches the names list that Model_List indexes. For example, 4
                            // models give 4 copies of the same path.
                            for (int i = 0; i < model_name.size(); i++) {
                                image.add(series_image);
                            }


                            // The brand name is kept in a shared static field. Model_List later
                            // sets BRAND_SERIES in the same way.
                            PublicVariables.BRAND_MODEL = brand_name;


                            Intent intent = new Intent(Series_List.this, Model_List.class);
                            intent.putExtra("brand_name_for_set_icon", get_brand_name_for_set_icon);
                            // Both extras carry the same brand name, and Model_List reads them
                            // under separate keys.
                            intent.putExtra("brand_name", get_brand_name_for_set_icon);
                            intent.putStringArrayListExtra("brand_item_specification_name", model_name);
                            intent.putStringArrayListExtra("brand_item_specification_id", model_id);
                            intent.putStringArrayListExtra("brand_image", image);
                            Animation.overridePendingTransitionEnter(Series_List.this);
                            startActivity(intent);
                            // finish removes this screen, so backing out of Model_List skips it.
                            finish();
                        } else {
                            Toast.makeText(Series_List.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Series_List.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                    }

                }

            }


            @Override
            public void onFailure(Call<JR_BrandListData> call, Throwable t) {

                // Network or parsing failures only log the message and clear the progress view. No
                // toast is shown.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Series_List.this);

            }
        });

    }


    @Override
    protected void onStart() {


        super.onStart();

        // A new receiver is created on each start and kept in the field so that onStop unregisters
        // the same instance.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        this.registerReceiver(receiver, filter);

    }

    @Override
    protected void onStop() {
        super.onStop();

        // This must stay paired with the registration in onStart. Unregistering an unregistered
        // receiver throws.
        this.unregisterReceiver(receiver);
    }
}
