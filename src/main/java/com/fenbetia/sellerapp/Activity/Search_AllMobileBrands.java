/*
 * Shows a searchable list of devices fetched from the server and opens a device's specification
 * screen when a row is tapped. onCreate builds the toolbar and RecyclerView, then, if a connection
 * is found, getAllBrandsNew loads the list asynchronously and installs the adapter only when the
 * response arrives. Until then mAdapter is null, so the SearchView built in onCreateOptionsMenu
 * drops typed queries; after that, each query change goes to the adapter's filter. The adapter
 * reports taps back through onItemSelected, which this activity implements. A connectivity
 * receiver is registered in onStart and removed in onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.app.SearchManager;
import android.content.Context;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.Brand_Adapter.Adapter_Search_All_Mobile_Brands;
import com.fenbetia.sellerapp.Brands.Model_List;
import com.fenbetia.sellerapp.Brands.Specification_Details;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_SearchMobileItems_New;
import com.fenbetia.sellerapp.Getter_Setter.JR_BrandListData;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Recyclerview.MyDividerItemDecoration;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the adapter's listener interface so the adapter created in getAllBrandsNew can call
 * onItemSelected on this activity directly.
 */
public class Search_AllMobileBrands extends AppCompatActivity implements Adapter_Search_All_Mobile_Brands.BrandSearchAdapterListener {
    private RecyclerView recyclerView;
    private Adapter_Search_All_Mobile_Brands mAdapter;
    /**
     * Parallel lists replaced by the server response in getAllBrandsNew; entry i of each list
     * describes the same device, and the length of item_id sets how many rows are built.
     */
    ArrayList<String> item_id;
    ArrayList<String> item_name;
    ArrayList<String> item_image;

    ArrayList<String> b_item;
    ArrayList<String> b_item_id;
    ArrayList<String> b_image;
    ArrayList<String> b_name;
    /**
     * Rows handed to the adapter; filled once by getAllBrandsNew, while the adapter's filter
     * narrows what is actually displayed.
     */
    private List<GS_SearchMobileItems_New> searchList;
    Adapter_Search_All_Mobile_Brands.BrandSearchAdapterListener mListener_;
    private SearchView searchView;
    private NetworkChangeReceiver receiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_mobile_brands);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Status bar colouring needs API 21, and the light-status-bar flag, which draws dark
        // status icons over the light colour set below, needs API 23, hence the nested version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Tints the back arrow with colorPrimaryDark before installing it as the up indicator.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Html.fromHtml turns the inline markup into a black, small-sized title.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Search your device</small></font>"));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        searchList = new ArrayList<>();

        b_item = new ArrayList<>();
        b_item_id = new ArrayList<>();
        b_image = new ArrayList<>();
        b_name = new ArrayList<>();
        item_id = new ArrayList<>();
        item_name = new ArrayList<>();
        item_image = new ArrayList<>();
        mListener_ = this;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 0));

        // Without a connection no request is made and nothing in this activity retries it, so the
        // list stays empty and search has no effect for the life of this screen.
        if (InternetConnection.checkConnection(this)) {
            getAllBrandsNew (this);
        }else {
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches every device from the seller API and builds the list; the parameter is this
     * activity, passed on as the adapter's listener. The progress view is shown before the call is
     * queued and hidden first thing in both onResponse and onFailure, so it is taken down however
     * the call ends.
     */
    private void getAllBrandsNew(final Search_AllMobileBrands brandSearchAdapterListener) {
        // Create an instance of retrofit
        Call<JR_BrandListData> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getAllBrandListDataNew();
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(Call<JR_BrandListData> call, retrofit2.Response<JR_BrandListData> response) {
                ProgressingData.hideProgressingView(Search_AllMobileBrands.this);
                // The body is turned back into JSON only for the debug log; Gson writes a null
                // body as "null".
                String val = new Gson().toJson(response.body());
                Log.d("Response : ", val + "");
                // A null body, as Retrofit gives for an error status, leaves searchList empty and
                // sets no adapter.
                if (response.body() != null) {
                    item_id = response.body().getItem_id();
                    item_name = response.body().getItem_name();
                    item_image = response.body().getItem_image();

                    // Loops over the length of item_id and reads the same index from the other two
                    // lists, so item_name and item_image must hold at least as many entries; for
                    // example 3 ids give 3 rows, while a name list of 2 would throw
                    // IndexOutOfBoundsException at i = 2.
                    for (int i = 0; i < item_id.size(); i++) {
                        GS_SearchMobileItems_New searchItem = new GS_SearchMobileItems_New();
                        String new_item_id = item_id.get(i);
                        String new_item_name = item_name.get(i);
                        String new_item_image = item_image.get(i);

                        searchItem.setItem_id(new_item_id);
                        searchItem.setItem_name(new_item_name);
                        searchItem.setItem_image(new_item_image);
                        searchList.add(searchItem);
                    }

                    // The adapter is created only here, once data exists, which is why the query
                    // listener must check mAdapter for null.
                    mAdapter = new Adapter_Search_All_Mobile_Brands(Search_AllMobileBrands.this, searchList, brandSearchAdapterListener);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JR_BrandListData> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", t.getMessage() + "");
                ProgressingData.hideProgressingView(Search_AllMobileBrands.this);
            }
        });
    }

    /**
     * Inflates the search menu and wires its SearchView to the adapter's filter; returning true
     * makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The action_search item in menu_main must carry an androidx SearchView as its action
        // view, or this cast fails.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        // Links the view to the searchable configuration declared for this activity in the
        // manifest.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field take the full toolbar width instead of its default
        // maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(query);
                }
                // Returning false lets SearchView carry out its default submit action after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (mAdapter != null) {
                    // Filtering on every change narrows the list as the user types; Android's
                    // Filter does the work off the main thread and publishes results back to the
                    // adapter.
                    mAdapter.getFilter().filter(query);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no break, so after the up button triggers a back press the item still reaches
        // the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the adapter when a row is tapped. Sends the row's name as "variant_name", its id
     * as "m_name" and "from_search" as "en_dis_variant" to Specification_Details, then finishes so
     * back from that screen does not return to this list.
     */
    @Override
    public void onItemSelected(GS_SearchMobileItems_New item) {
        if (InternetConnection.checkConnection(this)) {
            String item_id = item.getItem_id();
            String item_name = item.getItem_name();

            Intent i = new Intent(this, Specification_Details.class);
            i.putExtra("variant_name", item_name);
            i.putExtra("m_name", item_id);
            i.putExtra("en_dis_variant", "from_search");
            Animation.overridePendingTransitionEnter(this);
            startActivity(i);
            finish();
        } else {
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the models of one brand and opens Model_List when there are any. brand_logo is added
     * once per model so the image list has the same length as the name list; for example 4 models
     * give 4 copies of the same logo. The model name and brand are stored in PublicVariables
     * before the next activity starts.
     */
    private void getListMobileBrandItemSpecificationData(final String brand_item_name, final String brand_logo, final String brandId, final String brand) {
        // Create an instance of retrofit
        Call<JR_BrandListData> call = ApiClient.getClient().create(ApiInterface.class).getModelListData(brandId, "");
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JR_BrandListData>() {
            @Override
            public void onResponse(Call<JR_BrandListData> call, retrofit2.Response<JR_BrandListData> response) {
                ProgressingData.hideProgressingView(Search_AllMobileBrands.this);
                String val = new Gson().toJson(response.body());
                Log.d("Response : ", val + "");
                if (response.body() != null) {
                    ArrayList<String> brand_item_specifications = new ArrayList<String>();
                    ArrayList<String> brand_images = new ArrayList<String>();
                    ArrayList<String> brand_item_specification_ids = new ArrayList<String>();
                    brand_item_specifications = response.body().getItem_specification();
                    brand_item_specification_ids = response.body().getItem_specification_id();
                    for (int i = 0; i < brand_item_specifications.size(); i++) {
                        brand_images.add(brand_logo);
                    }
                    // An empty model list shows a toast instead of opening an empty screen.
                    if(brand_item_specifications.size()!=0){
                        PublicVariables.BRAND_MODEL = brand_item_name;
                        PublicVariables.BRAND = brand;

                        Intent i = new Intent(Search_AllMobileBrands.this, Model_List.class);
                        i.putExtra("brand_name_for_set_icon", brand);
                        i.putStringArrayListExtra("brand_item_specification_name", brand_item_specifications);
                        i.putStringArrayListExtra("brand_item_specification_id", brand_item_specification_ids);
                        i.putStringArrayListExtra("brand_image", brand_images);
                        Animation.overridePendingTransitionEnter(Search_AllMobileBrands.this);
                        startActivity(i);
                    }else {
                        Toast.makeText(Search_AllMobileBrands.this, "No Data Found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JR_BrandListData> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", t.getMessage() + "");
                ProgressingData.hideProgressingView(Search_AllMobileBrands.this);
            }
        });
    }

    /**
     * A new NetworkChangeReceiver is registered each time the activity becomes visible and removed
     * in onStop, keeping registrations paired across repeated start and stop cycles.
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
        // Removes the instance stored by the matching onStart; the field is overwritten on every
        // start, so only the current registration is undone here.
        this.unregisterReceiver(receiver);
    }
}
