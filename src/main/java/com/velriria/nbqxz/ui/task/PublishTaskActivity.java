package com.velriria.nbqxz.ui.task;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Publish form: category, title, price, count, description and example images.
 */
public class PublishTaskActivity extends MultiStatusActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "发布任务");
    }

    public static void open(String cateId, String cateName) {
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        bundle.putString("cateName", cateName);
        ActivityUtils.startActivity(bundle, PublishTaskActivity.class);
    }

    /**
     * Reopens a task of the user's own ("qt": one the platform did not pass) to edit and publish again.
     */
    public static void open(TaskBean taskBean, String cateId, String type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("taskBean", taskBean);
        bundle.putString("cateId", cateId);
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, PublishTaskActivity.class);
    }
}
