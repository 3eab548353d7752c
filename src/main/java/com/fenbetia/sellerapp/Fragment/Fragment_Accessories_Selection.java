/*
 * Lets the user mark which of four accessories they have by tapping a row, which flips that row's
 * icon between the have and havent drawables. The drawable each icon currently shows is the only
 * record of the choice. The next button replaces the content of frame_device_details with
 * Fragment_Phone_Purchase, and the choices are not passed along.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenbetia.sellerapp.R;

public class Fragment_Accessories_Selection extends Fragment {

    /**
     * The icons are fields so the click listeners can read and swap them; they are assigned in
     * onViewCreated before any click can arrive.
     */
    private ImageView box_icon,earphone_icon,valid_bill_icon,charger_icon;


    public Fragment_Accessories_Selection() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_accessories_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView next = view.findViewById(R.id.next);

        LinearLayout box = view.findViewById(R.id.box);
        LinearLayout earphone = view.findViewById(R.id.earphone);
        LinearLayout v_bill = view.findViewById(R.id.valid_bill);
        LinearLayout charger = view.findViewById(R.id.charger);

        box_icon = view.findViewById(R.id.box_icon);
        earphone_icon = view.findViewById(R.id.earphone_icon);
        valid_bill_icon = view.findViewById(R.id.valid_bill_icon);
        charger_icon = view.findViewById(R.id.charger_icon);

        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares constant states to tell whether the icon currently shows havent, since
                // drawables loaded from the same resource share a ConstantState. Any other image,
                // including a starting image that is neither drawable, counts as "have" and flips
                // to havent.
                if(box_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.havent).getConstantState())){
                    box_icon.setImageResource(R.drawable.have);
                } else{
                    box_icon.setImageResource(R.drawable.havent);
                }
            }
        });

        earphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle as the box row, applied to the earphone icon.
                if(earphone_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.havent).getConstantState())){
                    earphone_icon.setImageResource(R.drawable.have);
                } else{
                    earphone_icon.setImageResource(R.drawable.havent);
                }
            }
        });

        v_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle, applied to the valid-bill icon.
                if(valid_bill_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.havent).getConstantState())){
                    valid_bill_icon.setImageResource(R.drawable.have);
                } else{
                    valid_bill_icon.setImageResource(R.drawable.havent);
                }
            }
        });

        charger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle, applied to the charger icon.
                if(charger_icon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.havent).getConstantState())){
                    charger_icon.setImageResource(R.drawable.have);
                } else{
                    charger_icon.setImageResource(R.drawable.havent);
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // replace removes every fragment in frame_device_details, including this one, and
                // adds the purchase fragment under the tag NewFragmentTag2. Without
                // addToBackStack, back does not return here, and commit runs asynchronously.
                FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                transaction1.replace(R.id.frame_device_details,new Fragment_Phone_Purchase(),"NewFragmentTag2");
                transaction1.commit();
            }
        });

    }
}
