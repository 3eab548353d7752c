/*
 * Runs the seller sign-up screen: it collects a name, mobile number, email, password and a state
 * and district picked from two linked spinners, validates them, then chains three server calls.
 * The sign-up button copies the form into the activity's fields and calls checkValidation. Valid
 * input is checked for mobile and email availability, a status of "1" leads to sendOTPRequest, and
 * a "success" message there opens the verification dialog. That dialog's submit calls checkOTP,
 * and a verified OTP calls signUp, which on status "1" opens Login and finishes. A progress view
 * is shown before each call and hidden in both of its callbacks, and a network-change receiver
 * lives from onStart to onStop.
 */
package com.fenbetia.sellerapp.Login_SignUp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.BroadCast_Receiver.NetworkChangeReceiver;
import com.fenbetia.sellerapp.Getter_Setter.Common;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Other.Patterns;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity {

    /**
     * Bound with findViewById in onCreate; their text is read only when the sign-up button is
     * pressed.
     */
    EditText Seller_Name,Seller_Passw,Seller_Email,Seller_MobileNumber;
    Button Seller_SignUp;
    Animation slideUp;
    TextView login,email_text,person_text,mobile_text,password_text;
    LinearLayout email_layout,person_layout,mobile_layout,district_layout,password_layout;
    View space_view_district;
    private NetworkChangeReceiver receiver;
    /**
     * name, passw, email and phone are copied from the text fields on each sign-up press and read
     * again by checkOTP and signUp after the OTP round trip, so edits made while the dialogs are
     * open are not sent. state and city start empty and are overwritten by the spinner listeners.
     */
    String name,passw,email,phone,state="",city="";
    /**
     * Both dialogs are built once in onCreate and reused; each use calls setContentView again, so
     * the verification dialog gets fresh views and an empty OTP field every time it opens.
     */
    Dialog otp_sending_dialog,verify_otp;
    Spinner spinner1,spinner2;
    /**
     * Used for the availability check and the final registration; the OTP calls build their own
     * client from ApiClient.OTP_getClient on every request.
     */
    ApiInterface apiService;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // setStatusBarColor exists from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for the colour to take effect. From API 23 the light-status-bar flag turns the status
        // bar icons dark so they stay visible on the light grey background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window =getWindow();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }
        space_view_district = findViewById(R.id.space_view_district);
        person_text = (TextView)findViewById(R.id.person_text);
        mobile_text = (TextView)findViewById(R.id.mobile_text);
        email_text = (TextView)findViewById(R.id.email_text);
        password_text =(TextView)findViewById(R.id.password_text);
        district_layout = (LinearLayout)findViewById(R.id.district_layout);
        person_layout =(LinearLayout)findViewById(R.id.person_layout);
        password_layout = (LinearLayout)findViewById(R.id.password_layout);
        mobile_layout = (LinearLayout)findViewById(R.id.mobile_layout);
        email_layout = (LinearLayout)findViewById(R.id.email_layout);
        spinner1 = (Spinner)findViewById(R.id.state_spinner);
        spinner2 = (Spinner)findViewById(R.id.district_spinner);
        // One animation object is shared by all error labels and the district row; starting it on
        // a view replays it there.
        slideUp= AnimationUtils.loadAnimation(this,R.anim.visiblity_slide_up);
        login =(TextView)findViewById(R.id.login);
        Seller_Name = (EditText)findViewById(R.id.seller_name);
        Seller_MobileNumber = (EditText)findViewById(R.id.seller_mobileNumber);
        Seller_Email = (EditText)findViewById(R.id.seller_email);
        Seller_Passw =(EditText)findViewById(R.id.seller_passw);
        otp_sending_dialog = new Dialog(this,R.style.dialog_theme);
        verify_otp = new Dialog(this,R.style.dialog_theme);

        // The state list comes from a string array, and the adapter's getCount returns that
        // array's length so every entry is offered. Selecting position 0 makes the first entry the
        // starting state.
        final int totalItems =  getResources().getStringArray(R.array.state).length;
        String[] states = getResources().getStringArray(R.array.state);
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_simple_spinner_item, states) {
            @Override
            public int getCount() {
                return totalItems;
            }};
        spinner1.setAdapter(arrayAdapter);
        spinner1.setSelection(0);

        Seller_SignUp = (Button) findViewById(R.id.signup);
        apiService = ApiClient.New_Seller_getClient().create(ApiInterface.class);

        // Highlights the link, opens Login with the app's exit transition and finishes this
        // activity, so Back from Login does not return here.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login.setTextColor(Color.parseColor("#015FD1"));
                login.setTypeface(login.getTypeface(), Typeface.BOLD);
                Intent intent = new Intent(SignUp.this,Login.class);
                startActivity(intent);
                com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionExit(SignUp.this);
                SignUp.this.finish();
            }
        });

        // All four field backgrounds are reset and their error labels hidden before validating, so
        // only the errors found on this press stay marked.
        Seller_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = Seller_Name.getText().toString();
                phone = Seller_MobileNumber.getText().toString();
                email = Seller_Email.getText().toString();
                passw = Seller_Passw.getText().toString();
                person_layout.setBackgroundResource(R.drawable.white_bg);
                email_layout.setBackgroundResource(R.drawable.white_bg);
                mobile_layout.setBackgroundResource(R.drawable.white_bg);
                password_layout.setBackgroundResource(R.drawable.white_bg);
                person_text.setVisibility(View.GONE);
                email_text.setVisibility(View.GONE);
                mobile_text.setVisibility(View.GONE);
                password_text.setVisibility(View.GONE);
                checkValidation();
            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // The placeholder literal compared here must match the array's entry exactly,
                // while each state branch below compares case-insensitively, so for example
                // "KERALA" and "kerala" both load the kerala district array.
                state = parent.getItemAtPosition(i).toString();
                // Choosing a real state reveals the district row with the slide-up animation.
                // Choosing the placeholder again leaves the district row visible and keeps the
                // last city value.
                if(!state.equals("Select State")){
                    space_view_district.setVisibility(View.VISIBLE);
                    district_layout.setVisibility(View.VISIBLE);
                    space_view_district.startAnimation(slideUp);
                    district_layout.startAnimation(slideUp);
                    // Each branch swaps in a new district adapter and selects position 0, which
                    // resets the district choice to the first entry of that list. A state that
                    // matches no branch keeps whatever district list was shown before.
                    if(state.equalsIgnoreCase("Andhra pradesh")){
                        final int totalItems =  getResources().getStringArray(R.array.andhra_dist).length;
                        String[] andhra_dis = getResources().getStringArray(R.array.andhra_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, andhra_dis) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Karnataka")){
                        final int totalItems =  getResources().getStringArray(R.array.karnataka_dist).length;
                        String[] karnataka_dist = getResources().getStringArray(R.array.karnataka_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, karnataka_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("kerala")){
                        final int totalItems =  getResources().getStringArray(R.array.kerala_dist).length;
                        String[] kerala_dist = getResources().getStringArray(R.array.kerala_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, kerala_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Puducherry")){
                        final int totalItems =  getResources().getStringArray(R.array.Puducherry_dist).length;
                        String[] puduc_dist = getResources().getStringArray(R.array.Puducherry_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, puduc_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Tamil Nadu")){
                        final int totalItems =  getResources().getStringArray(R.array.TN_dist).length;
                        String[] TN_dist = getResources().getStringArray(R.array.TN_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, TN_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Telungana")){
                        final int totalItems =  getResources().getStringArray(R.array.telungana_dist).length;
                        String[] telungana_dist = getResources().getStringArray(R.array.telungana_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, telungana_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Maharashtra")){
                        final int totalItems =  getResources().getStringArray(R.array.maharashtra_dist).length;
                        String[] maharashtra_dist = getResources().getStringArray(R.array.maharashtra_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, maharashtra_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Rajasthan")){
                        final int totalItems =  getResources().getStringArray(R.array.rajasthan_dist).length;
                        String[] rajasthan_dist = getResources().getStringArray(R.array.rajasthan_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, rajasthan_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Gujarat")){
                        final int totalItems =  getResources().getStringArray(R.array.gujarat_dist).length;
                        String[] Gujarat_dist = getResources().getStringArray(R.array.gujarat_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, Gujarat_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Haryana")){
                        final int totalItems =  getResources().getStringArray(R.array.haryana_dist).length;
                        String[] haryana_dist = getResources().getStringArray(R.array.haryana_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, haryana_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Uttar Pradesh")){
                        final int totalItems =  getResources().getStringArray(R.array.up_dist).length;
                        String[] up_dist = getResources().getStringArray(R.array.up_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, up_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                    if(state.equalsIgnoreCase("Delhi")){
                        final int totalItems =  getResources().getStringArray(R.array.delhi_dist).length;
                        String[] delhi_dist = getResources().getStringArray(R.array.delhi_dist);
                        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.custom_simple_spinner_item, delhi_dist) {
                            @Override
                            public int getCount() {
                                return totalItems;
                            }};
                        spinner2.setAdapter(arrayAdapter);
                        spinner2.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }});

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // city mirrors the district spinner's current entry; checkValidation compares it
                // with the "Select City" placeholder.
                city = parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    // Validates the form fields; when all are valid, checks that the
    // mobile number and email are available before requesting an OTP
    private void checkValidation() {
        // flag records that any check failed. Every check runs regardless, so all bad fields are
        // marked at once, and the availability request is sent only if flag is still false.
        boolean flag = false;
        // An empty name also fails the length check below; both mark the same field, and a
        // one-character name is caught only by the second.
        if (name.isEmpty()) {
            person_layout.setBackgroundResource(R.drawable.error_bg);
            person_text.setVisibility(View.VISIBLE);
            person_text.startAnimation(slideUp);
            flag=true;
        }
        if(name.length()<2){
            person_layout.setBackgroundResource(R.drawable.error_bg);
            person_text.setVisibility(View.VISIBLE);
            person_text.startAnimation(slideUp);
            flag=true;
        }
        if (!Patterns.isValid_Email(email)) {
            email_layout.setBackgroundResource(R.drawable.error_bg);
            email_text.setVisibility(View.VISIBLE);
            email_text.startAnimation(slideUp);
            flag=true;
        }
        // An empty password keeps the label's current text. A password of 1 to 7 characters also
        // replaces it with the minimum-length message: "abc1234" (7 characters) fails, while
        // "abc12345" passes.
        if(passw.equals("")){
            password_layout.setBackgroundResource(R.drawable.error_bg);
            password_text.setVisibility(View.VISIBLE);
            password_text.startAnimation(slideUp);
            flag=true;
        }
        if(!passw.equals("") && passw.length()<8){
            password_layout.setBackgroundResource(R.drawable.error_bg);
            password_text.setVisibility(View.VISIBLE);
            password_text.startAnimation(slideUp);
            password_text.setText("Password should be minimum 8 characters!");
            flag=true;
        }
        // Mobile checks run in order: empty, then shorter than 10 characters, then
        // Patterns.isValid_Phone. A 9-digit entry such as 987654321 fails the length check, and
        // every failing check marks the same field.
        if(phone.equals("")){
            mobile_layout.setBackgroundResource(R.drawable.error_bg);
            mobile_text.setVisibility(View.VISIBLE);
            mobile_text.startAnimation(slideUp);
            flag=true;
        }
        if(!phone.equals("") && phone.length()<10){
            mobile_layout.setBackgroundResource(R.drawable.error_bg);
            mobile_text.setVisibility(View.VISIBLE);
            mobile_text.startAnimation(slideUp);
            mobile_text.setText("Please enter valid Mobile number!");
            flag=true;
        }
        if(!Patterns.isValid_Phone(phone)){
            mobile_layout.setBackgroundResource(R.drawable.error_bg);
            mobile_text.setVisibility(View.VISIBLE);
            mobile_text.startAnimation(slideUp);
            mobile_text.setText("Please enter valid Mobile number!");
            flag=true;
        }

        // A missing state only shows a toast and sets flag; no field background is changed.
        if(state.equals("Select State")){
            Toast.makeText(SignUp.this, "Please select State!", Toast.LENGTH_SHORT).show();
            flag=true;
        }
        // A placeholder city stops the request even when flag is false, but its toast appears only
        // while the district row is visible. Any other city value, including the empty starting
        // value, falls through to the else branch, which sends the request only when no check set
        // flag.
        if(city.equals("Select City")){
            if(district_layout.getVisibility()==View.VISIBLE)
                Toast.makeText(SignUp.this, "Please select City!", Toast.LENGTH_SHORT).show();
        }else if(!flag){
            // The availability check runs only with a connection. The progress view is shown after
            // the call is built and hidden in both callbacks.
            if(InternetConnection.checkConnection(SignUp.this)){
                Call<JsonResponse> call = apiService.checkMobileAndEmail(email, phone);
                ProgressingData.showProgressingView(SignUp.this);
                call.enqueue(new Callback<JsonResponse>() {
                    @Override
                    public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                        ProgressingData.hideProgressingView(SignUp.this);
                        Log.d("Response : ", "" + new Gson().toJson(response.body()));
                        if (response.body() == null) {   // an HTTP error
                            Toast.makeText(SignUp.this, "Please Try again!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String status = response.body().getStatus();
                        String msg = response.body().getMsg();
                        // Only status "1" moves on to the OTP step; any other status shows the
                        // server's message instead. The sending dialog is opened here and is
                        // dismissed in sendOTPRequest when its answer or failure comes.
                        if (status.equals("1")) {
                            // show progress dialog requesting for OTP model
                            otp_sending_dialog.setContentView(R.layout.custom_otp_send_req_layout);
                            otp_sending_dialog.show();
                            // Passes the phone value captured on the last sign-up press.
                            sendOTPRequest(phone);
                        }else{
                            Toast.makeText(SignUp.this, ""+msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonResponse> call, Throwable t) {
                        // A network failure only logs and hides the progress view; no message is
                        // shown to the user.
                        Log.d("FENBETIA_ERROR-0", "" + t.getMessage());
                        ProgressingData.hideProgressingView(SignUp.this);
                    }
                });
            }else
                Toast.makeText(SignUp.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter shadows the field of the same name. The OTP request uses this argument, while
     * the submit handler below passes the field to checkOTP.
     */
    private void sendOTPRequest(String phone){
        Call<Common> call = ApiClient.OTP_getClient().create(ApiInterface.class).getSignUpOTPResponse(phone);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {
                ProgressingData.hideProgressingView(SignUp.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // No body (an HTTP error) or no message counts as a failure.
                String msg = response.body() != null ? response.body().getMsg() : null;
                // The sending dialog closes on every answer. Only the exact message "success"
                // opens the verification dialog; otherwise a retry toast is shown.
                otp_sending_dialog.dismiss();
                if("success".equals(msg)){
                    verify_otp.setContentView(R.layout.custom_verify_otp);
                    // The dialog's views are looked up after setContentView, so the listeners
                    // below attach to the views of this showing.
                    final EditText order_num = (EditText)verify_otp.findViewById(R.id.order_num_editText);
                    TextView submit = (TextView)verify_otp.findViewById(R.id.submit);
                    TextView cancel =(TextView) verify_otp.findViewById(R.id.cancel);
                    // Tapping the OTP field forces the soft keyboard visible and restores the
                    // normal border after an earlier error background.
                    order_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            order_num.setCursorVisible(true);
                            order_num.setBackgroundResource(R.drawable.border_rectangle);
                        }
                    });
                    // An empty OTP keeps the dialog open and marks the field. A non-empty OTP with
                    // a connection closes the dialog before checkOTP runs. If verification then
                    // fails, the dialog is not reopened, so the user must press sign-up again,
                    // which requests a new OTP.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideSoftKeyboard(order_num);
                            order_num.setCursorVisible(false);
                            final String otp = order_num.getText().toString();
                            if(otp.equals("")){
                                Toast.makeText(SignUp.this, "Please enter an OTP which is sent to your mobile number!", Toast.LENGTH_SHORT).show();
                                order_num.setBackgroundResource(R.drawable.edittext_error_bg);
                            }else{
                                if(InternetConnection.checkConnection(SignUp.this)) {
                                    verify_otp.dismiss();
                                    checkOTP(SignUp.this.phone, otp);
                                }else
                                    Toast.makeText(SignUp.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Cancel works in two stages: with text entered it hides the keyboard and
                    // clears the field, and with the field empty it dismisses the dialog. dismiss
                    // does not call the cancel listener, so this path leaves the activity open.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!order_num.getText().toString().equals("")){
                                hideSoftKeyboard(order_num);
                                order_num.setCursorVisible(false);
                                order_num.setText("");
                                order_num.setBackgroundResource(R.drawable.border_rectangle);
                            }else
                                verify_otp.dismiss();
                        }
                    });
                    verify_otp.show();
                    // The cancel listener runs when the dialog is cancelled, for example by Back,
                    // and then finishes the whole activity. It is attached after show and replaced
                    // on each showing.
                    verify_otp.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            SignUp.this.finish();
                        }
                    });
                }else{
                    Toast.makeText(SignUp.this, "Please Try again!", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Common> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(SignUp.this);
                // The sending dialog is closed here as well as in onResponse, so it does not stay
                // open once the OTP request ends either way.
                otp_sending_dialog.dismiss();
                Toast.makeText(SignUp.this, "Please Try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * phone is the field value passed from the submit handler. On the message "success" it is
     * parsed to a long for signUp, along with the name, email, password, state and city captured
     * on the last press. Any other message is shown in a long toast.
     */
    private void checkOTP(final String phone, String otp){
        Call<Common> call = ApiClient.OTP_getClient().create(ApiInterface.class).getLiveVerifyOTPResponse(phone,otp);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {
                ProgressingData.hideProgressingView(SignUp.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body() == null) {   // an HTTP error
                    Toast.makeText(SignUp.this, "Please Try again!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String msg = response.body().getMsg();
                if(msg.equals("success"))
                    signUp(name,email,Long.parseLong(phone),passw,state,city);
                else
                    Toast.makeText(SignUp.this, ""+msg, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onFailure(Call<Common> call, Throwable t) {
                // A network failure is only logged and the progress view hidden; the verification
                // dialog stays closed and no message appears.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(SignUp.this);
            }
        });
    }

    /**
     * The mobile number sent is parsed again from the phone field. Status is compared as the
     * string "1": a match clears the form, opens Login with the exit transition and finishes this
     * activity. Any other status shows the server's message and leaves the form filled for another
     * attempt.
     */
    private void signUp(String name,String email,long phone,String passw, String state, String district) {
        Call<JsonResponse> call = apiService.getSignUpResponse(name, email, Long.parseLong(this.phone), passw, state, district);
        ProgressingData.showProgressingView(this);
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(SignUp.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body() == null) {   // an HTTP error
                    Toast.makeText(SignUp.this, "Please Try again!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String Status = response.body().getStatus();
                String msg = response.body().getMsg();
                if (Status.equals("1")) {
                    Toast.makeText(SignUp.this, ""+msg, Toast.LENGTH_SHORT).show();
                    Seller_Name.setText("");
                    Seller_Passw.setText("");
                    Seller_Email.setText("");
                    Seller_MobileNumber.setText("");
                    Intent intent = new Intent(SignUp.this,Login.class);
                    startActivity(intent);
                    com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionExit(SignUp.this);
                    SignUp.this.finish();
                } else {
                    Toast.makeText(SignUp.this, ""+msg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // A failed registration call only logs and hides the progress view.
                Log.d("FENBETIA_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(SignUp.this);
            }
        });
    }
    /**
     * Hides the keyboard using the window token of the given field; 0 passes no extra flags.
     */
    protected void hideSoftKeyboard(EditText input) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * super.onBackPressed finishes the activity by default; Login is then started with the exit
     * transition, so Back from this screen opens the login screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent1 = new Intent(SignUp.this,Login.class);
        startActivity(intent1);
        com.fenbetia.sellerapp.Animation.Animation.overridePendingTransitionExit(SignUp.this);
        SignUp.this.finish();
    }

    /**
     * A fresh NetworkChangeReceiver is created and registered for connectivity changes on every
     * start. onStop unregisters that same instance, so the two must stay paired for
     * unregisterReceiver to find a registered receiver.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver,filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
