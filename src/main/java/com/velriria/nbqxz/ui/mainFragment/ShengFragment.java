/*
 * Inflates fragment_sheng and nothing more. Its factory puts two strings into the fragment's
 * arguments under the keys below.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velriria.nbqxz.R;

/**
 * The page behind the publish tab. MainActivity's tab listener jumps back before it shows, so it
 * stays empty.
 */
public class ShengFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The values go into the arguments bundle rather than fields, so Android can restore them when
     * it re-creates the fragment.
     */
    public static ShengFragment newInstance(String param1, String param2) {
        ShengFragment fragment = new ShengFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sheng, container, false);
    }
}
