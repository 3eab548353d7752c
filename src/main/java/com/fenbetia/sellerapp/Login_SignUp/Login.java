/*
 * Checks the e-mail and password fields, then sends them to the login endpoint through the
 * ApiInterface built once in onCreate, with a progress view shown while the call runs. On status
 * "1" the seller's details and LOGGED_IN go into the shared preferences, which HomeActivity checks
 * on launch. Forgot password sends the typed e-mail to its own endpoint and shows the server's
 * message. Guest entry writes seller id "0" and LOGGED_IN with no network call. Each path to
 * HomeActivity finishes this screen, so back from Home does not return here.
 */
package com.fenbetia.sellerapp.Login_SignUp;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Seller sign-in with e-mail and password, plus forgot password, a link to SignUp and a guest
 * entry. A successful sign-in stores the seller's details in the preferences and opens
 * HomeActivity.
 */
public class Login extends AppCompatActivity {

    /**
     * The views are looked up in onCreate and read only inside the click listeners.
     */
    EditText Seller_Email, Seller_Passw;
    Button Seller_Login;
    TextView forgot_password, signup, guest;
    /**
     * Opened with MY_PREFS, the same file that HomeActivity reads for LOGGED_IN and clears on
     * logout.
     */
    SharedPreferences shared;
    ApiInterface apiService;
    private NetworkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f2f3f4"));
        }

        shared = getSharedPreferences(SharedPrefVariables.MY_PREFS, MODE_PRIVATE);
        // One client serves both the login call and the forgot-password call.
        apiService = ApiClient.New_Seller_getClient().create(ApiInterface.class);

        Seller_Email = (EditText) findViewById(R.id.seller_email);
        Seller_Passw = (EditText) findViewById(R.id.seller_passw);
        Seller_Login = (Button) findViewById(R.id.login);
        forgot_password = (TextView) findViewById(R.id.forgot_password);
        signup = (TextView) findViewById(R.id.signup);
        guest = (TextView) findViewById(R.id.guest);

        Seller_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = Seller_Email.getText().toString();
                String passw = Seller_Passw.getText().toString();
                // Both fields are checked before anything returns, so each bad field shows its own
                // error on the same tap.
                boolean isError = false;
                if (!Patterns.isValid_Email(email)) {
                    Seller_Email.setError("Please enter valid email!");
                    isError = true;
                }
                // Only an empty password is refused here; its length and content are left to the
                // server.
                if (passw.equals("")) {
                    Seller_Passw.setError("Please enter password!");
                    isError = true;
                }
                if (!isError) {
                    // The connection is checked before the request, so an offline tap shows a
                    // toast and no progress view.
                    if (InternetConnection.checkConnection(Login.this))
                        login(email, passw);
                    else
                        Toast.makeText(Login.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = Seller_Email.getText().toString();
                // The reset goes to the e-mail typed in the field above.
                if (!Patterns.isValid_Email(email)) {
                    Seller_Email.setError("Please enter your registered email!");
                } else if (InternetConnection.checkConnection(Login.this)) {
                    forgotPassword(email);
                } else {
                    Toast.makeText(Login.this, "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SignUp comes back to a new Login, so this one finishes.
                startActivity(new Intent(Login.this, SignUp.class));
                Animation.overridePendingTransitionEnter(Login.this);
                finish();
            }
        });

        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seller id "0" marks a guest: the quote then asks for a phone number and an OTP
                // before showing the price.
                SharedPreferences.Editor editor = shared.edit();
                editor.putString(SharedPrefVariables.S_ID, "0");
                editor.putBoolean(SharedPrefVariables.LOGGED_IN, true);
                // apply writes to disk later but updates the in-memory preferences at once, so
                // HomeActivity sees LOGGED_IN when it reads it right after.
                editor.apply();
                openHome();
            }
        });
    }

    private void login(String email, String passw) {
        // Retrofit runs the call off the main thread and delivers the callbacks on the main
        // thread, which lets them touch views and start activities.
        Call<JsonResponse> call = apiService.getLoginResponse(email, passw);
        // It is shown before enqueue, and each callback hides it first, so both success and
        // failure clear it.
        ProgressingData.showProgressingView(Login.this);
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(Login.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                String status = response.body().getStatus();
                String msg = response.body().getMsg();
                // Only status "1" signs in; any other status shows the server's message.
                if (status.equals("1")) {
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString(SharedPrefVariables.S_ID, response.body().getSeller_id());
                    editor.putString(SharedPrefVariables.S_NAME, response.body().getName());
                    editor.putString(SharedPrefVariables.S_EMAIL, response.body().getEmail());
                    editor.putString(SharedPrefVariables.S_MOBILENUMBER, response.body().getMobile_number());
                    // S_STATUS holds the login status, which here is always "1".
                    editor.putString(SharedPrefVariables.S_STATUS, status);
                    // LOGGED_IN is the only key HomeActivity tests to choose between the home
                    // screen and the city list.
                    editor.putBoolean(SharedPrefVariables.LOGGED_IN, true);
                    editor.apply();
                    openHome();
                } else {
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // throwing.
                    Toast.makeText(Login.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // On a network or parsing failure only the log records it; the user sees no
                // message and can tap again.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Login.this);
            }
        });
    }

    private void forgotPassword(String email) {
        Call<JsonResponse> call = apiService.getForgotPasswResponse(email);
        ProgressingData.showProgressingView(Login.this);
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(Login.this);
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // The server's message is shown whatever the status, so a sent reset and an
                // unknown e-mail take the same path.
                Toast.makeText(Login.this, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(Login.this);
            }
        });
    }

    private void openHome() {
        // Shared by a successful login and by guest entry, so both end with the same forward slide
        // and leave no Login behind Home.
        startActivity(new Intent(Login.this, HomeActivity.class));
        Animation.overridePendingTransitionEnter(Login.this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        // Registered in onStart and unregistered in onStop, so it only listens while visible.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with registerReceiver in onStart; each receiver is unregistered once, before the
        // next onStart makes a new one.
        unregisterReceiver(receiver);
    }
}
