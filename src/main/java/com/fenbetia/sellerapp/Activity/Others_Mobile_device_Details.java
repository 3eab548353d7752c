/*
 * Shows a device's brand, series and model, looks up its top resale price, and lets the user
 * continue only once that lookup has returned an item id. onCreate reads the spec name and id from
 * the launching intent and resets the shared item id to "0". When there is a connection, it then
 * starts an asynchronous lookup whose callback writes the item id and price into PublicVariables
 * and the price label. The button checks that shared item id, so tapping before a response
 * arrives, or after a failed or empty one, shows a toast instead of opening
 * Other_Device_Details_Basic. A network-change receiver is registered in onStart and removed in
 * onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Device_Defects.Other_Device_Details_Basic;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

public class Others_Mobile_device_Details  extends AppCompatActivity {

    Button find_assured_selling_price;
    TextView brand_series,brand_model,brand,getupto;
    /**
     * Spec name and id from the launching intent, passed unchanged as the two arguments of the
     * price lookup.
     */
    String item_specification_name,item_specification_id;
    ImageView brand_logo;
    /**
     * Replaced with a new instance on every onStart, so each onStart/onStop pair registers and
     * unregisters the same object.
     */
    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_device_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.color_gradient));
        //Change the status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // dark status bar icons on the light background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds, so this flag must be set before it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        brand_series=(TextView)findViewById(R.id.brand_series);
        brand_model=(TextView)findViewById(R.id.brand_model);
        brand=(TextView)findViewById(R.id.brand);
        getupto=(TextView)findViewById(R.id.getupto);
        brand_logo=(ImageView)findViewById(R.id.brand_logo);
        find_assured_selling_price=findViewById(R.id.find_assured_selling_price);
        Intent intent = getIntent();
        item_specification_name= intent.getStringExtra("item_specification_name");
        item_specification_id= intent.getStringExtra("item_specification_id");
        // An item id left by an earlier device must not open this device's next screen.
        PublicVariables.GETUPTO_ITEM_ID="0";

        // With no connection no lookup is made, so the price label keeps its layout text and the
        // item id stays "0"; a later tap then shows "No data found!" even after the connection
        // returns.
        if (InternetConnection.checkConnection(this)) {
            getUptoValue(item_specification_name,item_specification_id);
        } else {
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        // Brand, series and model come from shared static fields rather than the intent; whatever
        // those fields hold when onCreate runs is what gets shown.
        String brand_names= PublicVariables.BRAND;
        brand.setText(brand_names);

        String brand_series_name= PublicVariables.BRAND_SERIES;
        brand_series.setText(brand_series_name);

        String brand_model_name= PublicVariables.BRAND_MODEL;
        brand_model.setText(brand_model_name);

        // This extra is used only to pick the logo; an empty string skips checkBrand and leaves
        // the layout's image in place.
        String brandName= intent.getStringExtra("brand_name_for_set_icon");

        if(!brandName.equals("")){
            checkBrand(brandName);
        }

        find_assured_selling_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(Others_Mobile_device_Details.this)) {

                    // "0" acts as both the reset value and the blocking value. For example, a
                    // response with item id "1234" lets the tap proceed, while no response, or an
                    // id of "0", keeps it blocked.
                    if (!PublicVariables.GETUPTO_ITEM_ID.equals("0")) {
                        Intent intent_start_your_application = new Intent(Others_Mobile_device_Details.this, Other_Device_Details_Basic.class);
                        Animation.overridePendingTransitionEnter(Others_Mobile_device_Details.this);
                        startActivity(intent_start_your_application);
                    }else
                        Toast.makeText(Others_Mobile_device_Details.this, "No data found!", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(Others_Mobile_device_Details.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Builds the API interface from the shared client and queues the call so the network work runs
     * off the main thread. The progress view shown here is hidden in both callbacks, so it is
     * dismissed whatever the outcome.
     */
    private void getUptoValue(String item_specification_name, String item_specification_id) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonResponse> call = api.getUptoAmount(item_specification_name,item_specification_id);
        ProgressingData.showProgressingView(this);

        call.enqueue(new retrofit2.Callback<JsonResponse>() {
            @Override
            public void onResponse(Call <JsonResponse> call, Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(Others_Mobile_device_Details.this);
                // Serialises the body back to JSON only for the log; a null body logs as "null".
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // A missing body leaves the price label and the shared values as they were: the
                // item id stays "0", so the button does not proceed.
                if (response.body() != null) {
                    String price=response.body().getGetupto();
                    PublicVariables.GETUPTO_ITEM_ID=response.body().getItem_id();
                    PublicVariables.DEVICE_PRICE=price;
                    // The label shows the price string with a rupee prefix, for example "4500"
                    // becomes "₹ 4500". The same string is kept in DEVICE_PRICE for other code to
                    // read.
                    getupto.setText("₹ "+price);
                }
            }
            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // A failure only logs and hides the progress view, leaving the item id at "0" so
                // the button stays blocked.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Others_Mobile_device_Details.this);
            }
        });
    }

        /**
         * Matches the brand against a fixed list with case-insensitive checks, so "Samsung" and
         * "SAMSUNG" both select the same drawable. The checked strings are all distinct, so at
         * most one branch sets the image, and a brand not on the list leaves the current image
         * unchanged.
         */
        private void checkBrand(String brandName) {

            if(brandName.equalsIgnoreCase("google"))
            brand_logo.setImageResource(R.drawable.google_logo);
            if(brandName.equalsIgnoreCase("apple"))
            brand_logo.setImageResource(R.drawable.apple_logo);
            if(brandName.equalsIgnoreCase("xiaomi"))
            brand_logo.setImageResource(R.drawable.xiaomi_log__);
            if(brandName.equalsIgnoreCase("micromax"))
            brand_logo.setImageResource(R.drawable.micromax_logo);
            if(brandName.equalsIgnoreCase("sony"))
            brand_logo.setImageResource(R.drawable.sony_logo);
            if(brandName.equalsIgnoreCase("asus"))
            brand_logo.setImageResource(R.drawable.asus_logo);
            if(brandName.equalsIgnoreCase("htc"))
            brand_logo.setImageResource(R.drawable.htc_logo);
            if(brandName.equalsIgnoreCase("lg"))
            brand_logo.setImageResource(R.drawable.lg_logo);
            if(brandName.equalsIgnoreCase("samsung"))
            brand_logo.setImageResource(R.drawable.samsung_logo);
            if(brandName.equalsIgnoreCase("motorola"))
            brand_logo.setImageResource(R.drawable.motorola_logo);
            if(brandName.equalsIgnoreCase("intex"))
            brand_logo.setImageResource(R.drawable.intex_logo);
            if(brandName.equalsIgnoreCase("karbonn"))
            brand_logo.setImageResource(R.drawable.karbonn_logo);
            if(brandName.equalsIgnoreCase("gionee"))
            brand_logo.setImageResource(R.drawable.gionee_logo);
            if(brandName.equalsIgnoreCase("huawei"))
            brand_logo.setImageResource(R.drawable.huawei_logo);
            if(brandName.equalsIgnoreCase("vivo"))
            brand_logo.setImageResource(R.drawable.vivo_logo);
            if(brandName.equalsIgnoreCase("oppo"))
            brand_logo.setImageResource(R.drawable.oppo_logo);
            if(brandName.equalsIgnoreCase("lenevo"))
            brand_logo.setImageResource(R.drawable.lenovo_logo);
            if(brandName.equalsIgnoreCase("panasonic"))
            brand_logo.setImageResource(R.drawable.panasonic_logo);
            if(brandName.equalsIgnoreCase("xolo"))
            brand_logo.setImageResource(R.drawable.xolo_logo);
            if(brandName.equalsIgnoreCase("leeco"))
            brand_logo.setImageResource(R.drawable.leeco_logo);
            if(brandName.equalsIgnoreCase("blackberry"))
            brand_logo.setImageResource(R.drawable.blackberry_logo);

            if(brandName.equalsIgnoreCase("nokia"))
            brand_logo.setImageResource(R.drawable.nokia_logo);
        }

    /**
     * Only the up button is handled: it plays the exit transition and finishes, then still falls
     * through to the superclass, whose result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Animation.overridePendingTransitionExit(this);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The exit transition is applied after super finishes the activity, so it replaces the
        // default animation for that close.
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Listens for connectivity-change broadcasts while the activity is visible; the receiver
        // is created fresh each time the activity starts.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, intentFilter);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Must pair with the registration in onStart, since unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(receiver);
    }

}
