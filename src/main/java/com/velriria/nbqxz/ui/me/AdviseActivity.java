package com.velriria.nbqxz.ui.me;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Feedback text, or with a task id a complaint about that task.
 */
public class AdviseActivity extends MultiStatusActivity {
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("taskId");
        initTitleBarView(titlebar, taskId == null ? "意见反馈" : "申请投诉");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_advise;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), AdviseActivity.class);
    }

    public static void open(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        ActivityUtils.startActivity(bundle, AdviseActivity.class);
    }
}
