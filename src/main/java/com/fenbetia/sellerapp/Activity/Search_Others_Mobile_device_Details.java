/*
 * Shows one device's series name, brand, model, logo and top price, and lets the user continue to
 * Other_Device_Details_Basic only once a priced item is known. onCreate reads the series name and
 * id from the launching intent, resets the shared item id, and, if online, starts two independent
 * requests: getBrandDetails fills the brand, model and logo, and getUptoValue fills the price and
 * stores the item id and price in PublicVariables. The button reads that shared item id when
 * tapped, so what it does depends on whether getUptoValue has answered. A connectivity receiver is
 * registered in onStart and removed in onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;

public class Search_Others_Mobile_device_Details extends AppCompatActivity {
    /**
     * Views filled from the two responses, except brand_series, which is set straight from the
     * intent.
     */
    TextView brand_series, brand_model, brand, getupto;
    Button find_assured_selling_price;
    /**
     * Extras from the launching intent; the id drives both requests, and the name is also sent to
     * getUptoValue and shown as the series.
     */
    String item_specification_name, item_specification_id;
    ImageView brand_logo;
    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_others_mobile_device_details);
        // No toolbar is set here, so this relies on the theme supplying an action bar;
        // getSupportActionBar() returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.color_gradient));
        brand_series = (TextView) findViewById(R.id.brand_series);
        brand_model = (TextView) findViewById(R.id.brand_model);
        brand = (TextView) findViewById(R.id.brand);
        getupto = (TextView) findViewById(R.id.getupto);
        brand_logo = (ImageView) findViewById(R.id.brand_logo);
        find_assured_selling_price = (Button) findViewById(R.id.find_assured_selling_price);

        Intent i = getIntent();
        // A missing extra reads as null and is passed into both requests as is.
        item_specification_name = i.getStringExtra("item_specification_name");
        item_specification_id = i.getStringExtra("item_specification_id");
        // An item id left by an earlier device must not open this device's next screen.
        PublicVariables.GETUPTO_ITEM_ID = "0";

        // The two requests run concurrently and may answer in either order; they write different
        // views, so the display does not depend on which arrives first.
        if (InternetConnection.checkConnection(this)) {
            getBrandDetails(item_specification_id);
            getUptoValue(item_specification_name, item_specification_id);
        } else {
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        // Shown from the intent whether or not a connection exists, since no request is needed for
        // it.
        String sereis = item_specification_name;
        brand_series.setText(sereis);

        find_assured_selling_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GETUPTO_ITEM_ID of "0" means no priced item, so the next screen is not opened.
                // The value is read at tap time: "0" from onCreate until getUptoValue's response
                // stores this device's item id.
                if (!PublicVariables.GETUPTO_ITEM_ID.equals("0")) {
                    // Connectivity is checked again at tap time because it may have changed since
                    // onCreate.
                    if (InternetConnection.checkConnection(Search_Others_Mobile_device_Details.this)) {
                        Intent i1 = new Intent(Search_Others_Mobile_device_Details.this, Other_Device_Details_Basic.class);
                        startActivity(i1);
                        Animation.overridePendingTransitionEnter(Search_Others_Mobile_device_Details.this);
                    } else {
                        Toast.makeText(Search_Others_Mobile_device_Details.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Search_Others_Mobile_device_Details.this, "No data found!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the brand name, model name and image path for the item id. Status "1" fills the
     * views; any other status shows the server's message, and a null body changes nothing on
     * screen.
     */
    private void getBrandDetails(final String itemid) {
        // Create an instance of retrofit
        Call<JsonResponse> call = ApiClient.getClient().create(ApiInterface.class).getBrandData(itemid);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, retrofit2.Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(Search_Others_Mobile_device_Details.this);
                String val = new Gson().toJson(response.body());
                Log.d("Response : ", val + "");
                if (response.body() != null) {
                    String status = response.body().getStatus();
                    if (status.equals("1")) {
                        String brand1 = response.body().getBrand_name();
                        brand.setText(brand1);
                        String brand_m = response.body().getModel_name();
                        brand_model.setText(brand_m);
                        String brand_l = response.body().getImage_path();
                        // Picasso shows the loading drawable until the image at the returned path
                        // downloads, then replaces it in brand_logo.
                        Picasso.with(Search_Others_Mobile_device_Details.this)
                                .load(brand_l)
                                .placeholder(R.drawable.loading)
                                .into(brand_logo);
                    } else {
                        String msg = response.body().getMsg();
                        // Concatenating "" turns a null message into the text "null" rather than
                        // passing null to the toast.
                        Toast.makeText(Search_Others_Mobile_device_Details.this, msg + "", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", t.getMessage() + "");
                ProgressingData.hideProgressingView(Search_Others_Mobile_device_Details.this);
            }
        });
    }

    /**
     * Fetches the top price for the name and id. Unlike getBrandDetails, no status field is
     * checked: any non-null body replaces the shared item id and DEVICE_PRICE, and the amount is
     * shown after a rupee sign, so an amount of 5000 appears as "₹ 5000".
     */
    private void getUptoValue(final String item_specification_name, final String item_specification_id) {
        // Create an instance of retrofit
        Call<JsonResponse> call = ApiClient.getClient().create(ApiInterface.class).getUptoAmount(item_specification_name, item_specification_id);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, retrofit2.Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(Search_Others_Mobile_device_Details.this);
                String val = new Gson().toJson(response.body());
                Log.d("Response : ", val + "");
                if (response.body() != null) {
                    String uptoamount = response.body().getGetupto();
                    // This is written before any button press that follows the response. Until it
                    // arrives, the button check sees the "0" set in onCreate.
                    PublicVariables.GETUPTO_ITEM_ID = response.body().getItem_id();
                    PublicVariables.DEVICE_PRICE = uptoamount;
                    getupto.setText("\u20B9 " + uptoamount);
                }
            }

            // On failure the shared item id stays "0", so tapping the button keeps showing "No
            // data found!".
            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", t.getMessage() + "");
                ProgressingData.hideProgressingView(Search_Others_Mobile_device_Details.this);
            }
        });
    }

    /**
     * Sets a bundled logo by brand name, compared ignoring case, so "Samsung" and "SAMSUNG" both
     * pick samsung_logo. The checks are separate ifs on distinct names, so at most one matches,
     * and a name not listed leaves the current image unchanged.
     */
    private void checkBrand(String brandName) {
        if (brandName.equalsIgnoreCase("google")) {
            brand_logo.setImageResource(R.drawable.google_logo);
        }
        if (brandName.equalsIgnoreCase("apple")) {
            brand_logo.setImageResource(R.drawable.apple_logo);
        }
        if (brandName.equalsIgnoreCase("xiaomi")) {
            brand_logo.setImageResource(R.drawable.xiaomi_log__);
        }
        if (brandName.equalsIgnoreCase("micromax")) {
            brand_logo.setImageResource(R.drawable.micromax_logo);
        }
        if (brandName.equalsIgnoreCase("sony")) {
            brand_logo.setImageResource(R.drawable.sony_logo);
        }
        if (brandName.equalsIgnoreCase("asus")) {
            brand_logo.setImageResource(R.drawable.asus_logo);
        }
        if (brandName.equalsIgnoreCase("htc")) {
            brand_logo.setImageResource(R.drawable.htc_logo);
        }
        if (brandName.equalsIgnoreCase("lg")) {
            brand_logo.setImageResource(R.drawable.lg_logo);
        }
        if (brandName.equalsIgnoreCase("samsung")) {
            brand_logo.setImageResource(R.drawable.samsung_logo);
        }
        if (brandName.equalsIgnoreCase("motorola")) {
            brand_logo.setImageResource(R.drawable.motorola_logo);
        }
        if (brandName.equalsIgnoreCase("intex")) {
            brand_logo.setImageResource(R.drawable.intex_logo);
        }
        if (brandName.equalsIgnoreCase("karbonn")) {
            brand_logo.setImageResource(R.drawable.karbonn_logo);
        }
        if (brandName.equalsIgnoreCase("gionee")) {
            brand_logo.setImageResource(R.drawable.gionee_logo);
        }
        if (brandName.equalsIgnoreCase("huawei")) {
            brand_logo.setImageResource(R.drawable.huawei_logo);
        }
        if (brandName.equalsIgnoreCase("vivo")) {
            brand_logo.setImageResource(R.drawable.vivo_logo);
        }
        if (brandName.equalsIgnoreCase("oppo")) {
            brand_logo.setImageResource(R.drawable.oppo_logo);
        }
        if (brandName.equalsIgnoreCase("lenevo")) {
            brand_logo.setImageResource(R.drawable.lenovo_logo);
        }
        if (brandName.equalsIgnoreCase("panasonic")) {
            brand_logo.setImageResource(R.drawable.panasonic_logo);
        }
        if (brandName.equalsIgnoreCase("xolo")) {
            brand_logo.setImageResource(R.drawable.xolo_logo);
        }
        if (brandName.equalsIgnoreCase("leeco")) {
            brand_logo.setImageResource(R.drawable.leeco_logo);
        }
        if (brandName.equalsIgnoreCase("blackberry")) {
            brand_logo.setImageResource(R.drawable.blackberry_logo);
        }
        if (brandName.equalsIgnoreCase("nokia")) {
            brand_logo.setImageResource(R.drawable.nokia_logo);
        }
    }

    /**
     * The up button applies the exit transition and finishes; with no break, the item then also
     * reaches the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                Animation.overridePendingTransitionExit(this);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back button applies the same exit transition as the up button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }

    /**
     * A fresh receiver is registered on every start and paired with the unregister in onStop, so
     * repeated start and stop cycles do not stack registrations.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        this.registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.unregisterReceiver(receiver);
    }
}
