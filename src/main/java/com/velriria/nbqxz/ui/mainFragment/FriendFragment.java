package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.mj.zippo.rxlife.RxFragment;

/**
 * Invite tab: the invite poster and the list of invited friends.
 */
public class FriendFragment extends RxFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static FriendFragment newInstance(String param1, String param2) {
        FriendFragment fragment = new FriendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        CommonTitleBar titlebar = view.findViewById(R.id.titlebar);
        titlebar.getCenterTextView().setText("收徒");
        titlebar.getLeftTextView().setVisibility(View.GONE);
        return view;
    }
}
