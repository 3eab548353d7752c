/*
 * Lists the models of one series in a grid. onCreate styles the toolbar and status bar, reads
 * parallel name, image and id lists from the intent, and, when online, builds GS_Mobile_Brand
 * items for Adapter_Selected_Series. Tapping a model stores its name in
 * PublicVariables.BRAND_SERIES, opens Variant_List with the model id and brand name, and closes
 * this screen. A NetworkChangeReceiver is registered in onStart and removed in onStop.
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
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Selected_Series;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_Mobile_Brand;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;

import java.util.ArrayList;
import java.util.List;

public class Model_List extends AppCompatActivity {
    GridView gridView;

    List<GS_Mobile_Brand> list = new ArrayList<>();
    List<GS_Mobile_Brand> list1 = new ArrayList<>();
    /**
     * These three lists run in parallel: entry i of the names, images and ids describes the same
     * model.
     */
    ArrayList<String> brand_item_specification_name;
    ArrayList<String> brand_image;
    ArrayList<String> brand_item_specification_id;
    String brand_item_id_value, get_brand_name_for_set_icon, brand_name;
    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_brand_item_specification);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Select Model</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        // setStatusBarColor needs API 21 and the light status bar flag needs API 23, hence the
        // nested checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // Only For M devices and above
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        // These empty lists are replaced just below. A missing extra leaves the field null.
        brand_item_specification_name = new ArrayList<>();
        brand_image = new ArrayList<>();
        brand_item_specification_id = new ArrayList<>();


        Intent intent = getIntent();
        brand_item_specification_name = intent.getStringArrayListExtra("brand_item_specification_name");
        brand_image = intent.getStringArrayListExtra("brand_image");
        brand_item_specification_id = intent.getStringArrayListExtra("brand_item_specification_id");
        get_brand_name_for_set_icon = intent.getStringExtra("brand_name_for_set_icon");
        brand_name = intent.getStringExtra("brand_name");

//provide reference of grid view
        gridView = (GridView) findViewById(R.id.grid);

        // Without a connection the grid gets no adapter and stays empty. The check is not repeated
        // when the connection comes back.
        if (InternetConnection.checkConnection(this)) {

            getListData();
        } else {

            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        //set listener to Items of grid view
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {

                // The connection is checked again at tap time because it may have changed since
                // onCreate. An offline tap only shows a toast.
                if (InternetConnection.checkConnection(Model_List.this)) {

                    GS_Mobile_Brand gs_mobile_brand = (GS_Mobile_Brand) gridView.getItemAtPosition(i);

                    String model_id = gs_mobile_brand.getMobile_brand_id();

                    // The chosen model name goes into a shared static field rather than an extra.
                    PublicVariables.BRAND_SERIES = gs_mobile_brand.getMobile_brand_name();

                    Intent iv = new Intent(Model_List.this, Variant_List.class);
                    // Concatenating with "" turns a null id or brand into the text "null" instead
                    // of a null extra.
                    iv.putExtra("item_specification_id", "" + model_id);
                    iv.putExtra("brand_name", "" + brand_name);
                    Animation.overridePendingTransitionEnter(Model_List.this);
                    startActivity(iv);
                    // finish drops this screen from the back stack, so backing out of Variant_List
                    // does not return here.
                    finish();

                } else {

                    Toast.makeText(Model_List.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Builds one item per name, using the same index into the image and id lists. Those lists must
     * therefore be at least as long as the names list; for example, 3 names need 3 images and 3
     * ids. With a null names list the loop is skipped, and an empty grid still gets its adapter.
     */
    private void getListData() {
        GS_Mobile_Brand gs_mobile_brand;
        if (brand_item_specification_name != null) {
            for (int i = 0; i < brand_item_specification_name.size(); i++) {
                gs_mobile_brand = new GS_Mobile_Brand(brand_item_specification_name.get(i), brand_image.get(i), brand_item_specification_id.get(i));
                list.add(gs_mobile_brand);
            }
        }

//create object for Adapter and provide list as resource
//set adapter to grid view
        gridView.setAdapter(new Adapter_Selected_Series(Model_List.this, list, brand_name));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Animation.overridePendingTransitionExit(Model_List.this);
                Model_List.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animation.overridePendingTransitionExit(Model_List.this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The receiver instance is kept in a field so onStop can unregister exactly what was
        // registered here.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        this.registerReceiver(receiver, filter);

    }

    @Override
    protected void onStop() {
        super.onStop();

        // This pairs with the registration in onStart. Unregistering a receiver that was never
        // registered throws, so the two calls must stay in matching lifecycle callbacks.
        this.unregisterReceiver(receiver);
    }
}
