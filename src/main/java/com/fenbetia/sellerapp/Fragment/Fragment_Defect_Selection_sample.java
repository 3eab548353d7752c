/*
 * Shows the defects that can apply to one item and passes the user's picks on to the accessories
 * step. The item id comes in under "ele_item_id_defect". When online, onViewCreated fetches the
 * defect list and fills a two-column grid through Adapter_DefectList, with this fragment as its
 * listener. The adapter reports the current selection to onClick, which keeps it in defectIDList.
 * Pressing next copies that selection into the static defectData, or ["0"] when nothing was
 * picked, and replaces the frame with Fragment_Accessories_Selection_Sample.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.Brand_Adapter.Adapter_DefectList;
import com.fenbetia.sellerapp.BroadCast_Receiver.InternetConnection;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Getter_Setter.JS_DefectList;
import com.fenbetia.sellerapp.Other.ProgressingData;
import com.fenbetia.sellerapp.Other.PublicVariables;
import com.fenbetia.sellerapp.R;
import com.fenbetia.sellerapp.Retrofit.ApiClient;
import com.fenbetia.sellerapp.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Defect_Selection_sample extends Fragment implements Adapter_DefectList.ListAdapterListener {

    private RecyclerView recyclerView;
    /**
     * Both lists are replaced wholesale by the lists in a status "1" response, and the adapter is
     * built on those same references.
     */
    private java.util.ArrayList<String> defectsName, defectsId;
    private Adapter_DefectList mAdapter;
    String get_Ele_item_Id;
    private TextView next;
    /**
     * Holds the selection list last reported by the adapter. It starts empty, so pressing next
     * before any pick sends ["0"].
     */
    private ArrayList<String> defectImage, defectIDList;

    /**
     * Static, so other screens can read it without the bundle. It is replaced on every next press,
     * and after a pick it is the same list object as defectIDList rather than a copy.
     */
    public static ArrayList<String> defectData;

    ApiInterface apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument must be present: getString returns null for a missing key, and trim() on
        // null throws a NullPointerException.
        get_Ele_item_Id = getArguments().getString("ele_item_id_defect").trim();
        View view = inflater.inflate(R.layout.fragment_defect_selection_sample, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_defect_list);
        next = (TextView) view.findViewById(R.id.next);

        String getUptoItemId = PublicVariables.GETUPTO_ITEM_ID;

        defectIDList = new ArrayList<>();

        defectsId = new ArrayList<>();
        defectsName = new ArrayList<>();
        defectImage = new ArrayList<>();

        // Two cells per row, so four defects fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Offline, the grid stays empty but next still works and forwards ["0"].
        if (InternetConnection.checkConnection(getActivity())) {
            getDefectListNew(get_Ele_item_Id, this);
        } else {
            Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnection.checkConnection(getActivity())) {

                    defectData = new ArrayList<>();

                    // Example: picks "12" and "15" forward ["12","15"]; no picks forward ["0"], so
                    // the next step never receives an empty list.
                    if (defectIDList.size() != 0) {
                        defectData = defectIDList;
                    } else {
                        defectData.add("0");
                    }

                    Bundle bundle = new Bundle();
                    // These keys are the ones the accessories step reads; a rename on one side
                    // breaks the hand-off.
                    bundle.putString("ele_item_id_accs", get_Ele_item_Id);
                    bundle.putStringArrayList("defectList", defectData);

                    Fragment_Accessories_Selection_Sample fragment = new Fragment_Accessories_Selection_Sample();
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_device_details, fragment, "NewFragmentTag-Accessories");
                    transaction.commit();
                } else {
                    Toast.makeText(getActivity(), "No internet connection found. Check your connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Shows the progress view, enqueues the request on the New_Seller client, and on status "1"
     * builds a fresh adapter from the name, id and image lists together. The adapter is then
     * attached to the grid.
     */
    private void getDefectListNew(String ele_item_id, Fragment_Defect_Selection_sample mlistener) {
        Call<GS_Status_Data> call = ApiClient.New_Seller_getClient().create(ApiInterface.class).getDefectListNew(ele_item_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<GS_Status_Data>() {
            @Override
            public void onResponse(Call<GS_Status_Data> call, Response<GS_Status_Data> response) {
                // The spinner is hidden first, so it closes for every HTTP reply, including ones
                // with no body.
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                // Retrofit gives a null body for non-2xx replies; then nothing is shown and no
                // message appears.
                if (response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        defectsName = response.body().getDefect_name();
                        defectsId = response.body().getDefect_id();
                        defectImage = response.body().getDefect_image();

                        // mlistener is this fragment, so taps in the grid come back to onClick
                        // below.
                        mAdapter = new Adapter_DefectList(getActivity(), defectsName, defectsId, defectImage, mlistener);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GS_Status_Data> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", "" + t.getMessage());

                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }


    /**
     * A variant fetch on the other client, taking a defects_in value and the item id. It reads a
     * JS_DefectList reply with names and ids but no images, and it accepts any listener.
     */
    private void getDefectList(String defects_in, String item_id, Adapter_DefectList.ListAdapterListener mlistener) {
        Call<JS_DefectList> call = ApiClient.getClient().create(ApiInterface.class).getDefectList(defects_in, item_id);
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JS_DefectList>() {
            @Override
            public void onResponse(Call<JS_DefectList> call, Response<JS_DefectList> response) {
                ProgressingData.hideProgressingView(getActivity());
                Log.d("Response : ", "" + new Gson().toJson(response.body()));

                if (response.body() != null) {
                    if (response.body().getStatus().equals("1")) {
                        defectsName = response.body().getDefectsName();
                        defectsId = response.body().getDefectsId();

                        mAdapter = new Adapter_DefectList(getActivity(), defectsName, defectsId, mlistener);
                        recyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JS_DefectList> call, Throwable t) {
                // Log error here since request failed
                Log.d("RETROFIT_ERROR", "" + t.getMessage());

                ProgressingData.hideProgressingView(getActivity());
            }
        });
    }

    /**
     * Called by the adapter with the current selection. An empty list does not replace the stored
     * one, so the previous defectIDList stays as it was.
     */
    @Override
    public void onClick(String defect_id, String defect_name, ArrayList<String> arrayList) {
        if (arrayList.size() != 0) {
            defectIDList = arrayList;
            for(int i = 0; i<defectIDList.size(); i++){
            }

        }
    }
}
