/*
 * Opens TaskListActivity with a type equal to the row's index in the rows array, so the order of
 * that array decides which list each row opens.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Four rows, one per TaskListActivity type (0 unfinished, 1 finished, 2 not passed, 3 unchecked).
 */
public class MyTaskActivity extends MultiStatusActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的任务");
        // Rows in type order 0 to 3. Moving an id here changes the type that row opens.
        int[] rows = {R.id.unfinishedTv, R.id.finishedTv, R.id.notPassedTv, R.id.uncheckedTv};
        for (int i = 0; i < rows.length; i++) {
            // A fresh effectively-final copy for each pass, because the lambda cannot capture the
            // changing loop variable i.
            int type = i;
            findViewById(rows[i]).setOnClickListener(v -> TaskListActivity.open(type));
        }
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MyTaskActivity.class);
    }
}
