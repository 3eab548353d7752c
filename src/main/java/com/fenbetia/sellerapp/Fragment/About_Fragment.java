/*
 * Displays a static about screen. onCreateView inflates fragment_about_ without attaching it to
 * the container, because the fragment manager inserts the returned view itself. onViewCreated adds
 * nothing beyond the base call.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenbetia.sellerapp.R;

public class About_Fragment extends Fragment {

    public About_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
