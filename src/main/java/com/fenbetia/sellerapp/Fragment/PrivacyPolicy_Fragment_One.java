/*
 * Inflates the fragment_privacy_policy_one layout and adds no behaviour of its own, so everything
 * it shows comes from that layout.
 */
package com.fenbetia.sellerapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenbetia.sellerapp.R;

public class PrivacyPolicy_Fragment_One extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only calls the superclass, so no view lookups or listeners are set up here.
        super.onViewCreated(view, savedInstanceState);
    }
}
