package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * My published tasks: counts by state in a grid, then the tasks themselves.
 */
public class MyReward2Activity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的悬赏");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_reward2;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MyReward2Activity.class);
    }
}
