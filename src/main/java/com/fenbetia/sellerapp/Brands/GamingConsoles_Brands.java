/*
 * Shows a grid of gaming console brands. onCreate sets up the action bar, picks the heading from
 * the "brand_name" extra, and binds the list from Brand_List to the grid through
 * Adapter_Mobile_Brands. The up button and the back key both close the screen with the exit
 * transition from Animation.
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

public class GamingConsoles_Brands extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaming_consoles__brands);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        TextView textView = (TextView) findViewById(R.id.select_brand);
        String brand_name = getIntent().getStringExtra("brand_name");
        // The heading is replaced only when the extra matches this exact text. Any other value
        // leaves the layout's own text in place.
        if (brand_name.equals("Gaming Console")){
            textView.setText("Which brand is your Gaming Console?");
        }
        // The brands come from Brand_List, not from the intent, and no network call is made on
        // this screen.
        List<GS_Mobile_Brand> list= Brand_List.getListGamingConsoleData();
//provide reference of grid view
        GridView gridView = (GridView) findViewById(R.id.grid);
//create object for Adapter and provide list as resource
        Adapter_Mobile_Brands adapter_mobile_brands=new Adapter_Mobile_Brands(GamingConsoles_Brands.this,list);
//set adapter to grid view
        gridView.setAdapter(adapter_mobile_brands);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Only the home (up) item is handled here. It plays the exit transition and finishes, and
        // the event is still passed on to the superclass.
        switch (id) {
            case android.R.id.home:
                Animation.overridePendingTransitionExit(GamingConsoles_Brands.this);
                GamingConsoles_Brands.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The transition is applied after super.onBackPressed, so it follows the finish that the
        // superclass performs.
        super.onBackPressed();
        Animation.overridePendingTransitionExit(GamingConsoles_Brands.this);
    }

}
