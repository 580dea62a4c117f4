package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.ui.task.GuanzhuAdapter;

import java.util.ArrayList;

import org.mj.zippo.common.RecyclerViewActivity;

/**
 * The tasks the user follows; a row opens the task detail.
 */
public class GuanzhuActivity extends RecyclerViewActivity {
    private ArrayList<TaskBean> dataList;
    private GuanzhuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的关注");
    }

    @Override
    public RecyclerView.Adapter getAdapeter() {
        dataList = new ArrayList<>();
        adapter = new GuanzhuAdapter(this, dataList, 0);
        adapter.setflag(1);
        return adapter;
    }

    @Override
    public void loadData(boolean refresh) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.refreshLayout.finishLoadmore();
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), GuanzhuActivity.class);
    }
}
