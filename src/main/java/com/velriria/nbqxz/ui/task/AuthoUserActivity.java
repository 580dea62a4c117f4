package com.velriria.nbqxz.ui.task;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Real-name verification: real name and ID number.
 */
public class AuthoUserActivity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "实名认证");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_autho_user;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), AuthoUserActivity.class);
    }
}
