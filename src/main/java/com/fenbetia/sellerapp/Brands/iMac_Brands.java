/*
 * Shows a grid of iMac brands from a fixed local list, so there is no request and no connection
 * check. onCreate enables the up button, sets the prompt only when the "brand_name" extra is
 * exactly "iMac", and binds Brand_List.getListiMacData to Adapter_Mobile_Brands, which handles
 * what a tapped brand does. Up and Back both close the screen through the exit transition helper.
 */
package com.fenbetia.sellerapp.Brands;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Mobile_Brands;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Other.Brand_List;
import com.fenbetia.sellerapp.R;

import java.util.List;

public class iMac_Brands extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_mac__brands);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        TextView select_brand = (TextView) findViewById(R.id.select_brand);


        Intent intent = getIntent();
        String brandName = intent.getStringExtra("brand_name");

        // Case-sensitive exact match; any other value leaves the layout's prompt in place.
        if (brandName.equals("iMac")) {
            select_brand.setText("Which brand is your iMac?");
        }

        List<GS_Mobile_Brand> list = Brand_List.getListiMacData();
        GridView gridView = (GridView) findViewById(R.id.grid);
        Adapter_Mobile_Brands adapter = new Adapter_Mobile_Brands(this, list);
        gridView.setAdapter(adapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow: plays the exit transition and finishes, then still hands the item to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            Animation.overridePendingTransitionExit(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back finishes through the superclass before the exit transition helper runs.
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }

}
