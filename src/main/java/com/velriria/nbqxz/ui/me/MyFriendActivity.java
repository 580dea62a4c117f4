package com.velriria.nbqxz.ui.me;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * The users invited by userId.
 */
public class MyFriendActivity extends MultiStatusActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的好友");
    }

    public static void open(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        ActivityUtils.startActivity(bundle, MyFriendActivity.class);
    }
}
