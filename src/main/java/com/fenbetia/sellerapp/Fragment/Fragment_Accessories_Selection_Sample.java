/*
 * Fetches the accessories for an item from the server, shows them in a grid, keeps the selection
 * the grid's adapter reports, and passes the item id, defect list and selected accessory ids on to
 * Fragment_Phone_Purchase. onCreateView reads the arguments. onViewCreated starts the fetch when a
 * connection is available and wires the next button. The adapter calls onClick back with the
 * current selection, and the next button reads it. accessIDData and defectStringData are static,
 * so every instance and any other class share them. getAccessoryList is a second fetch that also
 * sends a period id and the defect list as one string.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenbetia.sellerapp.Brand_Adapter.Adapter_AccessoryList;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Getter_Setter.JS_AccessoryList;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Accessories_Selection_Sample extends Fragment implements Adapter_AccessoryList.AdapterListener {
    /**
     * Item id taken from the arguments, trimmed; used for the fetch and forwarded to the purchase
     * screen.
     */
    String get_Ele_item_Id;
    GridView gridView;
    Adapter_AccessoryList mAdapter;

    /**
     * Defect list from the arguments, forwarded unchanged to the next screen.
     */
    ArrayList<String> get_defectData;
    private ArrayList<String> accessName;
    private ArrayList<String> accessid;
    private ArrayList<String> accessImage;
    /**
     * Latest selection from the adapter; onClick replaces the reference on each callback.
     */
    ArrayList<String> accessData;
    /**
     * Ids sent onward; static, so the value set by the last next press stays visible to other
     * classes.
     */
    public static ArrayList<String> accessIDData;
    ArrayList<String> defectsList;

    public static String defectStringData;
    TextView next;

    public Fragment_Accessories_Selection_Sample() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set and hold a non-null "ele_item_id_accs" value; trim() on a missing
        // one throws a NullPointerException.
        get_Ele_item_Id = getArguments().getString("ele_item_id_accs").trim();
        get_defectData = getArguments().getStringArrayList("defectList");

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_accessories__selection__sample, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        gridView = view.findViewById(R.id.accessories_grid);
        next = view.findViewById(R.id.next);

        accessData = new ArrayList<>();
        accessIDData = new ArrayList<>();
        defectsList = new ArrayList<>();

        // From here defectsList refers to the same list object as
        // Fragment_Defect_Selection_sample.defectData, so a change made through either name shows
        // in both.
        defectsList = Fragment_Defect_Selection_sample.defectData;

        accessName = new ArrayList<>();
        accessid = new ArrayList<>();
        accessImage = new ArrayList<>();

        String uptoItemId = PublicVariables.GETUPTO_ITEM_ID;
        if (InternetConnection.checkConnection(getActivity())) {
            // Passing this as the listener lets taps in the grid reach onClick through the
            // adapter.
            getAccessoryListNew(get_Ele_item_Id, this);
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {

                    // "0" stands for no accessory selected
                    if (accessData.size() != 0) {
                        // accessIDData now points at the same list object as accessData, not a
                        // copy.
                        accessIDData = accessData;
                    } else {
                        // With nothing selected the list sent onward holds the single id "0".
                        accessIDData.add("0");
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("ele_item_id_period", get_Ele_item_Id);
                    bundle.putStringArrayList("defectList", get_defectData);
                    bundle.putStringArrayList("accessIDData", accessIDData);

                    Fragment_Phone_Purchase frag = new Fragment_Phone_Purchase();
                    frag.setArguments(bundle);

                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // replace removes this fragment from frame_device_details; with no back-stack
                    // entry, pressing back does not bring it back.
                    transaction.replace(R.id.frame_device_details, frag, "NewFragmentTag2-phonePurchase");
                    transaction.commit();

                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onClick(ArrayList<String> accessData) {
        // The next button reads this field only when it is pressed, so the selection in effect at
        // that moment is the one sent.
        this.accessData = accessData;
    }

    private void getAccessoryListNew(String item_id, final Fragment_Accessories_Selection_Sample listener) {

        // Uses the New_Seller client and sends only the item id; the reply carries names, ids and
        // images as parallel lists.
        Call<GS_Status_Data> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getAccessoriesListNew(item_id);

        // The progress view shown here is hidden in both onResponse and onFailure, so every
        // finished call clears it.
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<GS_Status_Data>() {
            @Override
            public void onResponse(Call<GS_Status_Data> call, Response<GS_Status_Data> response) {
                // The screen was left before the reply came: there is nothing to show it on.
                if (getActivity() == null) return;
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // Only a status of "1" fills the grid; a null body or any other status shows the
                // toast instead.
                if (response.body() != null && response.body().getStatus().equals("1")) {

                    accessName = response.body().getAccessories_name();
                    accessid = response.body().getAccessories_id();
                    accessImage = response.body().getAccessories_image();
                    // This adapter constructor also takes the image list, so the grid can show
                    // pictures.
                    mAdapter = new Adapter_AccessoryList(getActivity(), accessName, accessid, accessImage, listener);
                    gridView.setAdapter(mAdapter);
                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GS_Status_Data> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                // The screen was left before the reply came: there is nothing to show it on.
                if (getActivity() == null) return;
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    public void getAccessoryList(String item_id, String period_id, ArrayList<String> data, final Adapter_AccessoryList.AdapterListener listener) {
        // Copies the defects into an array so Arrays.toString can format them.
        String[] defectsListStringData = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            defectsListStringData[i] = data.get(i);
        }
        defectStringData = Arrays.toString(defectsListStringData);

        // strip the surrounding brackets to get a comma-separated list
        defectStringData = defectStringData.substring(1, defectStringData.length() - 1);

        // Uses the other client and sends item id, period id and the joined defect string.
        Call<JS_AccessoryList> call = ApiClient.getClient().create(ApiInterface.class).getAccessoriesList(item_id, period_id, defectStringData);

        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JS_AccessoryList>() {
            @Override
            public void onResponse(Call<JS_AccessoryList> call, Response<JS_AccessoryList> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getStatus().equals("1")) {

                    accessName = response.body().getAccessoryName();
                    accessid = response.body().getAccessoryId();

                    // This constructor takes no image list, since this reply carries only names
                    // and ids.
                    mAdapter = new Adapter_AccessoryList(
                            getActivity(),
                            accessName,
                            accessid, listener);
                    gridView.setAdapter(mAdapter);
                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JS_AccessoryList> call, Throwable t) {
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }
}
