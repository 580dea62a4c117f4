package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velriria.nbqxz.R;

import org.mj.zippo.rxlife.RxFragment;

/**
 * Home tab: goods search, message entry, category grid and welfare posts.
 */
public class IndexFragment extends RxFragment {

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }
}
