/*
 * Shows the details of one device model chosen earlier in the selling flow and lets the user go on
 * or pick another variant. onCreate styles the toolbar and status bar, copies the intent extras
 * into fields, wires the two buttons and, when a connection is found, calls getListData.
 * getListData fetches the specification data through Retrofit and fills the name, price, image and
 * grid. The Next and Select Variant buttons act only while visible, and the success branch of that
 * response is where code makes them visible. A network change receiver is held only between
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Specification;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Device_Defects.Other_Device_Details_Basic;
import com.fenbetia.sellerapp.Getter_Setter.GS_Specification_Data;
import com.fenbetia.sellerapp.Other.ExpandableHeightGridView;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Specification_Details extends AppCompatActivity {

    ExpandableHeightGridView gridView;
    TextView final_item_name;
    TextView get_upto;
    TextView selectVariant,next;
    ImageView item_img;
    /**
     * Copied from the launching intent in onCreate. model_id comes from the "m_name" extra and is
     * later handed to Variant_List, and en_dis_variant decides whether Select Variant may be shown
     * at all.
     */
    String variant_name, brand_name,model_id,en_dis_variant;
    Adapter_Specification adapter;
    private NetworkChangeReceiver receiver;
    /**
     * Item id from the last successful response. It stays null until a response arrives with a
     * non-empty specification list, and it is the value Next forwards.
     */
    String ele_item_id_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        // Tints the back arrow with the primary dark colour before it becomes the up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Html.fromHtml makes the title render black and in a smaller font.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Your Device</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));
        // Setting the status bar colour needs API 21, and the light status bar flag, which draws
        // dark icons on a light bar, needs API 23, hence the nested check.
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
        variant_name = intent.getStringExtra("variant_name");
        model_id = intent.getStringExtra("m_name");
        brand_name = intent.getStringExtra("brand_name");
        en_dis_variant = intent.getStringExtra("en_dis_variant");
        gridView = (ExpandableHeightGridView)findViewById(R.id.grid);
        gridView.setExpanded(true);
        final_item_name = (TextView)findViewById(R.id.final_item_name);
        item_img = (ImageView)findViewById(R.id.item_img);
        get_upto = (TextView)findViewById(R.id.get_upto);
        next = (TextView)findViewById(R.id.next);
        selectVariant = (TextView)findViewById(R.id.select_variant);

        // "from_search" hides Select Variant here, and the success branch also leaves it hidden
        // for that value, so such launches can only go on through Next.
        if (en_dis_variant.equals("from_search")){
            selectVariant.setVisibility(View.GONE);

        }
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts only while Next is visible; the success branch makes it visible right after
                // assigning ele_item_id_data.
                if (next.getVisibility() == View.VISIBLE){

                    Intent intent = new Intent(Specification_Details.this, Other_Device_Details_Basic.class);
                    intent.putExtra("ele_item_id_data",ele_item_id_data);
                    Animation.overridePendingTransitionEnter(Specification_Details.this);
                    startActivity(intent);
                    // Finishing takes this screen off the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                }
            }
        });

        selectVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectVariant.getVisibility() == View.VISIBLE){
                    Intent intent = new Intent(Specification_Details.this, Variant_List.class);
                    // The id that arrived as "m_name" leaves under the key
                    // "item_specification_id", which Variant_List reads in its onCreate.
                    intent.putExtra("item_specification_id",model_id);
                    // Concatenating with "" turns a null brand name into the text "null" instead
                    // of passing null.
                    intent.putExtra("brand_name",""+brand_name);
                    Animation.overridePendingTransitionExit(Specification_Details.this);
                    startActivity(intent);
                    finish();

                }
            }
        });

        // Without a connection only a toast appears and no request is made, so the views keep
        // whatever the layout gives them.
        if (InternetConnection.checkConnection(Specification_Details.this)) {

            // The "variant_name" extra is the id sent to the specification request.
            getListData(variant_name);
        }else {

            Toast.makeText(Specification_Details.this, "No internet connection found. Check your connection!",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the id to the specification request asynchronously. The progress view opens before
     * enqueue and is closed first in both callbacks, so it closes whatever the outcome. Retrofit
     * on Android runs these callbacks on the main thread, which lets them change views directly.
     */
    private void getListData(String model_image_id) {

        Call<GS_Specification_Data> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getSpecificationData(model_image_id);
        ProgressingData.showProgressingView(Specification_Details.this);
        call.enqueue(new Callback<GS_Specification_Data>() {
            @Override
            public void onResponse(Call<GS_Specification_Data> call, Response<GS_Specification_Data> response) {

                ProgressingData.hideProgressingView(Specification_Details.this);
                // Logs the body as JSON; an absent body is logged as null.
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // A null body, as Retrofit gives for a non-2xx response, ends here with no
                // message; the progress view is already closed.
                if (response.body() != null) {

                    // Only status "1" counts as success; any other value shows "No Data Found!".
                    if (response.body().getStatus().equals("1")) {

                        String modelName=response.body().getFinal_item_name();
                        String item_id = response.body().getItem_id();
                        String getupto= response.body().getGet_upto_price();
                        String modelImage = response.body().getItem_img();

                        ArrayList<String> specification_name = new ArrayList<String>();
                        ArrayList<String> specification_value = new ArrayList<String>();

                        specification_name = response.body().getSpec_name();
                        specification_value = response.body().getSpec_value();


                        // An empty name list counts as no data, so the views, the stored item id
                        // and the buttons stay as they were.
                        if (specification_name.size() != 0) {
                            ele_item_id_data = item_id;

                            final_item_name.setText(modelName);
                            // The price is shown after a rupee sign: "15000" becomes "₹ 15000".
                            get_upto.setText("₹ "+getupto);
                            // Picasso loads the image asynchronously and shows the loading
                            // drawable until it arrives.
                            Picasso.with(Specification_Details.this).load(modelImage).placeholder(R.drawable.loading).into(item_img);
                            adapter = new Adapter_Specification(Specification_Details.this,specification_name,specification_value);
                            gridView.setAdapter(adapter);

                            if (!en_dis_variant.equals("from_search")){
                                selectVariant.setVisibility(View.VISIBLE);
                            }
                            next.setVisibility(View.VISIBLE);

                        }else {

                            Toast.makeText(Specification_Details.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                        }

                    }else {

                        Toast.makeText(Specification_Details.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<GS_Specification_Data> call, Throwable t) {
                // On a network or processing failure, logs the message, closes the progress view
                // and asks the user to retry; no field or view data changes.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Specification_Details.this);
                Toast.makeText(Specification_Details.this, "Please Try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow: plays the exit transition and finishes, then still passes the item to the
        // superclass.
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
        // A fresh receiver is made on each onStart, and onStop unregisters that same instance, so
        // registrations stay paired one to one.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }




}
