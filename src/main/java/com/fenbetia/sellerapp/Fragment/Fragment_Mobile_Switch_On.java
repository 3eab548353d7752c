/*
 * Asks whether the device switches on, after loading the item's name, image and "get upto" price
 * for the id passed in as "ele_item_id_data". The status callback stores item_id, which the yes
 * button forwards to Fragment_Defect_Selection_sample. The no button opens a dialog whose OK
 * button restarts the app at HomeActivity in a fresh task.
 */
package com.fenbetia.sellerapp.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Home.HomeActivity;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Mobile_Switch_On extends Fragment {

    TextView get_upto, final_item_name;
    Button yes, no;
    /**
     * item_id is set only by a status "1" status response and stays null until then. The yes
     * button relies on that null check to fall back to get_Ele_item_Id.
     */
    String get_Ele_item_Id, item_id;
    ImageView item_img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the next steps, this value is not trimmed before it is used.
        get_Ele_item_Id = getArguments().getString("ele_item_id_data");
        View view = inflater.inflate(R.layout.fragment_mobile_switch_on, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        yes = (Button) view.findViewById(R.id.yes);
        no = (Button) view.findViewById(R.id.no);
        final_item_name = (TextView) view.findViewById(R.id.final_item_name);
        item_img = (ImageView) view.findViewById(R.id.item_img);
        get_upto = (TextView) view.findViewById(R.id.get_upto);

        // The status request runs without a connectivity check. On failure it hides the spinner
        // and asks to try again.
        getSwitchOnStatus(get_Ele_item_Id);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    // This forwards item_id from the status response, or the incoming argument
                    // (the same item) until that request has succeeded with status "1".
                    bundle.putString("ele_item_id_defect", item_id != null ? item_id : get_Ele_item_Id);
                    Fragment_Defect_Selection_sample fragment = new Fragment_Defect_Selection_sample();
                    fragment.setArguments(bundle);
                    // Replaces the whole content of frame_device_details, so this screen is gone
                    // once the transaction commits.
                    transaction.replace(R.id.frame_device_details, fragment, "NewFragmentTag");
                    transaction.commit();
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each press and has its own OK listener.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.custom_mobile_switchoff_state);

                TextView done = (TextView) dialog.findViewById(R.id.ok);

                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        Intent itHome = new Intent(getActivity(), HomeActivity.class);
                        // CLEAR_TASK together with NEW_TASK leaves HomeActivity as the only
                        // activity in the task, so back does not return to this flow.
                        itHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(itHome);
                        Animation.overridePendingTransitionEnter(getActivity());
                        // Finishing the current activity as well makes sure it is not kept alive
                        // alongside the new home task.
                        getActivity().finish();
                    }
                });

                dialog.show();
            }
        });

    }

    /**
     * Shows the spinner, then enqueues the request on the New_Seller client. Each callback checks
     * that the fragment is still attached before it touches the UI or hides the spinner.
     */
    private void getSwitchOnStatus(String ele_item_id) {
        Call<GS_Status_Data> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getMobileStatus(ele_item_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<GS_Status_Data>() {
            @Override
            public void onResponse(Call<GS_Status_Data> call, Response<GS_Status_Data> response) {
                // The screen was left before the reply came: there is nothing to show it on.
                if (getActivity() == null) return;
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // A null body hides the spinner but shows no message and leaves the views empty.
                if (response.body() != null)
                    if (response.body().getStatus().equals("1")) {

                        String msg = response.body().getMsg();
                        item_id = response.body().getItem_id();
                        String item_name = response.body().getItem_name();
                        String brand = response.body().getBrand_name();
                        String get_upto_price = response.body().getGet_upto_price();
                        String item_image = response.body().getItem_img();

                        // The price is shown after a rupee sign and a space, so "499" appears as
                        // "₹ 499".
                        get_upto.setText("\u20b9 " + get_upto_price);
                        final_item_name.setText(item_name);
                        // Picasso loads the image URL asynchronously and shows the loading
                        // drawable until it arrives.
                        Picasso.with(getActivity()).load(item_image).placeholder(R.drawable.loading).into(item_img);

                    } else {
                        Toast.makeText(getActivity(), "No Data Found!", Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onFailure(Call<GS_Status_Data> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                // The screen was left before the reply came: there is nothing to show it on.
                if (getActivity() == null) return;

                ProgressingData.hideProgressingView(getActivity());
                Toast.makeText(getActivity(), "Please Try again!", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
