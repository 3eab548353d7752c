/*
 * Lets the seller mark which hardware defects the device has. When the view is created, the
 * fragment fetches the defect list for the item id held in PublicVariables, reveals each row whose
 * defect name matches one of its fixed strings, and records that defect's id in a static field.
 * Clicking a row flips its icon between working and fault; for most rows, marking a fault also
 * toasts the stored id. The fetch is asynchronous, so any click before the response arrives toasts
 * an empty string or an id left by an earlier instance. Next swaps the accessories screen into the
 * same container.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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

public class Fragment_Defect_Selection extends Fragment {

    TextView next;
    /**
     * Parallel lists, where index i of defectsName pairs with index i of defectsId; they start
     * empty and are replaced wholesale by the lists from a successful response.
     */
    ArrayList<String> defectsName, defectsId;

    /**
     * Row containers that the response loop reveals when their exact defect name appears;
     * face_sensor and finger_sensor have no name test in that loop, so the fetch never changes
     * their visibility.
     */
    LinearLayout display_touchpad, front_cam, back_cam, battery, face_sensor, finger_sensor;
    LinearLayout charge, speaker, volume, screen, wifi, power;

    /**
     * Static, so these ids outlive this fragment and are shared by every instance; each stays ""
     * until a response matches its name, and keeps the last matched id after that.
     */
    private static String RD_back_cam="",RD_Display_TouchPad="",RD_front_cam="";
    private static String RD_volume="",RD_wifi="",RD_power="",RD_charge="",RD_battery="";
    private static String RD_speaker="",RD_screen="",RD_finger_sensor="",RD_face_sensor="";

    private static String DEFECT_VALUE="";

    /**
     * The drawable each icon currently shows is the only record of whether its defect is marked;
     * no flag or list of choices is kept alongside it.
     */
    ImageView display_touchpad_icon, front_cam_icon, back_cam_icon, battery_icon, face_sensor_icon, finger_sensor_icon;
    ImageView charge_icon, speaker_icon, volume_icon, screen_icon, wifi_icon, power_icon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_defect_selection_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from shared static state, so it must be set before this fragment is shown; it is
        // sent to the server as the device id.
        String item_id= PublicVariables.GETUPTO_ITEM_ID;

        defectsName = new ArrayList<>();
        defectsId = new ArrayList<>();

        // Safe to start before the views below are looked up, because Retrofit on Android delivers
        // enqueue callbacks on the main thread, which only runs them after this method returns and
        // the row fields are assigned.
        getDefectList("1",item_id);

        next = view.findViewById(R.id.next);
        display_touchpad = view.findViewById(R.id.display_touchpad);
        front_cam = view.findViewById(R.id.front_cam);
        back_cam = view.findViewById(R.id.back_cam);
        battery = view.findViewById(R.id.battery);
        face_sensor = view.findViewById(R.id.face_sensor);
        finger_sensor = view.findViewById(R.id.finger_sensor);
        charge = view.findViewById(R.id.charge);
        speaker = view.findViewById(R.id.speaker);
        volume = view.findViewById(R.id.volume);
        screen = view.findViewById(R.id.screen);
        wifi = view.findViewById(R.id.wifi);
        power = view.findViewById(R.id.power);

        display_touchpad_icon = view.findViewById(R.id.display_touchpad_icon);
        front_cam_icon = view.findViewById(R.id.front_cam_icon);
        back_cam_icon = view.findViewById(R.id.back_cam_icon);
        battery_icon = view.findViewById(R.id.battery_icon);
        face_sensor_icon = view.findViewById(R.id.face_sensor_icon);
        finger_sensor_icon = view.findViewById(R.id.finger_sensor_icon);
        charge_icon = view.findViewById(R.id.charge_icon);
        speaker_icon = view.findViewById(R.id.speaker_icon);
        volume_icon = view.findViewById(R.id.volume_icon);
        screen_icon = view.findViewById(R.id.screen_icon);
        wifi_icon = view.findViewById(R.id.wifi_icon);
        power_icon = view.findViewById(R.id.power_icon);

        display_touchpad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the ConstantState of the shown drawable with that of a freshly loaded
                // working_icon; a match means the row reads working, so it becomes a fault. Any
                // other drawable, fault_icon or otherwise, turns back to working, so repeated
                // clicks alternate between the two states.
                if(display_touchpad_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    display_touchpad_icon.setImageResource(R.drawable.fault_icon);
                    // Shows the defect id matched from "Display/Touchpad Issue/Discoloration", not
                    // a readable label; it is empty if that name never arrived.
                    Toast.makeText(getActivity(), RD_Display_TouchPad, Toast.LENGTH_SHORT).show();
                }else{
                    display_touchpad_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        face_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most rows, the face and finger sensor toggles show no toast; they change
                // only the icon.
                if(face_sensor_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    face_sensor_icon.setImageResource(R.drawable.fault_icon);
                }else{
                    face_sensor_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        finger_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finger_sensor_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    finger_sensor_icon.setImageResource(R.drawable.fault_icon);
                }else{
                    finger_sensor_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wifi row's id comes from the response entry named "Wifi/Gps Not Working".
                if(wifi_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    wifi_icon.setImageResource(R.drawable.fault_icon);
                    Toast.makeText(getActivity(), RD_wifi, Toast.LENGTH_SHORT).show();
                }else{
                    wifi_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(speaker_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    speaker_icon.setImageResource(R.drawable.fault_icon);
                    // RD_speaker is filled only by an exact, case-sensitive match on "Speaker Not
                    // Working".
                    Toast.makeText(getActivity(), RD_speaker, Toast.LENGTH_SHORT).show();
                }else{
                    speaker_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(power_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    power_icon.setImageResource(R.drawable.fault_icon);
                    // RD_power comes from the longest name in the loop, colon included, so any
                    // change in the server's wording leaves the row hidden and this toast empty.
                    Toast.makeText(getActivity(), RD_power, Toast.LENGTH_SHORT).show();
                }else{
                    power_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(charge_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    charge_icon.setImageResource(R.drawable.fault_icon);
                    Toast.makeText(getActivity(), RD_charge, Toast.LENGTH_SHORT).show();
                }else{
                    charge_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        battery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(battery_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    battery_icon.setImageResource(R.drawable.fault_icon);
                    // Same toggle; the battery id comes from "Battery Faulty".
                    Toast.makeText(getActivity(), RD_battery, Toast.LENGTH_SHORT).show();
                }else{
                    battery_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(screen_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    screen_icon.setImageResource(R.drawable.fault_icon);
                    // "Screen Glass Broken" and the display/touchpad name are separate entries,
                    // each with its own row and id.
                    Toast.makeText(getActivity(), RD_screen, Toast.LENGTH_SHORT).show();
                }else{
                    screen_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(volume_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    volume_icon.setImageResource(R.drawable.fault_icon);
                    Toast.makeText(getActivity(), RD_volume, Toast.LENGTH_SHORT).show();
                }else{
                    volume_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        back_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(back_cam_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    back_cam_icon.setImageResource(R.drawable.fault_icon);
                    Toast.makeText(getActivity(), RD_back_cam, Toast.LENGTH_SHORT).show();
                }else{
                    back_cam_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        front_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(front_cam_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    front_cam_icon.setImageResource(R.drawable.fault_icon);
                    Toast.makeText(getActivity(), RD_front_cam, Toast.LENGTH_SHORT).show();
                }else{
                    front_cam_icon.setImageResource(R.drawable.working_icon);
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever fills frame_device_details without adding to the back stack,
                // so Back does not return here; the marked icons are not passed to the next
                // fragment.
                FragmentTransaction fr = getFragmentManager().beginTransaction();
                // The tag lets other code find the accessories fragment through findFragmentByTag.
                fr.replace(R.id.frame_device_details,new Fragment_Accessories_Selection(),"NewFragmentTag1");
                fr.commit();
            }
        });

    }

    private void getDefectList(String type, String deviceId) {
        // A new ApiInterface proxy is created from the shared client on every call.
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<JS_DefectList> call = api.getDefectList(type, deviceId);
        // The progress view is shown before enqueue and hidden at the start of both callbacks, so
        // every outcome clears it.
        ProgressingData.showProgressingView(getActivity());
        call.enqueue(new Callback<JS_DefectList>() {
            @Override
            public void onResponse(Call<JS_DefectList> call, Response<JS_DefectList> response) {
                ProgressingData.hideProgressingView(getActivity());
                // Gson serialises a null body as "null", so this log line also runs for empty or
                // error responses.
                Log.d("Response : ", "" + new Gson().toJson(response.body()));
                // A null body, for example from a non-2xx reply, only hides the progress view,
                // with no message to the user.
                if (response.body() != null) {
                    // Status is compared as the string "1"; any other value gets the "No data
                    // found!" toast.
                    if (response.body().getStatus().equals("1")) {

                        defectsName = response.body().getDefectsName();
                        // Assumes defectsId has an entry at every index of defectsName, because
                        // the loop reads both with the same i.
                        defectsId = response.body().getDefectsId();

                        // Each name is tested against all ten fixed strings; names matching none
                        // are ignored, and if a name repeats, the later index's id wins. Example:
                        // names ["Battery Faulty", "Charging Defect"] with ids ["4", "9"] reveal
                        // the battery and charge rows and set RD_battery to "4" and RD_charge to
                        // "9".
                        for(int i=0; i<defectsName.size(); i++){
                            if(defectsName.get(i).equals("Display/Touchpad Issue/Discoloration")){
                                // Rows are only ever made visible here, never hidden, so a later
                                // response cannot remove a row that an earlier one revealed.
                                display_touchpad.setVisibility(View.VISIBLE);
                                RD_Display_TouchPad = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Front Camera Not Working Or Faulty")){
                                front_cam.setVisibility(View.VISIBLE);
                                RD_front_cam = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Back Camera Not Working Or Faulty")){
                                back_cam.setVisibility(View.VISIBLE);
                                RD_back_cam = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Volume Button Defect")){
                                volume.setVisibility(View.VISIBLE);
                                RD_volume = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Wifi/Gps Not Working")){
                                wifi.setVisibility(View.VISIBLE);
                                RD_wifi = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Power/Home Button Faulty:Hard Or not Working")){
                                power.setVisibility(View.VISIBLE);
                                RD_power = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Charging Defect")){
                                charge.setVisibility(View.VISIBLE);
                                RD_charge = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Battery Faulty")){
                                battery.setVisibility(View.VISIBLE);
                                RD_battery = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Speaker Not Working")){
                                speaker.setVisibility(View.VISIBLE);
                                RD_speaker = defectsId.get(i);
                            }
                            if(defectsName.get(i).equals("Screen Glass Broken")){
                                screen.setVisibility(View.VISIBLE);
                                RD_screen = defectsId.get(i);
                            }

                        }
                    } else {
                        Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JS_DefectList> call, Throwable t) {
                // Reached on network or conversion errors; the message is only logged and the user
                // sees no toast.
                Log.d("RETROFIT_ERROR", "" + t.getMessage());
                ProgressingData.hideProgressingView(getActivity());
            }
        });

    }
}
