package com.velriria.nbqxz.ui;

import android.os.Bundle;

import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Category picker. Started with the extra "type": "fb" publishes in the picked category, "xg"
 * returns it to PublishTaskActivity (result 101).
 */
public class AddFenleiActivity extends MultiStatusActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_add_fenlei;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "选择分类");
    }
}
