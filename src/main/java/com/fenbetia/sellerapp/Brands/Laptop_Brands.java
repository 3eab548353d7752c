/*
 * Shows a grid of laptop brands. onCreate sets up the action bar, picks the heading from the
 * "brand_name" extra, and binds the list from Brand_List to the grid through
 * Adapter_Mobile_Brands. The up button and the back key both leave with the exit transition from
 * Animation.
 */
package com.fenbetia.sellerapp.Brands;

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

public class Laptop_Brands extends AppCompatActivity {
    /**
     * Held as a field, though only onCreate reads it.
     */
    GridView gridView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laptop__brands);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        TextView textView = (TextView) findViewById(R.id.select_brand);

        String brand_name = getIntent().getStringExtra("brand_name");

        // The heading changes only for this exact text. Other values keep the layout default.
        if (brand_name.equals("Laptop")){
            textView.setText("Which brand is your Laptop?");
        }

        // The brands come from Brand_List rather than the intent, so this screen makes no network
        // call.
        List<GS_Mobile_Brand> list= Brand_List.getListLaptopData();

//provide reference of grid view
         gridView = findViewById(R.id.grid);
//create object for Adapter and provide list as resource
        Adapter_Mobile_Brands adapter_mobile_brands=new Adapter_Mobile_Brands(Laptop_Brands.this,list);
//set adapter to grid view
        gridView.setAdapter(adapter_mobile_brands);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // Only the home (up) item is handled here. It plays the exit transition before finish,
            // and the event still reaches the superclass.
            case android.R.id.home:
                Animation.overridePendingTransitionExit(Laptop_Brands.this);
                Laptop_Brands.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so that it takes effect for the finish done there.
        Animation.overridePendingTransitionExit(Laptop_Brands.this);
    }
}
