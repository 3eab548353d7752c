/*
 * Collects pickup details for a device sale and submits them as one order. onCreate reads the
 * quote fields from the launching intent, prefills name, phone and email from the preferences, and
 * starts the state list request. Choosing a state clears the city and fetches that state's cities,
 * while the two spinner listeners keep state and city set to a chosen name or to empty. The order
 * button runs checkValidation, which calls placeOrder only when every check passes and a
 * connection exists. All three network calls run asynchronously, with the ProgressingData overlay
 * shown before each one and hidden in both of its callbacks.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.Other.Patterns;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pickup form: the seller's contact details (prefilled from the preferences), address, state,
 * city, pincode and pickup time. Placing the order sends them with the quote passed on by
 * Device_Details_Final, then returns to HomeActivity.
 */
public class Details_for_Deivce_PickUp extends AppCompatActivity {

    /**
     * Form fields. checkValidation trims each one before checking it.
     */
    EditText p_name, p_phone, p_email, p_address, p_pincode, p_time;
    Spinner state_spinner, city_spinner;
    /**
     * Opened in onCreate for the prefill and read again in placeOrder for the seller id.
     */
    SharedPreferences shared;
    /**
     * Index 0 of each list is the placeholder row, so a spinner position indexes its lists directly.
     */
    ArrayList<String> state_name, state_code_id, city_name;
    /**
     * Selected state and city names, where empty means nothing is chosen; that is exactly what
     * checkValidation tests. Each spinner listener writes one of them, and a new state selection
     * resets city.
     */
    String state = "", city = "";
    /**
     * Quote values from the launching intent, passed unchanged to the order request. An extra that
     * the intent lacks stays null.
     */
    String itemid, final_selling_price_pc, device_price_pc, promo_code, promo_value;
    String defect_id_list, acc_id_list, age_id_list, quality_id_list;
    /**
     * A new receiver is created in every onStart and unregistered in onStop.
     */
    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_for_deivce_pickup);

        // Toolbar setup: a back arrow tinted with the dark primary colour, and a small black title
        // on a white background.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Pickup Details</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));
        // setStatusBarColor needs API 21 and the light status bar flag needs API 23, hence the two
        // checks. The flag switches to dark status icons to suit the light grey bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        Intent intent = getIntent();
        itemid = intent.getStringExtra("itemid");
        final_selling_price_pc = intent.getStringExtra("final_selling_price_pc");
        device_price_pc = intent.getStringExtra("device_price_pc");
        promo_code = intent.getStringExtra("promo_code");
        promo_value = intent.getStringExtra("promo_value");
        defect_id_list = intent.getStringExtra("defect_id_list");
        acc_id_list = intent.getStringExtra("acc_id_list");
        age_id_list = intent.getStringExtra("age_id_list");
        quality_id_list = intent.getStringExtra("quality_id_list");

        p_name = findViewById(R.id.p_name);
        p_phone = findViewById(R.id.p_phone);
        p_email = findViewById(R.id.p_email);
        p_address = findViewById(R.id.p_address);
        p_pincode = findViewById(R.id.p_pincode);
        p_time = findViewById(R.id.p_time);
        state_spinner = findViewById(R.id.state_spinner);
        city_spinner = findViewById(R.id.city_spinner);
        Button place_order = findViewById(R.id.place_order);

        // Each contact field falls back to an empty string when its key was never saved, which
        // leaves the field blank for the seller to fill.
        shared = getSharedPreferences(SharedPrefVariables.MY_PREFS, MODE_PRIVATE);
        p_name.setText(shared.getString(SharedPrefVariables.S_NAME, ""));
        p_phone.setText(shared.getString(SharedPrefVariables.S_MOBILENUMBER, ""));
        p_email.setText(shared.getString(SharedPrefVariables.S_EMAIL, ""));

        state_name = new ArrayList<>();
        state_code_id = new ArrayList<>();
        city_name = new ArrayList<>();

        state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so picking it leaves state empty and fetches
                // nothing. Any change of state invalidates the old city, so city and its list are
                // cleared first.
                state = position > 0 ? state_name.get(position) : "";
                city = "";
                city_name.clear();
                // Detaching the adapter stops the spinner from showing rows of the cleared list
                // until the new cities arrive.
                city_spinner.setAdapter(null);
                if (position > 0) {
                    // The code at the same index in state_code_id identifies the state to the city
                    // request. For example, position 3 sends state_code_id.get(3).
                    getRegion_CityList(state_code_id.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at index 0 of city_name maps the first row back to an empty
                // city.
                city = position > 0 ? city_name.get(position) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Without a connection no state list is loaded. State then stays empty, so checkValidation
        // rejects every order from this screen.
        if (InternetConnection.checkConnection(this)) {
            getRegion_StateList();
        } else {
            Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
    }

    /**
     * Runs every check rather than stopping at the first one, so each bad field shows its own
     * error at once. isError collects the overall result.
     */
    private void checkValidation() {
        String name = p_name.getText().toString().trim();
        String phone = p_phone.getText().toString().trim();
        String email = p_email.getText().toString().trim();
        String address = p_address.getText().toString().trim();
        String pincode = p_pincode.getText().toString().trim();
        String time = p_time.getText().toString().trim();
        boolean isError = false;

        // A name needs at least two characters after trimming. For example, " A " trims to "A" and
        // fails.
        if (name.length() < 2) {
            p_name.setError("Please enter your name!");
            isError = true;
        }
        // Patterns decides which phone, email and pincode formats are accepted.
        if (!Patterns.isValid_Phone(phone)) {
            p_phone.setError("Please enter valid Mobile number!");
            isError = true;
        }
        if (!Patterns.isValid_Email(email)) {
            p_email.setError("Please enter valid email!");
            isError = true;
        }
        if (address.isEmpty()) {
            p_address.setError("Please enter pickup address!");
            isError = true;
        }
        if (!Patterns.isValid_PinCode(pincode)) {
            p_pincode.setError("Please enter valid pincode!");
            isError = true;
        }
        if (time.isEmpty()) {
            p_time.setError("Please enter pickup date and time!");
            isError = true;
        }
        // Both spinners share one toast, and a missing state is reported first. So with a state
        // chosen but no city, the seller sees "Please select City!".
        if (state.isEmpty() || city.isEmpty()) {
            Toast.makeText(this, state.isEmpty() ? "Please select State!" : "Please select City!", Toast.LENGTH_SHORT).show();
            isError = true;
        }
        if (!isError) {
            // Connectivity is checked again at submit time, since it may have changed after
            // onCreate.
            if (InternetConnection.checkConnection(this)) {
                placeOrder(name, phone, email, address, pincode, time);
            } else {
                Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the order. name, phone, email, address, pincode and time are the trimmed form values,
     * and state and city are the spinner names. The rest are the intent extras, plus the seller id
     * from the preferences, which is empty if it was never saved.
     */
    private void placeOrder(String name, String phone, String email, String address, String pincode, String time) {
        String seller_id = shared.getString(SharedPrefVariables.S_ID, "");
        Call<JsonResponse> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getConfirmOrderDataNew(
                itemid, acc_id_list, defect_id_list, age_id_list, quality_id_list, seller_id, name, phone, address,
                city, state, email, time, device_price_pc, final_selling_price_pc, pincode, promo_code, promo_value, "android");
        // Shown before enqueue. It is hidden in onResponse and again in onFailure, so every
        // outcome clears it.
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(Details_for_Deivce_PickUp.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // A null body, as Retrofit gives for an HTTP error status, only hides the progress
                // and leaves the form as it is.
                if (response.body() != null) {
                    // The server's message is shown whether or not the order succeeded. Only
                    // status "1" leaves the screen.
                    Toast.makeText(Details_for_Deivce_PickUp.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus().equals("1")) {
                        Intent itHome = new Intent(Details_for_Deivce_PickUp.this, HomeActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops this form and the earlier
                        // screens from the back stack, so back from HomeActivity does not return
                        // to the submitted form.
                        itHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(itHome);
                        Animation.overridePendingTransitionEnter(Details_for_Deivce_PickUp.this);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // Failures are only logged. The seller sees no message, and the form stays ready
                // to submit again.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Details_for_Deivce_PickUp.this);
            }
        });
    }

    /**
     * Fills state_name and state_code_id in step, putting the placeholder pair at index 0, then
     * binds the spinner. It is called only from onCreate, so both lists start empty.
     */
    private void getRegion_StateList() {
        Call<List<JsonResponse>> call = ApiClient.Admin_getClient().create(ApiInterface.class).getRegion_StateList();
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>> call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(Details_for_Deivce_PickUp.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    state_name.add("--Select State--");
                    // The placeholder code "0" only keeps the indices aligned. The state listener
                    // never sends it, because it skips position 0.
                    state_code_id.add("0");
                    for (JsonResponse r : response.body()) {
                        state_name.add(r.getState_name());
                        state_code_id.add(r.getState_code_id());
                    }
                    state_spinner.setAdapter(new ArrayAdapter<>(Details_for_Deivce_PickUp.this, android.R.layout.simple_spinner_dropdown_item, state_name));
                }
            }

            @Override
            public void onFailure(Call<List<JsonResponse>> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Details_for_Deivce_PickUp.this);
            }
        });
    }

    /**
     * Fetches the districts for one state code. Only names are kept, because the order sends the
     * city by name.
     */
    private void getRegion_CityList(String state_codeId) {
        Call<List<JsonResponse>> call = ApiClient.Admin_getClient().create(ApiInterface.class).getRegion_CityList(state_codeId);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>> call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(Details_for_Deivce_PickUp.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // The state listener cleared city_name just before this request, so the
                    // placeholder lands at index 0.
                    city_name.add("--Select City--");
                    for (JsonResponse r : response.body()) {
                        city_name.add(r.getDistrict_name());
                    }
                    city_spinner.setAdapter(new ArrayAdapter<>(Details_for_Deivce_PickUp.this, android.R.layout.simple_spinner_dropdown_item, city_name));
                }
            }

            @Override
            public void onFailure(Call<List<JsonResponse>> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Details_for_Deivce_PickUp.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The task was cleared on the way here, so back leads to HomeActivity.
        startActivity(new Intent(this, HomeActivity.class));
        Animation.overridePendingTransitionExit(this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the receiver listens only while the
        // screen is visible. The two calls must stay paired, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
