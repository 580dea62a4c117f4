package com.velriria.nbqxz.ui.task;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskDetailBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * A task the user has taken; type 0 (not finished) lets the user submit the proof.
 */
public class DoWorkDetailActivity extends MultiStatusActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_do_work_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "任务详情");
    }

    public static void open(int type, TaskDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("bean", bean);
        ActivityUtils.startActivity(bundle, DoWorkDetailActivity.class);
    }
}
