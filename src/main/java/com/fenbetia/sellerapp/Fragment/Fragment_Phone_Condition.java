/*
 * Lets a seller pick the condition of a device and passes that choice on to the final price
 * screen. The fragment's arguments carry the item id, defect list, accessory ids and age id. On
 * view creation it asks the server for the condition list and puts its ids and images on four
 * cards. A card click puts all the arguments plus the chosen condition id in the bundle field and
 * replaces this screen with Fragment_final_price. When the stored seller id is "0", a mobile
 * number dialog and an OTP dialog come first, and their callbacks later forward that same bundle.
 */
package com.fenbetia.sellerapp.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.Common;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Getter_Setter.JS_ProductQualityList;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.Other.SharedPrefVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Phone_Condition extends Fragment{
    /**
     * Static, so the values outlive any one instance and other classes can read them.
     * productQualityData holds the id from the last clicked card. Fields 1 to 4 hold the ids for
     * the excellent, good, average and below_average cards, in that order. onViewCreated resets
     * the four to "" before each load.
     */
    public static String productQualityData,productQualityData1="",productQualityData2,productQualityData3,productQualityData4;
    CardView excellent,good,average,below_average;
    String mobileAgeIdData,mobileAgeData,accessIDData_list;
    /**
     * productId and productName start empty in onViewCreated. accessID_data points at the other
     * fragment's static list itself, not a copy.
     */
    ArrayList<String>productId,productName,accessID_data;
    /**
     * Replaced by the server's image list when the condition load succeeds.
     */
    private ArrayList<String> Condition_Image;
    /**
     * A new bundle is built on each card click. It is kept in a field because the OTP callbacks
     * forward it to the final price screen later.
     */
    Bundle bundle;
    String get_Ele_item_Id,get_defectData,get_accessIDData;
    SharedPreferences shared;
    ImageView flawless_img,good_img,avg_img,lowavg_img;
    /**
     * All four use dialog_theme and are created again on each view creation. enter_mobile_number,
     * otp_sending_dialog and verify_otp are shown in turn along the OTP path.
     */
    Dialog custom_background,otp_sending_dialog,verify_otp,enter_mobile_number;
    /**
     * Read from shared preferences in onViewCreated; it is "" when the key is absent.
     */
    String seller_id;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why all input comes through arguments.
     */
    public Fragment_Phone_Condition() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_condition_two, container, false);
        // The arguments must hold ele_item_id, mobileAgeIdData and accessIDData_list, since trim()
        // on a missing (null) value throws. accessIDData and defectList are not trimmed and may be
        // null.
        get_Ele_item_Id = getArguments().getString("ele_item_id").trim();
        get_accessIDData=getArguments().getString("accessIDData");
        get_defectData=getArguments().getString("defectList");
        mobileAgeIdData = getArguments().getString("mobileAgeIdData").trim();
        accessIDData_list=getArguments().getString("accessIDData_list").trim();

        Log.d("FINAL_OUT : ","Defect : "+get_defectData+"\nAccessories : "+get_accessIDData+"\nItem Id : "+get_Ele_item_Id+
                "\nAge : "+mobileAgeIdData);

        // View lookups and the network load happen in onViewCreated, once the view exists.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Condition_Image=new ArrayList<>();
        productId = new ArrayList<>();
        productName = new ArrayList<>();
        // This is a reference, so later changes to
        // Fragment_Accessories_Selection_Sample.accessIDData also show here.
        accessID_data = Fragment_Accessories_Selection_Sample.accessIDData;
        mobileAgeData = mobileAgeIdData;

        // Card order matches productQualityData1 to productQualityData4 and the image views below.
        excellent=(CardView)view.findViewById(R.id.excellent);
        good=(CardView)view.findViewById(R.id.good);
        average=(CardView)view.findViewById(R.id.average);
        below_average=(CardView)view.findViewById(R.id.below_average);

        flawless_img=(ImageView)view.findViewById(R.id.flawless_img);
        good_img=(ImageView)view.findViewById(R.id.good_img);
        avg_img=(ImageView)view.findViewById(R.id.avg_img);
        lowavg_img=(ImageView)view.findViewById(R.id.lowavg_img);

        otp_sending_dialog = new Dialog(getActivity(), R.style.dialog_theme);
        verify_otp = new Dialog(getActivity(), R.style.dialog_theme);
        enter_mobile_number = new Dialog(getActivity(), R.style.dialog_theme);
        custom_background = new Dialog(getActivity(), R.style.dialog_theme);

        // These four values are only logged. The condition load below uses the fragment arguments
        // instead.
        String item_id = PublicVariables.GETUPTO_ITEM_ID;
        String accessData1 =Fragment_Phone_Purchase.accessStringData;
        String defectData1 = Fragment_Accessories_Selection_Sample.defectStringData;
        String periodData1=mobileAgeIdData;
        Log.d("IGHKKL : ","item_id : "+item_id +"\naccessData : "+accessData1+"\ndefectData : "+defectData1 +
                "\nperiodData : "+ periodData1);

        // The ids are loaded once per view creation; an earlier device's ids are dropped first.
        // When offline, nothing is loaded and a card click forwards "".
        productQualityData1 = productQualityData2 = productQualityData3 = productQualityData4 = "";
        if (InternetConnection.checkConnection(getActivity())) {
            // Runs asynchronously. A card clicked before the answer arrives forwards the "" set
            // just above.
            getProductQualityDataNew(get_Ele_item_Id,get_defectData,get_accessIDData,mobileAgeIdData);

        } else {
            Toast.makeText(getActivity(),
                    "No internet connection found. Check your connection!",
                    Toast.LENGTH_SHORT).show();
        }

        // Read once per view creation. A later change to the stored id does not affect the card
        // clicks until the view is created again.
        shared = getActivity().getSharedPreferences(SharedPrefVariables.MY_PREFS, Context.MODE_PRIVATE);
        seller_id = shared.getString(SharedPrefVariables.S_ID, "");

        // The four card listeners differ only in which of productQualityData1 to
        // productQualityData4 they copy. This one copies the first, which is set only when the
        // server returned four conditions.
        excellent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (InternetConnection.checkConnection(getActivity())) {
                    // The choice goes into the static field and also into the bundle under
                    // "phonCondition", the key the next screen reads.
                    productQualityData=productQualityData1;
                    bundle=new Bundle();
                    bundle.putString("ele_item_id",get_Ele_item_Id);
                    bundle.putString("defectList",get_defectData);
                    bundle.putString("accessIDData",get_accessIDData);
                    bundle.putString("mobileAgeIdData",mobileAgeIdData);
                    bundle.putString("accessIDData_list",accessIDData_list);
                    bundle.putString("phonCondition",productQualityData);
                    // Only a stored id of exactly "0" leads to the phone number dialog, and that
                    // path forwards the bundle only once the OTP step succeeds. A missing id ("")
                    // or any other value goes straight on.
                    if(seller_id.equals("0") && !seller_id.equals("") ) {
                        enterMobileNumber();
                    } else{
                        Fragment_final_price fragment_final_price=new Fragment_final_price();
                        fragment_final_price.setArguments(bundle);
                        // The transaction is not added to the back stack, so Back does not return
                        // to this screen.
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_device_details,fragment_final_price , "NewFragmentTag-price");
                        transaction.commit();
                    }

                } else {
                    // Offline, nothing is forwarded and the bundle field stays as it was.
                    Toast.makeText(getActivity(),
                            "No internet connection found. Check your connection!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Forwards productQualityData2: the second id when four conditions came back, or the first
        // id when three came back.
        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (InternetConnection.checkConnection(getActivity())) {
                    productQualityData=productQualityData2;
                    bundle=new Bundle();
                    bundle.putString("ele_item_id",get_Ele_item_Id);
                    bundle.putString("defectList",get_defectData);
                    bundle.putString("accessIDData",get_accessIDData);
                    bundle.putString("mobileAgeIdData",mobileAgeIdData);
                    bundle.putString("accessIDData_list",accessIDData_list);
                    bundle.putString("phonCondition",productQualityData);
                    if(seller_id.equals("0") && !seller_id.equals("") ) {
                        enterMobileNumber();
                    } else{
                        Fragment_final_price fragment_final_price=new Fragment_final_price();
                        fragment_final_price.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_device_details,fragment_final_price , "NewFragmentTag-price");
                        transaction.commit();
                    }

                } else {
                    Toast.makeText(getActivity(),
                            "No internet connection found. Check your connection!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Forwards productQualityData3: the third of four ids, or the second of three.
        average.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (InternetConnection.checkConnection(getActivity())) {
                    productQualityData=productQualityData3;

                    bundle=new Bundle();
                    bundle.putString("ele_item_id",get_Ele_item_Id);
                    bundle.putString("defectList",get_defectData);
                    bundle.putString("accessIDData",get_accessIDData);
                    bundle.putString("mobileAgeIdData",mobileAgeIdData);
                    bundle.putString("accessIDData_list",accessIDData_list);
                    bundle.putString("phonCondition",productQualityData);
                    if(seller_id.equals("0") && !seller_id.equals("") ) {
                        enterMobileNumber();
                    } else{
                        Fragment_final_price fragment_final_price=new Fragment_final_price();
                        fragment_final_price.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_device_details,fragment_final_price , "NewFragmentTag-price");
                        transaction.commit();
                    }

                } else {
                    Toast.makeText(getActivity(),
                            "No internet connection found. Check your connection!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Forwards productQualityData4, which is always the server's last id when four or three
        // conditions came back.
        below_average.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (InternetConnection.checkConnection(getActivity())) {
                    productQualityData=productQualityData4;

                    bundle=new Bundle();
                    bundle.putString("ele_item_id",get_Ele_item_Id);
                    bundle.putString("defectList",get_defectData);
                    bundle.putString("accessIDData",get_accessIDData);
                    bundle.putString("mobileAgeIdData",mobileAgeIdData);
                    bundle.putString("accessIDData_list",accessIDData_list);
                    bundle.putString("phonCondition",productQualityData);
                    if(seller_id.equals("0") && !seller_id.equals("") ) {
                        enterMobileNumber();
                    } else{
                        Fragment_final_price fragment_final_price=new Fragment_final_price();
                        fragment_final_price.setArguments(bundle);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_device_details,fragment_final_price , "NewFragmentTag-price");
                        transaction.commit();
                    }

                } else {
                    Toast.makeText(getActivity(),
                            "No internet connection found. Check your connection!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets the layout again on each call, so the views and listeners are new each time. Next
     * checks the text and starts sendOTPRequest. Cancel works in two steps: with "98" typed, the
     * first press clears the field and the second closes the dialog.
     */
    private void enterMobileNumber() {
        // This dialog gets the same layout but is never shown here; checkOTP dismisses it.
        custom_background.setContentView(R.layout.custom_enter_mobile_number);
        enter_mobile_number.setContentView(R.layout.custom_enter_mobile_number);
        // The lookups must follow setContentView, because they search the dialog's current layout.
        final EditText mobile=(EditText)enter_mobile_number.findViewById(R.id.mobile_num_editText);
        TextView next=(TextView) enter_mobile_number.findViewById(R.id.next);
        TextView m_cancel=(TextView) enter_mobile_number.findViewById(R.id.m_cancel);


        // A tap forces the soft keyboard visible for the activity window and puts back the normal
        // border after an error.
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                mobile.setCursorVisible(true);
                mobile.setBackgroundResource(R.drawable.border_rectangle);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(mobile);
                mobile.setCursorVisible(false);

                String mobileNum=mobile.getText().toString();
                // Only emptiness is checked. Any other text, whatever its length or characters, is
                // sent as typed.
                if(mobileNum.equals("")){
                    Toast.makeText(getActivity(),"Please enter your mobile number!",Toast.LENGTH_SHORT).show();
                    mobile.setBackgroundResource(R.drawable.edittext_error_bg);
                }else{
                    if (InternetConnection.checkConnection(getActivity())) {
                        // The number dialog closes and the sending dialog opens before the request
                        // starts. sendOTPRequest closes the sending dialog on every answer.
                        enter_mobile_number.dismiss();
                        otp_sending_dialog.setContentView(R.layout.custom_otp_send_req_layout);
                        otp_sending_dialog.show();
                        sendOTPRequest(mobileNum);
                    } else {
                        Toast.makeText(getActivity(), "No internet connection found. Check your connection!",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        m_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty field is cleared and the dialog stays open. Only a press on an empty
                // field closes it.
                if(!mobile.getText().toString().equals("")){
                    hideSoftKeyboard(mobile);
                    mobile.setCursorVisible(false);
                    mobile.setText("");
                    mobile.setBackgroundResource(R.drawable.border_rectangle);
                }else {
                    enter_mobile_number.dismiss();
                }
            }
        });
        enter_mobile_number.show();
    }

    /**
     * Asks the OTP service whether the number is already known. Status "1" skips the OTP step and
     * opens the final price screen with the bundle field. Any other status closes the number
     * dialog and starts sendOTPRequest for the same number.
     */
    private void checkMobilenumber_In_Otp_Table(String mobileNum) {

        Call<Common> call = ApiClient.OTP_getClient().create(ApiInterface.class)
                .mobileNumInOtpTbl(mobileNum);

        // The progress view is shown before the call is queued, and both callbacks hide it.
        ProgressingData.showProgressingView(getActivity());

        call.enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {

                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", new Gson().toJson(response.body()));

                String status = response.body().getStatus();
                response.body().getMsg();

                if (status.equals("1")) {

                    enter_mobile_number.dismiss();
                    Fragment_final_price fragment_final_price=new Fragment_final_price();
                    fragment_final_price.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_device_details,fragment_final_price , "NewFragmentTag-price");
                    transaction.commit();
                } else {
                    enter_mobile_number.dismiss();
                    otp_sending_dialog.setContentView(R.layout.custom_otp_send_req_layout);
                    otp_sending_dialog.show();
                    sendOTPRequest(mobileNum);
                }
            }

            @Override
            public void onFailure(Call<Common> call, Throwable t) {

                // A failed request only hides the progress view. No dialog is shown again and no
                // message appears.
                Log.d("FENBETIA_ERROR-0", t.getMessage() + "");
                ProgressingData.hideProgressingView(getActivity());

            }
        });
    }

    /**
     * Asks the OTP service to send a code to the given number, and builds the code entry dialog
     * only when the reply's msg is "success". Submitting a non-empty code calls checkOTP with this
     * same number, captured by the listener.
     */
    private void sendOTPRequest(String mobile) {

        Call<Common> call = ApiClient.OTP_getClient().create(ApiInterface.class)
                .getSignUpOTPResponse(mobile);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {

                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", new Gson().toJson(response.body()));

                // No body (an HTTP error) or no message counts as a failure.
                String msg = response.body() != null ? response.body().getMsg() : null;

                // The sending dialog closes on every answer, so that a failure can be tried again.
                otp_sending_dialog.dismiss();
                if ("success".equals(msg)) {
                    // The layout is set here and not in onViewCreated, so each successful request
                    // gets new views and listeners.
                    verify_otp.setContentView(R.layout.custom_verify_otp);

                    final EditText order_num = (EditText) verify_otp.findViewById(R.id.order_num_editText);
                    TextView submit = (TextView) verify_otp.findViewById(R.id.submit);
                    TextView cancel = (TextView) verify_otp.findViewById(R.id.cancel);
                    order_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            order_num.setCursorVisible(true);
                            order_num.setBackgroundResource(R.drawable.border_rectangle);
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideSoftKeyboard(order_num);
                            order_num.setCursorVisible(false);
                            String getOTP = order_num.getText().toString();
                            // Only emptiness is checked before the code is sent for verification.
                            if (getOTP.equals("")) {
                                Toast.makeText(getActivity(), "Please enter an OTP which is sent to your mobile number!",
                                        Toast.LENGTH_SHORT).show();
                                order_num.setBackgroundResource(R.drawable.edittext_error_bg);
                            } else {
                                if (InternetConnection.checkConnection(getActivity())) {
                                    // The entry dialog closes before the check. If the check
                                    // fails, the user has to start again from a card click.
                                    verify_otp.dismiss();
                                    checkOTP(mobile, getOTP);
                                } else {
                                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same two-step cancel as the number dialog: clear a non-empty field,
                            // or dismiss when it is already empty.
                            if(!order_num.getText().toString().equals("")){
                                hideSoftKeyboard(order_num);
                                order_num.setCursorVisible(false);
                                order_num.setText("");
                                order_num.setBackgroundResource(R.drawable.border_rectangle);
                            }else {
                                verify_otp.dismiss();
                            }
                        }
                    });


                    verify_otp.show();
                    // This listener fires only when the dialog is cancelled, as by Back or a touch
                    // outside it, and then it finishes the whole activity. The Cancel button calls
                    // dismiss(), which does not fire the listener.
                    verify_otp.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                            getActivity().finish();
                        }
                    });
                } else {
                    // Nothing is retried automatically. Tapping a card again reopens the number
                    // dialog.
                    Toast.makeText(getActivity(), "Please Try again!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Common> call, Throwable t) {

                Log.d("RETROFIT_ERROR", t.getMessage() + "");

                ProgressingData.hideProgressingView(getActivity());
                // The sending dialog closes here too, so no dialog stays stuck after a network
                // failure.
                otp_sending_dialog.dismiss();
                Toast.makeText(getActivity(), "Please Try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Verifies the number and code pair with the OTP service. A "success" msg opens the final
     * price screen with the bundle from the latest card click. Any other reply shows the msg as a
     * long toast, and a missing body shows the text "null", because msg + "" turns null into
     * "null".
     */
    private void checkOTP(String mobileNum, String getOTP) {

        Call<Common> call = ApiClient.OTP_getClient().create(ApiInterface.class)
                .getLiveVerifyOTPResponse(mobileNum, getOTP);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<Common>() {
            @Override
            public void onResponse(Call<Common> call, Response<Common> response) {

                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", new Gson().toJson(response.body()));

                String msg = response.body() != null ? response.body().getMsg() : null;
                // Closed on every answer, whether the check passed or not.
                custom_background.dismiss();
                if ("success".equals(msg)) {
                    Fragment_final_price fragment_final_price=new Fragment_final_price();
                    fragment_final_price.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_device_details,fragment_final_price , "NewFragmentTag-price");
                    transaction.commit();

                }else{
                    Toast.makeText(getActivity(),msg+"",Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<Common> call, Throwable t) {

                Log.d("RETROFIT_ERROR", t.getMessage() + "");

                // A network failure only hides the progress view. The code dialog was dismissed
                // before the call, so the screen returns to the four cards.
                ProgressingData.hideProgressingView(getActivity());

            }
        });
    }

    /**
     * Loads the condition list for this item, defect list, accessory ids and age from the seller
     * service. On status "1", the ids and images are spread over the cards by list size. With
     * four, index 0 to 3 go to excellent, good, average and below_average. Any size other than
     * three or four leaves every id at "" and no image loaded.
     */
    private void getProductQualityDataNew(String get_ele_item_id, String get_defectData, String get_accessIDData, String mobileAgeIdData) {
        Call<GS_Status_Data> call = ApiClient.New_Seller_getClient().create(ApiInterface.class)
                .getProductQualityListNew(get_ele_item_id,get_defectData,get_accessIDData,mobileAgeIdData);

        ProgressingData.showProgressingView(getActivity());

        call.enqueue(new Callback<GS_Status_Data>() {
            @Override
            public void onResponse(Call<GS_Status_Data> call, Response<GS_Status_Data> response) {

                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", new Gson().toJson(response.body()));

                // Only status "1" is treated as data. Any other status, or no body as on an HTTP
                // error, shows "No data found!".
                if (response.body() != null && response.body().getStatus().equals("1")) {

                    // The id and image lists are read at the same indexes as the names, so the
                    // server must send all three lists with the same length.
                    ArrayList<String> condition_names = response.body().getCondition_name();
                    ArrayList<String> condition_id = response.body().getCondition_id();
                    ArrayList<String> condition_image = response.body().getCondition_image();
                    Condition_Image=condition_image;

                    // The names list alone decides which case runs. An empty list changes nothing
                    // and shows no message.
                    if (condition_names.size() != 0) {

                        if (condition_names.size() == 4) {
                            // The excellent card is made visible only with four conditions.
                            // Otherwise its visibility stays as the layout defines it.
                            excellent.setVisibility(View.VISIBLE);

                            productQualityData1 = condition_id.get(0);
                            productQualityData2 = condition_id.get(1);
                            productQualityData3 = condition_id.get(2);
                            productQualityData4 = condition_id.get(3);
                            // Picasso shows the loading drawable until each image arrives.
                            Picasso.with(getActivity()).load(condition_image.get(0)).placeholder(R.drawable.loading).into(flawless_img);
                            Picasso.with(getActivity()).load(condition_image.get(1)).placeholder(R.drawable.loading).into(good_img);
                            Picasso.with(getActivity()).load(condition_image.get(2)).placeholder(R.drawable.loading).into(avg_img);
                            Picasso.with(getActivity()).load(condition_image.get(3)).placeholder(R.drawable.loading).into(lowavg_img);
                        }
                        // With three conditions, everything shifts to the last three cards, so
                        // index 0 goes to good. productQualityData1 keeps the "" that
                        // onViewCreated set.
                        if (condition_names.size() == 3) {

                            productQualityData2 = condition_id.get(0);
                            productQualityData3 = condition_id.get(1);
                            productQualityData4 = condition_id.get(2);

                            Picasso.with(getActivity()).load(condition_image.get(0)).placeholder(R.drawable.loading).into(good_img);
                            Picasso.with(getActivity()).load(condition_image.get(1)).placeholder(R.drawable.loading).into(avg_img);
                            Picasso.with(getActivity()).load(condition_image.get(2)).placeholder(R.drawable.loading).into(lowavg_img);
                        }
                    }

                } else {

                    // Shown for an error status or a missing body. The ids stay "" from
                    // onViewCreated.
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GS_Status_Data> call, Throwable t) {

                Log.d("RETROFIT_ERROR", t.getMessage() + "");

                // On a network failure the ids also stay "", so card clicks forward an empty
                // condition.
                ProgressingData.hideProgressingView(getActivity());
                Toast.makeText(getActivity(), "Please Try again!", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Loads conditions from the default client and sends accessData_list as a fifth parameter. It
     * fills the four ids by the same four-or-three rule as getProductQualityDataNew but loads no
     * images. It reads status from the body directly, so it expects a body on every response.
     */
    private void getProductQualityData(String item_id, String defectData, String accessData, String periodData,String accessData_list) {
        Call<JS_ProductQualityList> call = ApiClient.getClient().create(ApiInterface.class)
                .getProductQualityList(item_id, defectData, accessData, periodData,accessData_list);

        ProgressingData.showProgressingView(getActivity());

        call.enqueue(new Callback<JS_ProductQualityList>() {
            @Override
            public void onResponse(Call<JS_ProductQualityList> call, Response<JS_ProductQualityList> response) {

                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", new Gson().toJson(response.body()));

                if (response.body().getStatus().equals("1")) {

                    // These locals hide the fields of the same names, so the productName and
                    // productId fields stay as onViewCreated left them.
                    ArrayList<String> productName = response.body().getProductQualityName();
                    ArrayList<String> productId = response.body().getProductQualityId();

                    if (productName.size() != 0) {

                        if (productName.size() == 4) {
                            excellent.setVisibility(View.VISIBLE);

                            productQualityData1 = productId.get(0);
                            productQualityData2 = productId.get(1);
                            productQualityData3 = productId.get(2);
                            productQualityData4 = productId.get(3);
                        }
                        if (productName.size() == 3) {

                            productQualityData2 = productId.get(0);
                            productQualityData3 = productId.get(1);
                            productQualityData4 = productId.get(2);
                        }
                    }

                } else {

                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JS_ProductQualityList> call, Throwable t) {

                // Unlike getProductQualityDataNew, a failure here shows no message, only hides the
                // progress view.
                Log.d("RETROFIT_ERROR", t.getMessage() + "");

                ProgressingData.hideProgressingView(getActivity());

            }
        });
    }

    /**
     * Hides the keyboard by the given field's window token. Flags 0 asks for no special hiding
     * behaviour.
     */
    protected void hideSoftKeyboard(EditText editText)
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
