/*
 * Shows the seller's profile details and four order figures, and opens a profile editor from a
 * menu item. onViewCreated, and each pull-to-refresh when a connection is found, runs two
 * independent requests. getProfileDetails fills name, email, phone and location and keeps the
 * values the editor needs. getProfileOrderDetails fills the assigned, onprogress, complete and
 * cancel figures. The edit item relies on the intent_* fields that only a successful profile reply
 * sets.
 */
package com.fenbetia.sellerapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbetia.sellerapp.Activity.Profile_Edit;
import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfile_Fragment extends Fragment {

    TextView name, email, state, onprogress, complete, assigned, cancel, phone_number;
    /**
     * Built in onViewCreated and used only by getProfileDetails; getProfileOrderDetails creates
     * its own service from the same client factory.
     */
    ApiInterface apiService;
    SharedPreferences shared;
    SwipeRefreshLayout swiperefresh;
    /**
     * Start empty, are set only by a profile reply whose msg is "Seller Details", and are passed
     * to Profile_Edit as extras.
     */
    String intent_email = "", intent_phone = "", intent_name = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for this fragment and the edit item
        // does not appear.
        setHasOptionsMenu(true);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_my_profile_new, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shared = getActivity().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE);
        apiService =
                ApiClient.New_Seller_getClient().create(ApiInterface.class);

        name = (TextView) view.findViewById(R.id.name);
        email = (TextView) view.findViewById(R.id.email);
        state = (TextView) view.findViewById(R.id.state);
        onprogress = (TextView) view.findViewById(R.id.onprogress);
        complete = (TextView) view.findViewById(R.id.complete);
        assigned = (TextView) view.findViewById(R.id.assigned);
        cancel = (TextView) view.findViewById(R.id.cancel);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        phone_number = (TextView) view.findViewById(R.id.mobile_number);


        // Refresh reruns both requests, as the first load does; they can finish in either order
        // because each one fills different views.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swiperefresh.setRefreshing(true);
                        if (InternetConnection.checkConnection(getActivity())) {
                            getProfileDetails();
                            getProfileOrderDetails();
                        }
                        else
                            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();


                        // The spinner is cleared after a fixed 1500 ms, not when the replies
                        // arrive.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swiperefresh.setRefreshing(false);
                            }
                        }, 1500);

                    }
                }
        );

        if (InternetConnection.checkConnection(getActivity())) {
            getProfileDetails();
            getProfileOrderDetails();
        }
        else
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the order figures for the stored seller id without a progress view, and does
     * nothing when the id is empty.
     */
    private void getProfileOrderDetails() {
        String seller_id = shared.getString(SharedPrefVariables.S_ID, "");
        if (!seller_id.equals("")) {
            Call<JsonResponse> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getProfileOrderDetailsResponse(seller_id);
            call.enqueue(new Callback<JsonResponse>() {
                @Override
                public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                    Log.d("Response : ", "" + new Gson().toJson(response.body()));
                    // No body, as on an HTTP error, leaves the counts as they are.
                    if (response.body() == null) return;
                    String status = response.body().getStatus();
                    String msg = response.body().getMsg();
                    String assign_orders = response.body().getAssign_orders();
                    String onpro_orders = response.body().getOnpro_orders();
                    String com_orders = response.body().getCom_orders();
                    String cancel_orders = response.body().getCancel_orders();

                    // The literal comes first, so a null status falls to the else branch instead
                    // of throwing; "1" in any letter case counts as success.
                    if ("1".equalsIgnoreCase(status)) {
                        // The figures are shown as the text the server sent, with no number
                        // parsing.
                        assigned.setText(assign_orders);
                        onprogress.setText(onpro_orders);
                        complete.setText(com_orders);
                        cancel.setText(cancel_orders);
                    } else {
                        // A null msg shows as the text "null".
                        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<JsonResponse> call, Throwable t) {
                    Log.d("RETROFIT_ERROR", "" + t.getMessage());
                    // Unlike getProfileDetails, a failure here shows a toast.
                    Toast.makeText(getActivity(), "Please Try again!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Requests name, email, phone, city and state for the stored seller id and shows a progress
     * view that both callbacks hide; an empty id sends nothing.
     */
    private void getProfileDetails() {
        String seller_id = shared.getString(SharedPrefVariables.S_ID, "");
        if (!seller_id.equals("")) {
            Call<JsonResponse> call = apiService.getProfileDetailsResponse(seller_id);
            ProgressingData.showProgressingView(getActivity());
            call.enqueue(new Callback<JsonResponse>() {
                @Override
                public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                    ProgressingData.hideProgressingView(getActivity());
                    Log.d("Response : ", "" + new Gson().toJson(response.body()));
                    // No body, as on an HTTP error, leaves the details as they are.
                    if (response.body() == null) return;
                    String status = response.body().getStatus();
                    String msg = response.body().getMsg();
                    String ret_seller_id = response.body().getSeller_id();
                    String ret_name = response.body().getName();
                    String ret_email = response.body().getEmail();
                    String ret_mobile_number = response.body().getMobile_number();
                    String ret_city = response.body().getCity();
                    String ret_state = response.body().getState();

                    // Success is judged by the msg text, compared ignoring case, not by the status
                    // field.
                    if ("Seller Details".equalsIgnoreCase(msg)) {
                        name.setText(ret_name);
                        email.setText(ret_email);
                        phone_number.setText(ret_mobile_number);
                        // City and state are joined as "city, state"; a null part appears as
                        // "null".
                        state.setText(ret_city + ", " + ret_state);
                        // Kept for the edit menu item, which passes these values on to
                        // Profile_Edit.
                        intent_phone = ret_mobile_number;
                        intent_email = ret_email;
                        intent_name = ret_name;
                    } else {
                        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonResponse> call, Throwable t) {
                    Log.d("RETROFIT_ERROR", "" + t.getMessage());
                    // A failure only logs and hides the progress view; the shown details and the
                    // intent_* fields keep their previous values.
                    ProgressingData.hideProgressingView(getActivity());
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the items from menu_edit, including edit_menu, which is handled below.
        inflater.inflate(R.menu.menu_edit,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_menu:
                // Profile details must be loaded before editing
                if (TextUtils.isEmpty(intent_email) || TextUtils.isEmpty(intent_phone) || TextUtils.isEmpty(intent_name))
                    return true;
                Intent intent = new Intent(getActivity(), Profile_Edit.class);
                intent.putExtra("intent_phone", intent_phone);
                intent.putExtra("intent_email", intent_email);
                intent.putExtra("intent_name", intent_name);
                startActivity(intent);
                Animation.overridePendingTransitionEnter(getActivity());
                // Returning true marks the tap as handled; any other item goes to the superclass.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        }
}
