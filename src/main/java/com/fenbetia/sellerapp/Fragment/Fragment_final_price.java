/*
 * Asks the server for a device's selling price from an item id and the defect, accessory, age and
 * condition ids passed in the fragment arguments, and shows it. The seller may then apply a promo
 * code, which adds a flat or percentage-based bonus to that price. Confirm hands the result on to
 * Device_Details_Final. The price and promo state live in public static strings, where "0" means
 * no value or no promo. The order matters: onCreateView reads the arguments and resets the
 * statics, onViewCreated binds the views and sends the price request, and its reply fills the
 * fields that the promo and confirm handlers read.
 */
package com.fenbetia.sellerapp.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenbetia.sellerapp.Animation.Animation;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Device_Defects.Device_Details_Final;
import com.fenbetia.sellerapp.Getter_Setter.GS_PromoCode;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_final_price extends Fragment {

    /**
     * Raw id strings from the fragment arguments; get_accessIDData is only read, while the
     * accessory ids sent to the server come from accessIDData_list.
     */
    String get_Ele_item_Id, accessIDData_list, get_defectData, get_accessIDData, mobileAgeIdData, phonCondition;

    private LinearLayout submit_promo_ll, add_promo_code_ll, cancel_promo_final_ll;
    private EditText promo_code_data;
    private Button submit_promo, cancel_promo, confirm, cancel_promo_final;
    private TextView promo_text;
    private CheckBox promo_check;
    private TextView final_Price, not_sell, pp;
    /**
     * These static fields are shared by every instance. onCreateView sets them back to "0" (no
     * promo applied) so each new quote starts clean.
     */
    public static String promo_code = "0", promo_value = "0", promo_bonus = "0";
    /**
     * final_selling_price is the server's base price; the _pc pair holds the base
     * (device_price_pc) and the price with the promo bonus (final_selling_price_pc), and a
     * final_selling_price_pc of "0" means no promo is applied.
     */
    public static String final_selling_price = "0", final_selling_price_pc = "0", device_price_pc = "0";
    /**
     * Filled only by a successful price reply; until then they stay null and are passed as-is if
     * confirm is reached.
     */
    private String item_img, item_name, final_amount, device_price, itemid, per_name, cndn_name, get_upto_price;
    private ArrayList<String> def_name, acc_name;
    /**
     * Wraps the confirm button; it is hidden whenever no usable price came back, which stops the
     * flow from going further.
     */
    LinearLayout confirm_ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        promo_code = promo_value = promo_bonus = "0";
        final_selling_price = final_selling_price_pc = device_price_pc = "0";

        // onViewCreated calls trim on ele_item_id, defectList, mobileAgeIdData, phonCondition and
        // accessIDData_list, so these five keys must be present in the arguments.
        get_Ele_item_Id = getArguments().getString("ele_item_id");
        get_accessIDData = getArguments().getString("accessIDData");
        get_defectData = getArguments().getString("defectList");
        mobileAgeIdData = getArguments().getString("mobileAgeIdData");
        phonCondition = getArguments().getString("phonCondition");
        accessIDData_list = getArguments().getString("accessIDData_list");

        Log.d("FINAL_PRICE_DATA: ", "ele_item_id : " + get_Ele_item_Id + "\ndef_id : " + get_defectData + "\nacc_id : " + accessIDData_list + "\nper_id : " + mobileAgeIdData + "\ncon_id : " + phonCondition);
        return inflater.inflate(R.layout.fragment_final_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirm = view.findViewById(R.id.confirm);
        submit_promo = view.findViewById(R.id.submit_promo);
        final_Price = view.findViewById(R.id.final_Price);
        add_promo_code_ll = view.findViewById(R.id.add_promo_code_ll);
        submit_promo_ll = view.findViewById(R.id.submit_promo_ll);
        cancel_promo_final_ll = view.findViewById(R.id.cancel_promo_final_ll);
        cancel_promo_final = view.findViewById(R.id.cancel_promo_final);
        promo_check = view.findViewById(R.id.promo_check);
        promo_text = view.findViewById(R.id.promo_text);
        promo_code_data = view.findViewById(R.id.promo_code_data);
        cancel_promo = view.findViewById(R.id.cancel_promo);
        not_sell = view.findViewById(R.id.not_sell);
        pp = view.findViewById(R.id.pp);
        confirm_ll = view.findViewById(R.id.confirm_ll);

        // Trimmed copies held in locals, which the confirm listener captures; clearing the fields
        // after the price reply therefore does not change the ids sent on at confirm.
        String Ele_item_Id = get_Ele_item_Id.trim();
        String defectData = get_defectData.trim();
        String accessIDData = accessIDData_list.trim();
        String mobileAgeID = mobileAgeIdData.trim();
        String phoneQuality = phonCondition.trim();

        Log.e("FINALPRICE", "ITEM - " + Ele_item_Id + "\nDEFECT - " + defectData + "\nACCESS - " + accessIDData + "\nPERIOD - " + mobileAgeID + "\nQULAITY - " + phoneQuality);
        // Without a connection no request is sent, so no price is loaded and the reply fields stay
        // null.
        if (InternetConnection.checkConnection(getActivity())) {
            getFinalAmountNew(Ele_item_Id, defectData, accessIDData, mobileAgeID, phoneQuality);
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        //========================ON CLICK CONFIRM BUTTON======================================

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flags the field: the code below still runs, but with the field visible it
                // only shows a toast and never moves on.
                if (promo_check.isChecked() && promo_code_data.getText().toString().equals("")) {
                    promo_code_data.setError("Enter promo code");
                }

                // The promo field is GONE when the box is unchecked or after a promo was applied,
                // since a successful promo hides it; only then may the seller move on.
                if (promo_code_data.getVisibility() == View.GONE) {
                    if (InternetConnection.checkConnection(getActivity())) {
                        // "0" here means no promo is applied, so both prices become the base
                        // price. promo_bonus is cleared here because unchecking or cancelling the
                        // promo does not reset it. For example, a base of 1500 with no promo sends
                        // 1500 as both device_price_pc and final_selling_price_pc.
                        if (final_selling_price_pc.equals("0")) {
                            promo_code = "0";
                            promo_value = "0";
                            promo_bonus = "0";
                            device_price_pc = final_selling_price;
                            final_selling_price_pc = device_price_pc;
                        }
                        Intent intent = new Intent(getActivity(), Device_Details_Final.class);
                        // NEW_TASK with CLEAR_TASK clears the task's existing activities, so Back
                        // from the next screen does not come back to this quote.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("itemid", itemid);
                        intent.putExtra("per_name", per_name);
                        intent.putExtra("cndn_name", cndn_name);
                        intent.putExtra("item_name", item_name);
                        intent.putExtra("item_img", item_img);
                        intent.putExtra("get_upto_price", get_upto_price);
                        intent.putExtra("final_selling_price_pc", final_selling_price_pc);
                        intent.putExtra("device_price_pc", device_price_pc);
                        intent.putExtra("promo_code", promo_code);
                        // The extra named promo_value carries promo_bonus, the amount actually
                        // added to the price, not the server's promo amount kept in promo_value.
                        intent.putExtra("promo_value", promo_bonus);
                        intent.putStringArrayListExtra("def_name", def_name);
                        intent.putStringArrayListExtra("acc_name", acc_name);
                        intent.putExtra("defect_id_list", defectData);
                        intent.putExtra("acc_id_list", accessIDData);
                        intent.putExtra("age_id_list", mobileAgeID);
                        intent.putExtra("quality_id_list", phoneQuality);
                        startActivity(intent);
                        Animation.overridePendingTransitionEnter(getActivity());
                    } else {
                        Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                    }

                }
                // A visible field means no promo is applied yet, so confirm never navigates from
                // this state; it only tells the seller to submit or clear the code first.
                if (promo_code_data.getVisibility() == View.VISIBLE) {
                    if (promo_code_data.getText().toString().equals("Invalid Promo Code!")) {
                        Toast.makeText(getActivity(), "Invalid promo code!", Toast.LENGTH_SHORT).show();
                    }
                    if (!promo_code_data.getText().toString().equals("Invalid Promo Code!") && !promo_code_data.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity(), "Please check you entered promo code!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //====================PROMO CODE==============================================================

        promo_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box clears any earlier text or error, including the red invalid
                // marker, before showing the entry field and submit row.
                if (isChecked) {
                    promo_code_data.setText("");
                    promo_code_data.setError(null);
                    promo_text.setText("Promo Code");
                    promo_code_data.setVisibility(View.VISIBLE);
                    promo_code_data.animate().alpha(1.0f);
                    submit_promo_ll.setVisibility(View.VISIBLE);
                    submit_promo_ll.animate().alpha(1.0f);
                } else {
                    promo_text.setText("Add Promo Code");
                    promo_code_data.setVisibility(View.GONE);
                    promo_code_data.animate().alpha(0.0f);
                    submit_promo_ll.setVisibility(View.GONE);
                    submit_promo_ll.animate().alpha(0.0f);

                    //=================RESET APPLIED PROMO=============================
                    promo_code = "0";
                    promo_value = "0";
                    final_selling_price_pc = "0";
                    device_price_pc = "0";

                }
            }
        });

        submit_promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit row is only visible while the box is checked, so this guard mainly
                // covers a tap during the hide animation; an empty code only sets an error.
                if (promo_check.isChecked()) {
                    String promocode = promo_code_data.getText().toString().trim();
                    if (!promocode.equals("")) {
                        getPromoResponse(promocode);
                    } else {
                        promo_code_data.setError("Enter promo code!");
                    }
                }
            }
        });

        promo_code_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invalid marker text is written into the field by getPromoResponse; tapping
                // the field wipes it and restores black text and the cursor so a new code can be
                // typed.
                if (promo_code_data.getText().toString().trim().equals("Invalid Promo Code!")) {
                    promo_code_data.setText("");
                    promo_code_data.setCursorVisible(true);
                    promo_code_data.setTextColor(Color.parseColor("#000000"));
                }
                if (promo_code_data.getHint().toString().trim().equals("Enter promo code")) {
                    promo_code_data.setError(null);
                    promo_code_data.setCursorVisible(true);
                    promo_code_data.setTextColor(Color.parseColor("#000000"));
                }
                promo_code_data.setTextColor(Color.parseColor("#000000"));
            }
        });

        cancel_promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works in two taps: with a typed code, the first tap only empties the field; the
                // second tap, on an empty field, unchecks and closes it. If the field held the
                // invalid marker, one tap both clears it and closes the row.
                if (promo_check.isChecked()){
                    String promocode = promo_code_data.getText().toString().trim();
                    if (!promocode.equals("")) {
                        promo_code_data.setText("");
                    }
                    if (promocode.equals("")||promocode.equals("Invalid Promo Code!")) {
                        // setChecked(false) also fires the checked-change listener, which hides
                        // the same views and resets the same statics, so the lines below repeat
                        // that work.
                        promo_check.setChecked(false);
                        promo_text.setText("Add Promo Code");
                        promo_code_data.setVisibility(View.GONE);
                        promo_code_data.animate().alpha(0.0f);
                        submit_promo_ll.setVisibility(View.GONE);
                        submit_promo_ll.animate().alpha(0.0f);

                        //=================RESET APPLIED PROMO=============================
                        promo_code = "0";
                        promo_value = "0";
                        final_selling_price_pc = "0";
                        device_price_pc = "0";
                    }
                }
            }
        });

        cancel_promo_final.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs after a promo was applied, when the checkbox was hidden but left checked;
                // unchecking it fires the listener, which hides the entry row and resets the promo
                // fields.
                promo_check.setVisibility(View.VISIBLE);
                cancel_promo_final_ll.setVisibility(View.GONE);
                promo_check.setChecked(false);
                promo_text.setText("Add Promo Code");
                promo_check.animate().alpha(1.0f);

                //=================RESET APPLIED PROMO=============================
                promo_code = "0";
                promo_value = "0";
                final_selling_price_pc = "0";
                device_price_pc = "0";

                // Shows the plain base price again, dropping the bonus that getPromoResponse added
                // to the display.
                final_Price.setText("₹ " + final_selling_price + "*");
            }
        });
    }

    //=========================GET FINAL PRICE API==========================================
    private void getFinalAmountNew(String ele_item_id, String def_id, String acc_id, String age_id, String con_id) {
        // Uses the New_Seller client; the progress view shown here is hidden in both callbacks.
        ApiInterface apiInterface = ApiClient.New_Seller_getClient().create(ApiInterface.class);
        Call<GS_Status_Data> call = apiInterface.getFinalSellingPriceNew(ele_item_id, def_id, acc_id, age_id, con_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<GS_Status_Data>() {
            @Override
            public void onResponse(Call<GS_Status_Data> call, Response<GS_Status_Data> response) {
                // The screen was left before the reply came: there is nothing to show it on.
                if (getActivity() == null) return;
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // Status "1" marks success. Any other status, or no body as on an HTTP error, only
                // shows a message and hides confirm, since the fields loaded below stay null.
                if (response.body() != null && response.body().getStatus().equals("1")) {
                    // final_amount and device_price both take the server's device_price;
                    // final_selling_price then becomes the base price that every promo calculation
                    // adds to.
                    final_amount = response.body().getDevice_price();
                    device_price = response.body().getDevice_price();
                    itemid = response.body().getItem_id();
                    item_name = response.body().getItem_name();
                    item_img = response.body().getItem_img();
                    def_name = response.body().getDef_name();
                    acc_name = response.body().getAcc_name();
                    per_name = response.body().getPer_name();
                    cndn_name = response.body().getCndn_name();
                    get_upto_price = response.body().getGet_upto_price();
                    final_selling_price = final_amount;

                    final_Price.setText("₹ " + final_amount + "*");
                    // The promo row shows only for prices from 1000 to 2000: 800 hides it and 1500
                    // shows it, while 2500 matches neither test and keeps the visibility set by
                    // the layout.
                    if (Integer.parseInt(final_selling_price) < 1000) {
                        add_promo_code_ll.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(final_selling_price) >= 1000 && Integer.parseInt(final_selling_price) <= 2000) {
                        add_promo_code_ll.setVisibility(View.VISIBLE);
                    }
                    // A zero price already hid the promo row above; this check also hides confirm
                    // and the price label and shows the not-for-sale text.
                    if (Integer.parseInt(final_selling_price) == 0) {
                        add_promo_code_ll.setVisibility(View.GONE);
                        confirm_ll.setVisibility(View.GONE);
                        pp.setVisibility(View.GONE);
                        not_sell.setVisibility(View.VISIBLE);
                    }
                    // Clears the raw argument strings once the price is loaded; the ids still go
                    // on at confirm through the locals taken in onViewCreated.
                    get_Ele_item_Id = "";
                    get_defectData = "";
                    accessIDData_list = "";
                    mobileAgeIdData = "";
                    phonCondition = "";
                } else {
                    confirm_ll.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GS_Status_Data> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                // The screen was left before the reply came: there is nothing to show it on.
                if (getActivity() == null) return;
                ProgressingData.hideProgressingView(getActivity());
                confirm_ll.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Please Try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //===============GET PROMO RESPONSE==================================================
    private void getPromoResponse(String promocode) {
        ApiInterface apiInterface = ApiClient.New_Seller_getClient().create(ApiInterface.class);
        Call<GS_PromoCode> call = apiInterface.getPromoResponse(promocode);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<GS_PromoCode>() {
            @Override
            public void onResponse(Call<GS_PromoCode> call, Response<GS_PromoCode> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // No body, as on an HTTP error, leaves the promo as it was.
                if (response.body() != null && response.body().getStatus().equals("1")) {

                    // The amount arrives in the promo_code field of the reply; for a percentage
                    // promo it also serves as the cap on the bonus.
                    String promo_name = response.body().getPromo_name();
                    String promo_amount = response.body().getPromo_code();
                    response.body().getPromo_id();
                    String promo_percentage = response.body().getPromo_percentage();

                    // No percentage means a flat promo, adding a fixed rupee amount to the base
                    // price.
                    if (promo_percentage == null) {

                        int final_price;
                        // For a base price from 1000 to 2000 the bonus is always 100, whatever
                        // amount the server sent: 1500 becomes 1600. Otherwise the server amount
                        // is added, so 2500 with 200 becomes 2700.
                        if (Integer.parseInt(final_selling_price) >= 1000 && Integer.parseInt(final_selling_price) <= 2000) {
                            promo_text.setText(promo_name + " - ₹ " + "100" + "\n\n(₹ " + final_selling_price + " + ₹ " + "100)" + "\n\nExtra cash Added");
                            int base_price = Integer.parseInt(final_selling_price);
                            int bonus = 100;
                            final_price = base_price + bonus;
                            final_Price.setText("₹ " + final_price + "*");
                            promo_bonus = "100";
                        }else {
                            promo_text.setText(promo_name + " - ₹ " + promo_amount + "\n\n(₹ " + final_selling_price + " + ₹ " + promo_amount + ")" + "\n\nExtra cash Added");
                            int base_price = Integer.parseInt(final_selling_price);
                            int bonus = Integer.parseInt(promo_amount);
                            final_price = base_price + bonus;
                            final_Price.setText("₹ " + final_price + "*");
                            promo_bonus = promo_amount;
                        }
                        // promo_value keeps the server amount even when the 100 bonus was used;
                        // the amount actually added is in promo_bonus.
                        promo_value = promo_amount;
                        // Hiding the checkbox and entry row makes confirm's visibility test pass,
                        // and leaves the cancel row below as the only way to remove the promo.
                        promo_check.setVisibility(View.GONE);
                        promo_check.animate().alpha(0.0f);
                        promo_code_data.setVisibility(View.GONE);
                        promo_code_data.animate().alpha(0.0f);
                        submit_promo_ll.setVisibility(View.GONE);
                        submit_promo_ll.animate().alpha(0.0f);

                        //=================GET SELLER APPLIED PROMO=============================
                        Fragment_final_price.promo_code = promo_name;
                        // A non-zero final_selling_price_pc marks the promo as applied, so confirm
                        // keeps these values instead of resetting them.
                        device_price_pc = final_selling_price;
                        final_selling_price_pc = String.valueOf(final_price);

                        cancel_promo_final_ll.setVisibility(View.VISIBLE);

                    } else if (promo_percentage != null) {
                        // Percentage bonus, capped at the promo_code amount
                        int percent_bonus = (int) Math.round(Double.parseDouble(final_selling_price) / 100 * Double.parseDouble(promo_percentage));
                        // The two tests below are exact opposites, so exactly one of them sets
                        // final_price.
                        int final_price = 0;
                        // For example, a base of 1500 at 10 percent gives 150; with a cap of 200
                        // the bonus is 150 and the price 1650, while with a cap of 100 the second
                        // branch adds 100 and the price is 1600.
                        if (percent_bonus < Integer.parseInt(promo_amount)) {
                            promo_text.setText(promo_name + " - ₹ " + percent_bonus + "\n\n(₹ " + final_selling_price + " + ₹ " + percent_bonus + ")" + "\n\nExtra cash Added");
                            int bonus = percent_bonus;
                            final_price = Integer.parseInt(final_selling_price) + bonus;
                            final_Price.setText("₹ " + final_price + "*");
                            promo_bonus = String.valueOf(bonus);
                        }
                        if (percent_bonus >= Integer.parseInt(promo_amount)) {
                            promo_text.setText(promo_name + " - ₹ " + promo_amount + "\n\n(₹ " + final_selling_price + " + ₹ " + promo_amount + ")" + "\n\nExtra cash Added");
                            int bonus = Integer.parseInt(promo_amount);
                            final_price = Integer.parseInt(final_selling_price) + bonus;
                            final_Price.setText("₹ " + final_price + "*");
                            promo_bonus = promo_amount;
                        }
                        promo_value = promo_amount;
                        promo_check.setVisibility(View.GONE);
                        promo_check.animate().alpha(0.0f);
                        promo_code_data.setVisibility(View.GONE);
                        promo_code_data.animate().alpha(0.0f);
                        submit_promo_ll.setVisibility(View.GONE);
                        submit_promo_ll.animate().alpha(0.0f);

                        //=================GET SELLER APPLIED PROMO=============================
                        Fragment_final_price.promo_code = promo_name;
                        // As with the flat promo, this pair carries the base price and the price
                        // with the bonus on to confirm.
                        device_price_pc = final_selling_price;
                        final_selling_price_pc = String.valueOf(final_price);

                        cancel_promo_final_ll.setVisibility(View.VISIBLE);
                    }

                } else if (response.body() != null && response.body().getMsg().equals("Invalid Promocode!")) {
                    promo_code = "0";
                    promo_value = "0";
                    // final_selling_price_pc at "0" makes confirm treat the order as having no
                    // promo; the red marker text left in the field makes confirm show the
                    // invalid-code toast.
                    device_price_pc = final_selling_price;
                    final_selling_price_pc = "0";
                    promo_code_data.setText("Invalid Promo Code!");
                    promo_code_data.setTextColor(Color.parseColor("#ff0000"));
                    promo_code_data.setCursorVisible(false);
                }
            }

            // A failed promo request only hides the progress view, so the field keeps its code and
            // the seller can submit it again.
            @Override
            public void onFailure(Call<GS_PromoCode> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    //===================GET FINAL PRICE API============================================
    private void getFinalAmount(String ele_item_id, String def_id, String acc_id, String age_id, String cat_qty, String promo_code) {
        // Sends the promo code with the ids to the older client and takes the reply's
        // final_selling_price as the base price, applying the same 1000 to 2000 rule for showing
        // the promo row.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonResponse> call = apiInterface.getFinalSellingPrice(ele_item_id, def_id, acc_id, age_id, cat_qty, promo_code);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body().getStatus().equals("1")) {
                    final_selling_price = response.body().getFinal_selling_price();
                    final_Price.setText("₹ " + final_selling_price + "*");
                    if (Integer.parseInt(final_selling_price) < 1000) {
                        add_promo_code_ll.setVisibility(View.GONE);
                    }
                    if (Integer.parseInt(final_selling_price) >= 1000 && Integer.parseInt(final_selling_price) <= 2000) {
                        add_promo_code_ll.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }
}
