/*
 * Shows a static contact screen by inflating fragment_cs without attaching it to the container,
 * leaving the insertion to the fragment manager; it has no other behaviour.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenbetia.sellerapp.R;

public class ContactUs_Fragment extends Fragment {


    public ContactUs_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cs, container, false);
    }
}
