/*
 * Shows the device model and brand logo sent by the launching screen, and leads on to the device
 * condition flow. onCreate reads the "model_name" and "brand_name" extras and shows the model
 * text. When the brand is not empty, it sets the logo through checkBrand. The button starts
 * Other_Device_Details_Basic without finishing this screen. A connectivity receiver is registered
 * in onStart and removed in onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Device_Defects.Other_Device_Details_Basic;
import com.fenbetia.sellerapp.R;

public class Your_Device_Details extends AppCompatActivity {
    TextView model_name;
    Button find_assured_selling_price;
    ImageView brand_logo;
    /**
     * A new receiver is created in each onStart and released in onStop.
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
        brand_logo = (ImageView)findViewById(R.id.brand_logo);
        find_assured_selling_price = (Button)findViewById(R.id.find_assured_selling_price);
        model_name = (TextView)findViewById(R.id.model_name);
        Intent data =getIntent();
        String model_text =data.getStringExtra("model_name");
        model_name.setText(model_text);
        // brand_name is dereferenced by equals, so the launching intent must supply it; an empty
        // value skips the lookup and keeps the layout's default image.
        String brand = data.getStringExtra("brand_name");
        if(!brand.equals("")){
            checkBrand(brand);
        }
        find_assured_selling_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed on, and this screen stays on the back stack, so Back from
                // the next screen returns here.
                Intent is = new Intent(Your_Device_Details.this,Other_Device_Details_Basic.class);
                startActivity(is);
                Animation.overridePendingTransitionEnter(Your_Device_Details.this);
            }
        });
    }
    /**
     * Compares the brand, ignoring case, against a fixed set of names and sets the matching
     * drawable. The tests are separate ifs, not else-ifs, but the names are distinct, so at most
     * one matches. An unknown brand leaves the logo unchanged.
     */
    private void checkBrand(String brand){
        if(brand.equalsIgnoreCase("google")){
            brand_logo.setImageResource(R.drawable.google_logo);
        }if(brand.equalsIgnoreCase("apple")){
            brand_logo.setImageResource(R.drawable.apple_logo);
        }if(brand.equalsIgnoreCase("xiaomi")){
            brand_logo.setImageResource(R.drawable.xiaomi_log__);
        }if(brand.equalsIgnoreCase("micromax")){
            brand_logo.setImageResource(R.drawable.micromax_logo);
        }if(brand.equalsIgnoreCase("sony")){
            brand_logo.setImageResource(R.drawable.sony_logo);
        }if(brand.equalsIgnoreCase("asus")){
            brand_logo.setImageResource(R.drawable.asus_logo);
        }if(brand.equalsIgnoreCase("htc")){
            brand_logo.setImageResource(R.drawable.htc_logo);
        }if(brand.equalsIgnoreCase("lg")){
            brand_logo.setImageResource(R.drawable.lg_logo);
        }if(brand.equalsIgnoreCase("samsung")){
            brand_logo.setImageResource(R.drawable.samsung_logo);
        }if(brand.equalsIgnoreCase("motorola")){
            brand_logo.setImageResource(R.drawable.motorola_logo);
        }if(brand.equalsIgnoreCase("intex")){
            brand_logo.setImageResource(R.drawable.intex_logo);
        }if(brand.equalsIgnoreCase("karbonn")){
            brand_logo.setImageResource(R.drawable.karbonn_logo);
        }if(brand.equalsIgnoreCase("gionee")){
            brand_logo.setImageResource(R.drawable.gionee_logo);
        }if(brand.equalsIgnoreCase("huawei")){
            brand_logo.setImageResource(R.drawable.huawei_logo);
        }if(brand.equalsIgnoreCase("vivo")){
            brand_logo.setImageResource(R.drawable.vivo_logo);
        }if(brand.equalsIgnoreCase("oppo")){
            brand_logo.setImageResource(R.drawable.oppo_logo);
        }if(brand.equalsIgnoreCase("lenevo")){
            brand_logo.setImageResource(R.drawable.lenovo_logo);
        }if(brand.equalsIgnoreCase("panasonic")){
            brand_logo.setImageResource(R.drawable.panasonic_logo);
        }if(brand.equalsIgnoreCase("xolo")){
            brand_logo.setImageResource(R.drawable.xolo_logo);
        }if(brand.equalsIgnoreCase("leeco")){
            brand_logo.setImageResource(R.drawable.leeco_logo);
        }if(brand.equalsIgnoreCase("blackberry")){
            brand_logo.setImageResource(R.drawable.blackberry_logo);
        }
    }



    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up finishes this screen with the exit animation rather than starting a parent
            // screen; the superclass result is still returned.
            case android.R.id.home:
                Animation.overridePendingTransitionExit(this);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, so this exit transition applies to that
        // finish.
        Animation.overridePendingTransitionExit(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Connectivity change broadcasts reach the receiver only between onStart and onStop.
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver,intentFilter);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

}
