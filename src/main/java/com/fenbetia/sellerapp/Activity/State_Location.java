/*
 * Shows a two-column grid of states fetched from the server and passes the chosen state on to the
 * location search screen. onCreate sets up the toolbar and status bar, reads the "activity" extra
 * that names the screen it came from, and attaches the adapter to an empty list. It requests the
 * state list only when a connection check passes, and the asynchronous callback fills that shared
 * list and refreshes the adapter. A tap reads the tapped row's id from the same list. Back and Up
 * both route by the stored origin value, and a connectivity receiver is registered in onStart and
 * removed in onStop.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Adapter.Adapter_State;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.GS_States;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.Listener.RecyclerTouchListener;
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

public class State_Location extends AppCompatActivity {
    /**
     * Backing list shared by the adapter, the network callback and the tap handler; it is read by
     * grid position, so any change to it must be followed by notifyDataSetChanged to keep
     * positions and indices in step.
     */
    private List<GS_States> statesList = new ArrayList<GS_States>();
    private Adapter_State mAdapter;
    ArrayList<String> andhra_districts;
    ArrayList<String> karnataka_dist;
    ArrayList<String> kerala_dist;
    ArrayList<String> puducherry_dist;
    ArrayList<String> tamilnadu_dist;
    ArrayList<String> telungana_dist;
    /**
     * Origin marker read from the launching intent and compared with equals in onBackPressed and
     * onOptionsItemSelected, so every caller is expected to supply the "activity" extra.
     */
    String activity_data = "";
    /**
     * A new receiver is created in each onStart and unregistered in onStop, so the two calls must
     * stay paired.
     */
    private NetworkChangeReceiver receiver;
    ArrayList<String> state_id;
    ArrayList<String> district_name;
    ArrayList<String> district_id;
    /**
     * Built once in onCreate; getStateList relies on it being set before the request is made.
     */
    ApiInterface apiService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state__location);

        //set the Actionbar title and image
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable icon = ContextCompat.getDrawable(State_Location.this,R.drawable.back_arrow);
        // SRC_ATOP keeps the arrow's shape but replaces its pixels with the primary dark colour.
        icon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP );
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The font tag draws the title black and at a smaller size, because Html.fromHtml turns
        // the markup into styled text.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>"+"Select State"+ "</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));

        // Colouring the status bar needs API 21, and the light status bar flag (dark icons on the
        // pale bar) needs API 23, which is why the checks are nested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        //retrofit service
        apiService =
                ApiClient.New_Seller_getClient().create(ApiInterface.class);

        //get the data from intent
        Intent data = getIntent();
        activity_data =data.getStringExtra("activity");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The adapter wraps this same list instance, so entries appended later appear after
        // notifyDataSetChanged without creating a new adapter.
        mAdapter = new Adapter_State(statesList);
        // Two columns per row.
        RecyclerView.LayoutManager grid_la = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(grid_la);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        //network checking
        if(InternetConnection.checkConnection(State_Location.this)){
            getStateList();
        }else {
            Toast.makeText(State_Location.this,"No internet connection found. Check your connection!",Toast.LENGTH_SHORT).show();
        }

        andhra_districts = new ArrayList<>();
        karnataka_dist = new ArrayList<>();
        kerala_dist = new ArrayList<>();
        puducherry_dist = new ArrayList<>();
        tamilnadu_dist = new ArrayList<>();
        telungana_dist = new ArrayList<>();
        state_id = new ArrayList<>();
        district_id = new ArrayList<>();
        district_name = new ArrayList<>();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                //pass the selected state on to the location search
                if(InternetConnection.checkConnection(State_Location.this)) {
                    // The position indexes straight into statesList, which is the list the adapter
                    // renders, so grid order and list order match.
                    String states_id = statesList.get(position).getStates_id();
                    Intent intent = new Intent(State_Location.this, LocationSearch.class);
                    intent.putExtra("state_id", states_id);
                    // The server id chooses a display name that is sent as district_name. Ids
                    // outside 1 to 12 add no such extra, so the next screen then gets only
                    // state_id. Each test is a separate if, but the ids are distinct, so at most
                    // one matches.
                    if (states_id.equals("1")) {
                        intent.putExtra("district_name", "Tamil Nadu");

                    }
                    if (states_id.equals("2")) {
                        intent.putExtra("district_name", "Kerala");

                    }
                    if (states_id.equals("3")) {
                        intent.putExtra("district_name", "Andhra pradesh");

                    }

                    if (states_id.equals("4")) {
                        intent.putExtra("district_name", "Karnataka");
                    }
                    if (states_id.equals("5")) {
                        intent.putExtra("district_name", "Puducherry");
                    }
                    if (states_id.equals("6")) {
                        intent.putExtra("district_name", "Telungana");

                    }
                    if (states_id.equals("7")) {
                        intent.putExtra("district_name", "Maharashtra");

                    }
                    if (states_id.equals("8")) {
                        intent.putExtra("district_name", "Rajasthan");

                    }
                    if (states_id.equals("9")) {
                        intent.putExtra("district_name", "Gujarat");

                    }
                    if (states_id.equals("10")) {
                        intent.putExtra("district_name", "Haryana");

                    }
                    if (states_id.equals("11")) {
                        intent.putExtra("district_name", "Uttar Pradesh");

                    }
                    if (states_id.equals("12")) {
                        intent.putExtra("district_name", "Delhi");

                    }
                    // Passes the origin marker on unchanged; finish then takes this screen off the
                    // back stack, so Back from the search screen does not return here.
                    intent.putExtra("activity", activity_data);
                    startActivity(intent);
                    Animation.overridePendingTransitionEnter(State_Location.this);
                    finish();
                }else{
                    Toast.makeText(State_Location.this,"No internet connection found. Check your connection!",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }



    /**
     * Adds six fixed names through the single-argument GS_States constructor and refreshes the
     * grid; onCreate fills the list from the server instead.
     */
    private void prepareStateData() {
        GS_States state = new GS_States("Andhra Pradhesh");
        statesList.add(state);

        state = new GS_States("Karnataka");
        statesList.add(state);

        state = new GS_States("Kerala");
        statesList.add(state);

        state = new GS_States("Puducherry");
        statesList.add(state);

        state = new GS_States("Tamil Nadu");
        statesList.add(state);

        state = new GS_States("Telungana");
        statesList.add(state);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Enqueues the request asynchronously; the progress view shown here is hidden in both
     * onResponse and onFailure, so every outcome clears it.
     */
    private void getStateList(){
        Call<List<JsonResponse>> call = apiService.getStateListData();
        ProgressingData.showProgressingView(State_Location.this);
        call.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>> call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(State_Location.this);
                Log.d("Response : ",""+new Gson().toJson(response.body()));
                // A null body, for example after an error status, or an empty array leaves the
                // list and the grid unchanged; new entries are added after any that are already
                // there.
                if(response.body()!=null){
                    // The cast relies on Gson building List results as ArrayList, which is its
                    // default.
                    ArrayList<JsonResponse> listData = (ArrayList<JsonResponse>) response.body();
                        if(listData.size()!=0){
                            for(int i = 0 ; i <listData.size();i++){
                                String id = listData.get(i).getState_id();
                                String name = listData.get(i).getState_name();
                                GS_States state = new GS_States(id,name);
                                statesList.add(state);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                }
            }

            @Override
            public void onFailure(Call<List<JsonResponse>> call, Throwable t) {
                // On a transport or parsing failure only the message is logged, and the grid stays
                // as it was.
                Log.d("RETROFIT_ERROR", ""+t.getMessage());
                ProgressingData.hideProgressingView(State_Location.this);
            }
        });
    }

    /**
     * super.onBackPressed runs first and finishes this activity; the origin marker then picks the
     * next screen: home for "From_Home", the city list for any other value.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if(activity_data.equals("From_Home")){
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            Animation.overridePendingTransitionExit(this);
            finish();
        }else{
            Intent intent = new Intent(this, City_List.class);
            startActivity(intent);
            Animation.overridePendingTransitionExit(this);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up mirrors Back, but the city list branch also sends "From_Splash" as that screen's
            // origin, and the home branch uses the enter animation; the superclass result is still
            // returned after finish.
            case android.R.id.home:
                if(activity_data.equals("From_Home")){
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    Animation.overridePendingTransitionEnter(this);
                    finish();
                }else{
                    Intent intent = new Intent(this, City_List.class);
                    intent.putExtra("activity","From_Splash");
                    startActivity(intent);
                    Animation.overridePendingTransitionExit(this);
                    finish();
                }

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Listens for connectivity change broadcasts only while the screen is between onStart and
        // onStop.
        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver=new NetworkChangeReceiver();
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
