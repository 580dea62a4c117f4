/*
 * Lists the tasks the user follows, using the base class's recycler, refresh layout and status
 * view. getAdapeter must run before loadData, because it is where dataList and adapter are
 * created. Every load fetches the whole list and replaces dataList, and a load-more only ends the
 * spinner. onRestart loads again when the user comes back from another screen, so a follow changed
 * there shows up.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.task.GuanzhuAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.RecyclerViewActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.view.CustomDivider;

/**
 * The tasks the user follows; a row opens the task detail.
 */
public class GuanzhuActivity extends RecyclerViewActivity {
    /**
     * Created in getAdapeter rather than at declaration. loadData depends on that call having
     * happened first.
     */
    private ArrayList<TaskBean> dataList;
    private GuanzhuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的关注");
        recyclerView.addItemDecoration(new CustomDivider(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the user returns to an activity that was stopped, not on its
        // first start, so the first load comes from somewhere else.
        loadData(true);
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
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .followList(Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<List<TaskBean>>>(multipleStatusView, refreshLayout) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<TaskBean>> response) {
                        // The list is cleared even when the data is null, so a null reply empties
                        // the list and then shows the empty state.
                        dataList.clear();
                        if (response.getData() != null) {
                            dataList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (dataList.isEmpty()) {
                            multipleStatusView.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The whole list arrives in one response, so there is no next page to fetch.
        this.refreshLayout.finishLoadmore();
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), GuanzhuActivity.class);
    }
}
