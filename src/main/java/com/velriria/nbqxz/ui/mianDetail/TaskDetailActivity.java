package com.velriria.nbqxz.ui.mianDetail;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Task detail: example images, steps, sign up, follow and report.
 */
public class TaskDetailActivity extends MultiStatusActivity {
    /**
     * Mode for showing a task to a user who may take it.
     */
    public static final int SHOWTASK = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "任务详情");
    }

    public static void open(String taskId, int mode, String orId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putInt("mode", mode);
        bundle.putString("orId", orId);
        ActivityUtils.startActivity(bundle, TaskDetailActivity.class);
    }
}
