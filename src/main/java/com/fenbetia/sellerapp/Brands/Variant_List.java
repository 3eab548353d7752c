/*
 * Lists the variants of one device model so the user can pick one. onCreate styles the toolbar and
 * status bar, reads the model id and brand name from the intent and, when a connection is found,
 * calls getListData, which fetches the variant list through Retrofit. On success the header shows
 * the model name and first image, and the grid gets an Adapter_Variant built from lists of names,
 * variants and images plus the request values. A network change receiver is held only between
 * onStart and onStop.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Variant;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Getter_Setter.JR_BrandListData;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Variant_List extends AppCompatActivity {

    /**
     * brand_item_specification_id comes from the "item_specification_id" extra, the key
     * Specification_Details uses for its model id when opening this screen.
     */
    String brand_item_specification_id,brand_item_id_value,brand_image;
    String get_brand_name_for_set_icon,brand_item_specification_name,brand_name;
    GridView gridView;
    ImageView modelImage;
    TextView modelName;
    List<GS_Mobile_Brand> list = new ArrayList<>();
    Adapter_Variant adapter;
    private NetworkChangeReceiver receiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_brands_variant);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the back arrow with the primary dark colour before it is set as the up indicator.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Html.fromHtml renders the title black and in a smaller font.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Select Variant</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));
        // The status bar colour needs API 21; the light status bar flag, which draws dark icons,
        // needs API 23, hence the inner check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        Intent intent = getIntent();
        brand_item_specification_id = intent.getStringExtra("item_specification_id");
        brand_name = intent.getStringExtra("brand_name");
        modelImage = (ImageView)findViewById(R.id.model_image);
        modelName = (TextView)findViewById(R.id.model_name);
        gridView = (GridView) findViewById(R.id.grid);

        // With no connection only a toast appears; no request runs and the grid and header stay
        // empty.
        if (InternetConnection.checkConnection(Variant_List.this)) {

            getListData(brand_item_specification_id,brand_name);
        }else {

            Toast.makeText(Variant_List.this, "No internet connection found. Check your connection!",Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the model id and brand name to the variant request asynchronously. The progress view
     * opens before enqueue and is closed first in both callbacks. Retrofit on Android runs these
     * callbacks on the main thread, so they may touch views directly.
     */
    public void getListData(String model_id,String brand_name) {
        Call<JR_BrandListData> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getVaraintListData(model_id,brand_name);
        ProgressingData.showProgressingView(Variant_List.this);
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(Call<JR_BrandListData> call, Response<JR_BrandListData> response) {

                ProgressingData.hideProgressingView(Variant_List.this);
                // Logs the body as JSON; an absent body is logged as null.
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // A null body, as for a non-2xx response, ends here silently after the progress
                // view has closed.
                if (response.body() != null) {

                    // Only status "1" is success; any other status shows "No Data Found!".
                    if (response.body().getStatus().equals("1")) {

                        // model_names is filled locally; the image and variant lists are replaced
                        // by the response's own lists.
                        ArrayList<String> model_images = new ArrayList<String>();
                        ArrayList<String> variant_list = new ArrayList<String>();
                        ArrayList<String> model_names = new ArrayList<String>();
                        String model_name = response.body().getC_name();
                        model_images = response.body().getM_img();
                        variant_list = response.body().getM_variant();

                        // An empty variant list counts as no data, and the header is not filled.
                        if (variant_list.size() != 0) {

                            modelName.setText(model_name);
                            // The header uses only the first image, so a success response with
                            // variants is expected to bring at least one image; Picasso shows the
                            // loading drawable until it arrives.
                            Picasso.with(Variant_List.this).load(model_images.get(0)).placeholder(R.drawable.loading).into(modelImage);
                            // one model name per variant row
                            for (int i = 0; i < variant_list.size(); i++) {
                                model_names.add(model_name);
                            }
                            // model_names ends up the same length as variant_list. For
                            // example, 3 variants give 3 copies of the model name. The request's
                            // model id and brand name are handed on unchanged.
                            adapter = new Adapter_Variant(Variant_List.this,model_names, variant_list, model_images,model_id,brand_name);
                            // Binding the adapter is the last step of the success path; nothing
                            // else on this screen changes afterwards.
                            gridView.setAdapter(adapter);


                        }else {

                            Toast.makeText(Variant_List.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                        }

                    }else {

                        Toast.makeText(Variant_List.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<JR_BrandListData> call, Throwable t) {
                // Failure only logs and closes the progress view, with no toast, so the screen
                // simply stays empty.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Variant_List.this);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow: exit transition and finish, then the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Animation.overridePendingTransitionExit(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass finishes the activity first, then the exit transition helper runs.
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for connectivity changes only while the screen is started.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // A fresh receiver on each onStart; onStop unregisters this same instance, so
        // registrations stay paired.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
