/*
 * Lists eight fixed gadget categories, each with an icon, and opens the brand screen for the one
 * the user taps. Labels in data and drawable ids in data_icon are parallel lists paired by index.
 * fillGadgetList turns each pair into a GS_MoreGadgets row in gadgetsList, the same list already
 * handed to Adapter_MoreGadgets. The adapter reports taps back through onGadgetsSelected, which
 * matches the label to a brand activity and passes the label on as "brand_name". This screen is
 * not finished when a brand screen opens, so back returns to it.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Adapter.Adapter_MoreGadgets;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brands.Brand_List;
import com.fenbetia.sellerapp.Brands.FourWheeler_Brands;
import com.fenbetia.sellerapp.Brands.GamingConsoles_Brands;
import com.fenbetia.sellerapp.Brands.Laptop_Brands;
import com.fenbetia.sellerapp.Brands.Tablet_Brands;
import com.fenbetia.sellerapp.Brands.Tv_Brands;
import com.fenbetia.sellerapp.Brands.TwoWheeler_Brands;
import com.fenbetia.sellerapp.Brands.iMac_Brands;
import com.fenbetia.sellerapp.Getter_Setter.GS_MoreGadgets;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Recyclerview.MyDividerItemDecoration_Full;

import java.util.ArrayList;
import java.util.List;

public class More_Gadgets extends AppCompatActivity implements Adapter_MoreGadgets.MoreGadgetsAdapterListener{

    /**
     * Category labels. The same strings are compared in onGadgetsSelected, so renaming one here
     * needs the matching branch changed too.
     */
    ArrayList<String> data;
    /**
     * Drawable ids in the same order as data; index i gives the icon for label i.
     */
    ArrayList<Integer> data_icon = new ArrayList<>();
    /**
     * Shared with the adapter; it is filled after the adapter is built and then refreshed.
     */
    private List<GS_MoreGadgets> gadgetsList;
    private RecyclerView recyclerView;
    String state_title= "";
    private Adapter_MoreGadgets mAdapter;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_gadgets);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Select Gadget");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        data = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        gadgetsList = new ArrayList<>();
        data.add("Mobile");
        data.add("Laptop");
        data.add("Tablet");
        data.add("TV");
        data.add("iMac");
        data.add("Gaming Console");
        data.add("Two Wheeler");
        data.add("Four Wheeler");
        data_icon.add(R.drawable.twotone_smartphone_24_copy);
        data_icon.add(R.drawable.twotone_laptop_24_copy);
        data_icon.add(R.drawable.twotone_tablet_24_copy);
        data_icon.add(R.drawable.twotone_tv_24_copy);
        data_icon.add(R.drawable.twotone_laptop_mac_24);
        data_icon.add(R.drawable.twotone_gamepad_24);
        data_icon.add(R.drawable.twotone_directions_bike_24);
        data_icon.add(R.drawable.twotone_directions_car_24);
        mAdapter = new Adapter_MoreGadgets(this, gadgetsList,this);
        // Any attached view can carry the window's system-UI flags, so the RecyclerView is used
        // here to set the light status bar.
        whiteNotificationBar(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItemDecoration_Full(this, LinearLayoutManager.VERTICAL, 0));
        recyclerView.setAdapter(mAdapter);
        fillGadgetList();
    }

    private void fillGadgetList() {

        // The loop runs over data.size() and reads data_icon at the same index, so data_icon needs
        // at least as many entries as data. Both hold eight here, which gives eight rows.
        if (data!= null && data_icon!= null) {
            for (int i = 0; i < data.size(); i++) {
                GS_MoreGadgets gadgets = new GS_MoreGadgets();
                String label = data.get(i);

                // adding gadget to gadgets list
                gadgets.setMore_text(label);
                gadgets.setMore_icons(data_icon.get(i));
                gadgetsList.add(gadgets);
            }
        }

        // One refresh after all rows are added, rather than one per row.
        mAdapter.notifyDataSetChanged();
    }

    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.parseColor("#bf5d1e"));
        }
    }

    @Override
    public void onGadgetsSelected(GS_MoreGadgets gadget) {
        // These are independent checks rather than else-if. Since the eight labels all differ, at
        // most one branch opens a screen, and an unknown label opens none. Mobile goes to
        // Brand_List, and each other category goes to its own brand activity.
        if(gadget.getMore_text().equals("Mobile")){
            Intent intent = new Intent(More_Gadgets.this, Brand_List.class);
            intent.putExtra("brand_name", "Mobile");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("Laptop")){
            Intent intent = new Intent(More_Gadgets.this, Laptop_Brands.class);
            intent.putExtra("brand_name", "Laptop");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("Tablet")){
            Intent intent = new Intent(More_Gadgets.this, Tablet_Brands.class);
            intent.putExtra("brand_name", "Tablet");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("TV")){
            Intent intent = new Intent(More_Gadgets.this, Tv_Brands.class);
            intent.putExtra("brand_name", "TV");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("iMac")){
            Intent intent = new Intent(More_Gadgets.this, iMac_Brands.class);
            intent.putExtra("brand_name", "iMac");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("Gaming Console")){
            Intent intent = new Intent(More_Gadgets.this, GamingConsoles_Brands.class);
            intent.putExtra("brand_name", "Gaming Console");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("Two Wheeler")){
            Intent intent = new Intent(More_Gadgets.this, TwoWheeler_Brands.class);
            intent.putExtra("brand_name", "Two Wheeler");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
        if(gadget.getMore_text().equals("Four Wheeler")){
            Intent intent = new Intent(More_Gadgets.this, FourWheeler_Brands.class);
            intent.putExtra("brand_name", "Four Wheeler");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(this);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:{
                // Finishes first, then sets the exit transition; the event still falls through to
                // the superclass.
                finish();
                Animation.overridePendingTransitionExit(More_Gadgets.this);
            }


        }
        return super.onOptionsItemSelected(item);
    }


}
