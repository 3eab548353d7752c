/*
 * Shows the districts of one state in a searchable list and routes the user onward once one is
 * picked. onCreate reads the state id, title and entry path from the launching Intent, wires
 * districtList into Adapter_Location, and calls getDistrictList only when a connection check
 * passes. The Retrofit callback then fills that shared list and refreshes the adapter, while the
 * SearchView built in onCreateOptionsMenu pushes each query into the adapter's filter. The entry
 * path in activity_data decides both where back navigation goes and where a selection goes. A
 * NetworkChangeReceiver is registered in onStart and removed in onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Adapter.Adapter_Location;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_Location;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.Login_SignUp.Login;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationSearch extends AppCompatActivity implements Adapter_Location.LocationsAdapterListener {

    /**
     * Backing list handed to the adapter in onCreate; getDistrictList appends to this same
     * instance, so it must not be replaced after the adapter is built.
     */
    private List<GS_Location> districtList;
    private RecyclerView recyclerView;
    private Adapter_Location mAdapter;
    ArrayList<String> district_id,stateID_List, district_name;
    private NetworkChangeReceiver receiver;
    String state_id;
    /**
     * Shown in the toolbar as "Search (<title>) "; onCreate overwrites this empty default with the
     * "district_name" extra.
     */
    String state_title= "";
    ApiInterface apiService;
    private SearchView searchView;
    /**
     * Entry path from the "activity" extra; "From_Home" selects the home-side routes, and any
     * other value selects the splash and login routes.
     */
    String activity_data= "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);

        // The status bar colour needs Lollipop, while the light-status-bar flag (dark icons on the
        // pale bar) needs Marshmallow, hence the nested check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }
        apiService = ApiClient.New_Seller_getClient().create(ApiInterface.class);

        Intent intent = getIntent();
        state_id = intent.getStringExtra("state_id");
        state_title = intent.getStringExtra("district_name");
        activity_data = intent.getStringExtra("activity");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Search ("+state_title+") ");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        districtList = new ArrayList<>();
        district_name = new ArrayList<>();
        mAdapter = new Adapter_Location(this, districtList,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Without a connection no request is made, so the list is left empty and only a toast
        // explains why.
        boolean connection = InternetConnection.checkConnection(LocationSearch.this);
        if (connection == true) {
            getDistrictList(state_id);
        }
        else{
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case android.R.id.home:{
                // Runs the framework back action directly, which skips this class's onBackPressed
                // and its search-collapse check. It then opens State_Location with the entry path
                // passed on: "From_Home" stays "From_Home", and anything else becomes
                // "From_Splash".
                super.onBackPressed();
                if(activity_data.equals("From_Home")){
                    Intent intent = new Intent(LocationSearch.this, State_Location.class);
                    intent.putExtra("activity","From_Home");
                    startActivity(intent);
                    Animation.overridePendingTransitionExit(LocationSearch.this);
                    finish();
                }
                else{
                    Intent intent = new Intent(LocationSearch.this, State_Location.class);
                    intent.putExtra("activity","From_Splash");
                    startActivity(intent);
                    Animation.overridePendingTransitionExit(LocationSearch.this);
                    finish();
                }

            }

        }
        // Reached for every item, including home after the redirect above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the districts for state_id asynchronously. A progress view is shown before the call
     * is enqueued and is hidden first thing in both callbacks, so it does not stay up after a
     * reply or a failure.
     */
    private  void getDistrictList(String state_id){

        Call<List<JsonResponse>> call = apiService.getDistrictListData(state_id);
        ProgressingData.showProgressingView( LocationSearch.this);
        call.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>>call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView( LocationSearch.this);
                // The body is re-serialised only for logging; a null body is logged as the text
                // "null".
                String res = new Gson().toJson(response.body());
                Log.d("Response : ", ""+res);
                // A null body (for example on an error status) or an empty list leaves the screen
                // unchanged, with no message to the user.
                if (response.body()!= null) {
                    ArrayList<JsonResponse>districts=(ArrayList<JsonResponse>)response.body();
                    if(districts.size()!=0){
                        // Each server record is copied field by field into a GS_Location. For
                        // example, three records give three rows, shown by the single notify after
                        // the loop.
                        for (int i = 0; i < districts.size(); i++) {
                            GS_Location district = new GS_Location();
                            String list_state_id = districts.get(i).getState_id();
                            String list_district_name = districts.get(i).getDistrict_name();
                            String list_district_id = districts.get(i).getDistrict_id();

                            district.setName(list_district_name);
                            district.setDistrict_id(list_district_id);
                            district.setState_id(list_state_id);
                            // districtList is the same list the adapter was built with, so
                            // appending here and then notifying is enough to show the rows.
                            districtList.add(district);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }



            }

            @Override
            public void onFailure(Call<List<JsonResponse>>call, Throwable t) {
                // On a network or parsing failure the list is left as it was, and the user is
                // asked to try again by hand.
                Log.d("RETROFIT_ERROR", ""+t.getMessage());
                ProgressingData.hideProgressingView( LocationSearch.this);
                Toast.makeText(LocationSearch.this, "Please Try again!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * ORs the light-status-bar flag into the view's existing flags so that other system-UI flags
     * survive, then sets the bar colour; both happen only from Marshmallow up.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.parseColor("#bf5d1e"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        // Ties the SearchView to this activity's searchable configuration, as returned by the
        // SearchManager.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // An unbounded max width lets the expanded search field span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Both submit and every keystroke feed the adapter's filter, so the list narrows
                // as the user types. Returning false leaves SearchView's default handling in
                // place.
                mAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                mAdapter.getFilter().filter(query);
                return false;
            }
        });


        return true;
    }

    @Override
    public void onBackPressed() {
        // An expanded search field is collapsed first and the back press is consumed. searchView
        // is only assigned in onCreateOptionsMenu, so this relies on the menu having been created.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }

        // Otherwise this mirrors the toolbar home route: back to State_Location with the entry
        // path passed on.
        super.onBackPressed();
        if(activity_data.equals("From_Home")){
            Intent intent = new Intent(LocationSearch.this, State_Location.class);
            intent.putExtra("activity","From_Home");
            startActivity(intent);
            Animation.overridePendingTransitionExit(LocationSearch.this);
            finish();
        }
        else{
            Intent intent = new Intent(LocationSearch.this, State_Location.class);
            intent.putExtra("activity","From_Splash");
            startActivity(intent);
            Animation.overridePendingTransitionExit(LocationSearch.this);
            finish();
        }
    }

    @Override
    public void onLocationSelected(GS_Location location) {
        // The destination depends only on how this screen was entered. From home it returns to
        // HomeActivity; otherwise it continues to Login tagged "From_Location". Either way this
        // screen finishes.
        if(activity_data.equals("From_Home")){
            startActivity(new Intent(LocationSearch.this, HomeActivity.class));
            Animation.overridePendingTransitionEnter(LocationSearch.this);
            finish();
        }
        else{
            Intent intent = new Intent(LocationSearch.this, Login.class);
            intent.putExtra("activity","From_Location");
            startActivity(intent);
            Animation.overridePendingTransitionEnter(LocationSearch.this);
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Connectivity broadcasts are heard only while the screen is visible. Registration here is
        // paired with unregisterReceiver in onStop, and a fresh receiver is created on each start.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
