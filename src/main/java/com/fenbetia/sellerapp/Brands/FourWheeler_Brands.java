/*
 * Shows a grid of four-wheeler brands from a fixed list returned by the helper in the Other
 * package, with a prompt chosen from the launching Intent. The grid gets no tap handler here. Both
 * the up arrow and Back close the screen with the exit animation.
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
import com.fenbetia.sellerapp.R;

import java.util.List;

public class FourWheeler_Brands extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_wheeler__brands);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        String brand_name;
        TextView tv = (TextView) findViewById(R.id.select_brand);
        // The launching Intent must carry brand_name, because a missing extra gives null and
        // equals throws NullPointerException. Only the exact value "Four Wheeler" changes the
        // prompt; any other value keeps the layout's text.
        brand_name = getIntent().getStringExtra("brand_name");
        if (brand_name.equals("Four Wheeler")) {
            tv.setText("Which brand is your Four Wheeler?");
        }

        // The fully qualified name picks the Brand_List helper in the Other package and not the
        // Brands.Brand_List activity, which has the same simple name.
        List<GS_Mobile_Brand> list = com.fenbetia.sellerapp.Other.Brand_List.getListFourWheelerData();
        final GridView gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(new Adapter_Mobile_Brands(this, list));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up plays the exit animation and finishes, matching the Back behavior below.
            Animation.overridePendingTransitionExit(this);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animation.overridePendingTransitionExit(this);
    }

}
