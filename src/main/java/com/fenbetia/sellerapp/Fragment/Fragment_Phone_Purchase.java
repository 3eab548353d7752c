/*
 * Asks when the phone was bought and gathers everything collected so far for the condition step.
 * onCreateView resets the age pick and reads three arguments: the item id under
 * "ele_item_id_period", and the accessories and defect lists. onViewCreated fetches the
 * purchase-period options into a grid through Adapter_MobileAge. The adapter reports a pick to
 * onClick, which stores it in the static mobileAgeIdData. Next refuses to continue while that
 * value is "0". Otherwise it sends the item id from the response, the defects and accessories as
 * comma-joined strings, and the age id to Fragment_Phone_Condition.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenbetia.sellerapp.Brand_Adapter.Adapter_MobileAge;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Getter_Setter.JS_MobileAgeList;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Phone_Purchase extends Fragment implements Adapter_MobileAge.AdapterListener{

    /**
     * Filled only from a status "1" age-list response; until then, next forwards null as the item
     * id.
     */
    private String item_id;
    String get_Ele_item_Id;
    /**
     * Written only by getMobilAgeList. The next handler declares a local with the same name, which
     * shadows this field.
     */
    public static String accessStringData;
    TextView next;
    GridView gridView;
    private java.util.ArrayList<String> ageName, ageid;
    Adapter_MobileAge mAdapter;

    ArrayList<String> mobileAgeData;
    public static ArrayList<String> mobileAgeIDData;
    /**
     * "0" means no age has been picked, and next refuses to continue while it holds. onCreateView
     * sets it back to "0", so a pick from an earlier quote is not carried over.
     */
    public static String mobileAgeIdData = "0";
    ArrayList<String> accessID;
    ArrayList<String> get_accessIDData, get_defectData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mobileAgeIdData = "0";
        // A missing "ele_item_id_period" makes trim() throw, because getString returns null for a
        // missing key.
        get_Ele_item_Id = getArguments().getString("ele_item_id_period").trim();
        get_accessIDData = getArguments().getStringArrayList("accessIDData");
        get_defectData = getArguments().getStringArrayList("defectList");

        View view = inflater.inflate(R.layout.fragment_phone_purchase, container, false);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        next = (TextView)view.findViewById(R.id.next);

        gridView = (GridView)view.findViewById(R.id.mobileAge_grid);

        next = (TextView)view.findViewById(R.id.next);

        mobileAgeData = new ArrayList<>();
        mobileAgeIDData = new ArrayList<>();
        accessID = new ArrayList<>();
        // The list created on the line above is discarded; accessID now refers to the accessories
        // step's static list itself.
        accessID = Fragment_Accessories_Selection_Sample.accessIDData;

        ageName = new ArrayList<>();
        ageid = new ArrayList<>();

        if (InternetConnection.checkConnection(getActivity())) {
            getMobilAgeListNew(get_Ele_item_Id, this);
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {
                    if (!mobileAgeIdData.equals("0")) {
                        Fragment_Phone_Condition fragment  = new Fragment_Phone_Condition();
                        Bundle bundle = new Bundle();
                        bundle.putString("ele_item_id", item_id);

                        // Example: ["12","15"] becomes "12,15", and ["0"] becomes "0".
                        String defData = convertToString(get_defectData);

                        bundle.putString("defectList", defData);

                        // The "accessIDData" key carries only the count as text. For example,
                        // three accessories send "3", while the ids themselves go under
                        // "accessIDData_list".
                        StringBuilder builder = new StringBuilder();
                        builder.append(get_accessIDData.size());
                        String accessesStringData = builder.toString();
                        bundle.putString("accessIDData", accessesStringData);

                        String accessStringData = "";

                        // The guard is needed because convertToString cannot take an empty list.
                        // With no accessories, an empty string is sent instead.
                        if(get_accessIDData.size() != 0) {
                            accessStringData = convertToString(get_accessIDData);
                        }

                        bundle.putString("accessIDData_list", accessStringData);

                        bundle.putString("mobileAgeIdData", mobileAgeIdData);

                        Log.d("FINAL_OUT : ", "Defect : " + defData + "\nAccessories Siz & data : " + get_accessIDData.size() + " & " + accessStringData + "\nItem Id : " + item_id + "\nAge : " + mobileAgeIdData);

                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_device_details,fragment, "NewFragmentTag2-productQuality");
                        transaction.commit();
                    } else {
                        Toast.makeText(getActivity(), "Please select when did you purchase?", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getMobilAgeListNew(String ele_item_id, Fragment_Phone_Purchase mlistener) {
        Call<GS_Status_Data> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getMobileAgeListNew(ele_item_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<GS_Status_Data>() {
            @Override
            public void onResponse(Call<GS_Status_Data> call, Response<GS_Status_Data> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // The combined check sends both a null body and a non-"1" status to the "No data
                // found!" toast.
                if (response.body() != null && response.body().getStatus().equals("1")) {
                    item_id = response.body().getItem_id();
                    ageName = response.body().getPeriod_name();
                    ageid = response.body().getPeriod_id();


                    mAdapter = new Adapter_MobileAge(getActivity(), ageName, ageid, mlistener);
                    // Setting a new adapter replaces the whole grid. Taps go to mlistener, which
                    // is this fragment.
                    gridView.setAdapter(mAdapter);

                }
                else{
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GS_Status_Data> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", ""+t.getMessage());

                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Appends each element followed by a comma, then cuts the last character. For example,
     * ["a","b"] builds "a,b," and returns "a,b". An empty list leaves length 0, so setLength(-1)
     * throws StringIndexOutOfBoundsException, and callers must pass at least one element.
     */
    static String convertToString(ArrayList<String> strings) {
        StringBuilder builder = new StringBuilder();

        for(String s : strings) {
            builder.append(s);
            builder.append(",");
        }

        builder.setLength(builder.length() - 1);

        return builder.toString();
    }

    /**
     * Joins the accessory ids and stores the result in the static accessStringData. It then
     * requests the age list on the other client, together with the item, defect and brand values.
     * The reply is read as a JS_MobileAgeList.
     */
    public void getMobilAgeList(String item_id, String defectlistData, ArrayList<String> accessIDData, String mobilebrand_id, Adapter_MobileAge.AdapterListener listener) {
        String[] accessData = new String[accessIDData.size()];

        for(int i = 0; i<accessIDData.size(); i++)
            accessData[i] = accessIDData.get(i);

        // Strip the surrounding brackets from Arrays.toString
        accessStringData = Arrays.toString(accessData);
        // Arrays.toString separates elements with a comma and a space. So ["3","7"] becomes "[3,
        // 7]" and then "3, 7", unlike the "3,7" that convertToString gives. An empty list gives
        // "[]" and then "".
        accessStringData = accessStringData.substring(1, accessStringData.length()-1);


        Call<JS_MobileAgeList> call = ApiClient.getClient().create(ApiInterface.class).getMobileAgeList(item_id, defectlistData, mobilebrand_id, accessStringData);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JS_MobileAgeList>() {
            @Override
            public void onResponse(Call<JS_MobileAgeList> call, Response<JS_MobileAgeList> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                if (response.body() != null && response.body().getStatus().equals("1")) {
                    ageName = response.body().getMobileAgeName();
                    ageid = response.body().getMobileAgeId();

                    mAdapter = new Adapter_MobileAge(getActivity(), ageName, ageid, listener);
                    gridView.setAdapter(mAdapter);

                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JS_MobileAgeList> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", "" + t.getMessage());

                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Called by the adapter with the picked period id. Storing it in the static field is what lets
     * next pass its "0" check.
     */
    @Override
    public void onClick(String data) {
        mobileAgeIdData = data;
    }
}
