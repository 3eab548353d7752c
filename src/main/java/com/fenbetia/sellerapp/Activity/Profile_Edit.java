/*
 * Lets a seller edit their name, email, mobile number, optional password, state and city, then
 * sends the changes to the server. onCreate fills the text fields from intent extras and starts an
 * async fetch of the state list. Picking a state clears the city lists and fetches that state's
 * cities; picking a city sets the city field. The update button copies the field texts into
 * members and calls checkValidation, which sends the seller id from shared preferences with the
 * form values. When the success message comes back, it saves the returned profile into preferences
 * and closes the screen.
 */
package com.fenbetia.sellerapp.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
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

public class Profile_Edit extends AppCompatActivity {

    EditText seller_MobileNumber, seller_Email, seller_Name,seller_passw;
    Button seller_Update;
    SharedPreferences shared;
    ApiInterface apiService;

    /**
     * state and city start as the sentinels "Select State" and "Select City"; checkValidation
     * compares against these exact strings to tell whether the user has picked a region.
     */
    String phone, email,name="",state="Select State",city="Select City";

    private NetworkChangeReceiver receiver;

    /*Spinner*/
    Spinner spinner1, spinner2,spinner_select_city,spinner_select_state;
    /**
     * Parallel lists indexed by spinner position: entry i of state_name goes with entry i of
     * state_code_id and state_code, and the same holds for the three city lists. Index 0 is always
     * a placeholder whose ids are "0".
     */
    ArrayList<String> state_name,city_name,state_code,state_code_id,city_code_id,citys_state_code_id;
    Animation slideUp;
    View space_view_district;
    LinearLayout district_layout;

    /**
     * Filled from intent extras, so each can be null if the caller did not supply it.
     */
    String  getEmail="",getPhone="",getName="";
    /**
     * Sent as is; an empty password is allowed by validation and still passed to the update call.
     */
    String password="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile__edit);

        // Sets a tinted back arrow, a small black title and a white toolbar background.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#000000\"><small>Edit Profile</small></font>"));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.white_toolbar));
        // The light status bar flag (API 23+) gives dark icons so they stay visible on the light
        // status bar color set below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }


        /*Get prev data*/
        Intent intent=getIntent();
        // Any missing extra is null, so the form below is pre-filled only when all three are
        // present.
        getEmail=intent.getStringExtra("intent_email");
        getPhone=intent.getStringExtra("intent_phone");
        getName=intent.getStringExtra("intent_name");

        // Played on the district views when they are revealed after a state is picked.
        slideUp = AnimationUtils.loadAnimation(Profile_Edit.this, R.anim.visiblity_slide_up);

        space_view_district=(View)findViewById(R.id.space_view_district);
        district_layout = (LinearLayout) findViewById(R.id.district_layout);

        spinner_select_city=(Spinner)findViewById(R.id.district_spinner);
        spinner_select_state=(Spinner)findViewById(R.id.state_spinner);

        state_name = new ArrayList<>();
        state_code = new ArrayList<>();
        state_code_id = new ArrayList<>();
        city_code_id = new ArrayList<>();
        city_name = new ArrayList<>();
        citys_state_code_id = new ArrayList<>();

        // Source of the seller id used in the update call, and destination of the profile returned
        // by the server.
        shared = getSharedPreferences(SharedPrefVariables.MY_PREFS, MODE_PRIVATE);

       // This client is only used for the profile update; the region lists go through a separate
       // admin client created in each fetch method.
       apiService = ApiClient.New_Seller_getClient().create(ApiInterface.class);

        seller_MobileNumber=(EditText)findViewById(R.id.seller_mobileNumber);
        seller_Email=(EditText)findViewById(R.id.seller_email);
        seller_Name=(EditText)findViewById(R.id.seller_name);
        seller_passw=(EditText)findViewById(R.id.seller_passw);


        /*Set data in edittext*/
        if (getEmail!=null && getPhone!=null && getName!=null){
            seller_MobileNumber.setText(getPhone);
            seller_Email.setText(getEmail);
            seller_Name.setText(getName);

            // Selecting all text on focus lets the user overwrite a pre-filled value in one step.
            seller_MobileNumber.setSelectAllOnFocus(true);
            seller_Email.setSelectAllOnFocus(true);
            seller_Name.setSelectAllOnFocus(true);
        }

        seller_Update=(Button)findViewById(R.id.update);

        seller_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The texts are copied into members because checkValidation reads those members,
                // not the views.
                phone = seller_MobileNumber.getText().toString();
                email = seller_Email.getText().toString();
                name = seller_Name.getText().toString();
                password=seller_passw.getText().toString();

                checkValidation();

            }

        });
         // The request is async, so the state spinner stays empty until the response builds its
         // adapter.
         getRegion_StateList();


        spinner_select_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Item value of clicked spinner item
                String item_name = parent.getItemAtPosition(position).toString();

                // Position 0 holds the "--Select State--" placeholder, so choosing it neither
                // reveals the city views nor loads cities.
                if (!item_name.equals("--Select State--")){
                    space_view_district.setVisibility(View.VISIBLE);
                    district_layout.setVisibility(View.VISIBLE);

                    space_view_district.startAnimation(slideUp);
                    district_layout.startAnimation(slideUp);

                    // Valid because the adapter was built from state_name in the same order that
                    // state_code_id was filled.
                    String state_codeid = state_code_id.get(position);
                    // The city fetch appends to these lists, so they must be emptied first.
                    // Otherwise the previous state's cities would stay in front and positions
                    // would no longer match the new adapter.
                    city_name.clear();
                    city_code_id.clear();
                    citys_state_code_id.clear();
                    // The city of the previous state is dropped until one of this state is picked.
                    city="Select City";

                    // The display name, not the code id, is what gets sent in the update request.
                    state=item_name;

                    getRegion_CityList(state_codeid);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_select_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Item value of clicked spinner item
                String item_name = parent.getItemAtPosition(position).toString();

                // Both city placeholders are skipped, so city keeps its sentinel and validation
                // will still ask for a city.
                if (!item_name.equals("--Select City--") && !item_name.equals("--City not available--")){
                    String dis_id = city_code_id.get(position);
                    String dis_code_id = citys_state_code_id.get(position);
                    // Read by position from city_name, which has the same order as the adapter
                    // items.
                    city=city_name.get(position);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs every check before deciding, so each bad field shows its own error at once. Only when
     * none fails does it send the update request. For example, name "A" fails the length check,
     * phone "12345" fails the 10-digit minimum, and password "abc123" fails the 8-character
     * minimum, while an empty password passes.
     */
    private void checkValidation() {
        boolean isError=false;

        // An empty name also fails the length check below with the same message, so an empty name
        // is reported only once.
        if (name.isEmpty()) {
            seller_Name.setError("Please enter your name!");
            isError=true;
        }
        if(name.length()<2){
            seller_Name.setError("Please enter your name!");
            isError=true;
        }
        if (phone.equals("")) {
            seller_MobileNumber.setError("Please enter Mobile number!");
            isError=true;
        }
        if (!phone.equals("")&& phone.length()<10) {
            seller_MobileNumber.setError("Please enter valid Mobile number!");
            isError=true;
        }
        if (!password.equals("")&& password.length()<8) {
            seller_passw.setError("Password should be minimum 8 characters!");
            isError=true;
        }
        // This runs even after the length check, so a number can be flagged by either rule; both
        // set the same message.
        if (!Patterns.isValid_Phone(phone)) {
            seller_MobileNumber.setError("Please enter valid Mobile number!");
            isError=true;
        }
        // When the pattern check fails, the next check fails too and its "valid email" message
        // replaces this one.
        if (email.isEmpty() || !Patterns.isValid_Email(email)) {
            seller_Email.setError("Please enter email!");
            isError=true;
        }if (!Patterns.isValid_Email(email)) {
            seller_Email.setError("Please enter valid email!");
            isError=true;
        }
        // The state toast does not return early, so the city check below still runs.
        if(state.equals("Select State")){
            Toast.makeText(Profile_Edit.this, "Please select State!" , Toast.LENGTH_SHORT).show();
            isError=true;
        }
        // While city still holds its sentinel, the request is never sent, even if the district
        // layout is hidden. The toast only explains this when the city spinner is visible.
        if(city.equals("Select City")){
            if(district_layout.getVisibility()==View.VISIBLE) {
                Toast.makeText(Profile_Edit.this, "Please select City!", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            if(!isError){
                if(InternetConnection.checkConnection(Profile_Edit.this)){
                    // If no seller id is stored, nothing is sent and no message is shown.
                    String s_id=shared.getString(SharedPrefVariables.S_ID,"");
                    if(!s_id.equals("")){


                        Call<JsonResponse> responseCall = apiService.getUpdateProfileDetailsResponse(s_id,name,email,phone,password,state,city);

                        // The progress view is hidden in both callbacks, so it closes whether the
                        // call succeeds or fails.
                        ProgressingData.showProgressingView(Profile_Edit.this);

                        responseCall.enqueue(new Callback<JsonResponse>() {
                            @Override
                            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                                ProgressingData.hideProgressingView(Profile_Edit.this);
                                Log.d("Responsee : ", "" + new Gson().toJson(response.body()));
                                // Retrofit gives a null body for unsuccessful responses; in that
                                // case only the progress view is hidden.
                                if (response.body() != null) {

                                    String status = response.body().getStatus();

                                     String message = response.body().getMsg();
                                     String id = response.body().getSeller_id();
                                     String name = response.body().getName();
                                     String email = response.body().getEmail();
                                     String mobileno = response.body().getMobile_number();

                                    // Success is decided by comparing the message text, ignoring
                                    // case, rather than by the status field. Any other message is
                                    // just shown to the user.
                                    if(message.equalsIgnoreCase("Successfully updated your profile!")){
                                        Toast.makeText(Profile_Edit.this, ""+message, Toast.LENGTH_SHORT).show();
                                        seller_Email.setText("");
                                        seller_Name.setText("");
                                        seller_MobileNumber.setText("");
                                        // These locals shadow the activity's fields and hold the
                                        // server's values. They overwrite the stored profile,
                                        // including S_ID, so later screens read the updated data.
                                        SharedPreferences.Editor editor = shared.edit();
                                        editor.putString(SharedPrefVariables.S_STATUS, status);
                                        editor.putString(SharedPrefVariables.S_ID, id);
                                        editor.putString(SharedPrefVariables.S_NAME, name);
                                        editor.putString(SharedPrefVariables.S_EMAIL, email);
                                        editor.putString(SharedPrefVariables.S_MOBILENUMBER, mobileno);
                                        editor.apply();

                                        // The exit transition is set before finish so the closing
                                        // animation matches the back button path.
                                        com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionExit(Profile_Edit.this);
                                        finish();
                                    }
                                    else {
                                        Toast.makeText(Profile_Edit.this, ""+message, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<JsonResponse> call, Throwable t) {
                                // Log error here since request failed
                                Log.d("FENBETIA_ERROR", "" + t.getMessage());
                                ProgressingData.hideProgressingView(Profile_Edit.this);
                            }
                        });
                    }
                }
                else {
                    Toast.makeText(this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fetches the cities of the given state code id and appends them to the three city lists,
     * which the state listener empties before calling this. It then replaces the city spinner's
     * adapter.
     */
    private void getRegion_CityList(String state_codeId) {

        ApiInterface adminService = ApiClient.Admin_getClient().create(ApiInterface.class);
        Call<List<JsonResponse>> responseCall = adminService.getRegion_CityList(state_codeId);


        ProgressingData.showProgressingView(Profile_Edit.this);

        responseCall.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>> call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(Profile_Edit.this);
                Log.d("Responsee1 : ", "" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    ArrayList<JsonResponse> jsonResponses = (ArrayList<JsonResponse>) response.body();
                    // An empty result leaves one "--City not available--" entry. The city listener
                    // ignores it, so the form cannot be submitted for such a state.
                    if (jsonResponses.size() == 0) {
                        city_name.add("--City not available--");
                        city_code_id.add("0");
                        citys_state_code_id.add("0");
                    }
                    else{
                        // The placeholder takes position 0, so response item i lands at position
                        // i+1. For example, three cities make each list four entries long.
                        city_name.add("--Select City--");
                        city_code_id.add("0");
                        citys_state_code_id.add("0");
                        for (int i = 0; i < jsonResponses.size(); i++) {
                            city_name.add(jsonResponses.get(i).getDistrict_name().toString());
                            city_code_id.add(jsonResponses.get(i).getDistrict_code_id().toString());
                            citys_state_code_id.add(jsonResponses.get(i).getState_code_id().toString());
                        }
                    }

                    // Either branch above adds at least one entry, so this holds whenever the body
                    // is non-null.
                    if(city_name.size()!=0) {

                        String[] items = new String[city_name.size()];
                        city_name.toArray(items);
                        final int listsize = items.length;
                        // The adapter holds an array snapshot and a fixed count, so later changes
                        // to city_name do not reach the spinner until a new adapter is set.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Profile_Edit.this, R.layout.custom_simple_spinner_item_two, items) {

                            @Override
                            public int getCount() {
                                return (listsize);
                            }

                        };

                        spinner_select_city.setAdapter(adapter);
                        // Shows the placeholder first, which the city listener ignores.
                        spinner_select_city.setSelection(0);

                    }
                }

            }

            @Override
            public void onFailure(Call<List<JsonResponse>> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIOT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Profile_Edit.this);
            }
        });
    }


    /**
     * Fetches the state list once, from onCreate, and fills the three state lists. They start
     * empty, so index 0 is always the placeholder added here.
     */
    private void getRegion_StateList() {
        ApiInterface adminService = ApiClient.Admin_getClient().create(ApiInterface.class);
        Call<List<JsonResponse>> responseCall = adminService.getRegion_StateList();


        ProgressingData.showProgressingView(Profile_Edit.this);

        responseCall.enqueue(new Callback<List<JsonResponse>>() {
            @Override
            public void onResponse(Call<List<JsonResponse>> call, Response<List<JsonResponse>> response) {
                ProgressingData.hideProgressingView(Profile_Edit.this);
                Log.d("Responsee : ", "" + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    ArrayList<JsonResponse> jsonResponses = (ArrayList<JsonResponse>) response.body();
                    // An empty result leaves only "--State not available--".
                    if (jsonResponses.size() == 0) {
                        state_name.add("--State not available--");
                        state_code_id.add("0");
                        state_code.add("0");
                    }

                    else{
                        state_name.add("--Select State--");
                        state_code_id.add("0");
                        state_code.add("0");
                        // The three lists are appended together for each item, keeping entry i
                        // aligned across them and with spinner position i.
                        for (int i = 0; i < jsonResponses.size(); i++) {
                            state_code.add(jsonResponses.get(i).getState_code().toString());
                            state_code_id.add(jsonResponses.get(i).getState_code_id().toString());
                            state_name.add(jsonResponses.get(i).getState_name().toString());
                        }
                    }

                    if(state_name.size()!=0) {


                        String[] items = new String[state_name.size()];
                        state_name.toArray(items);
                        final int listsize = items.length;
                        // As with the city spinner, the count is fixed to the snapshot length
                        // taken here.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Profile_Edit.this, R.layout.custom_simple_spinner_item_two, items) {

                            @Override
                            public int getCount() {
                                return (listsize);
                            }

                        };

                        spinner_select_state.setAdapter(adapter);
                        // Starts on the placeholder, which the state listener ignores.
                        spinner_select_state.setSelection(0);

                    }

                }

            }

            @Override
            public void onFailure(Call<List<JsonResponse>> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIOT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Profile_Edit.this);

            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The network receiver is registered only while the activity is visible; onStop
        // unregisters the same instance.
        IntentFilter filter = new  IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver is created on each start, so the one that onStop unregisters is always
        // the one registered last.
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, filter);
    }
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);

    }
    @Override
    public void onBackPressed() {
        // The exit transition is applied after the default back handling, and finish is called
        // explicitly to close the screen.
        super.onBackPressed();
        com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionExit(this);
        finish();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() ) {
            // The toolbar up arrow closes the screen with the same exit transition as the back
            // button. The switch then falls through to the superclass call.
            case android.R.id.home:
                com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionExit(this);
                finish();

                break;

        }
        return super.onOptionsItemSelected(item);
    }

}
