/*
 * Lists the help questions of one category, whose id arrives as the "procate_id" int extra that
 * open puts into the start Bundle. getAdapeter creates the list and its adapter, and loadData
 * appends the single response into that list. getAdapeter must therefore have run before any
 * response arrives. Pull-to-refresh and load-more are both switched off, so one request fills the
 * list.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velriria.nbqxz.bean.QuestionBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.adapter.QuestionAdatper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.RecyclerViewActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

public class HelpListActivity extends RecyclerViewActivity {

    private ArrayList dataList;

    private QuestionAdatper adatper;

    private int procate_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar,"教程帮助");
        // Bundle.getInt returns 0 when the key is missing, so a start without the extra uses
        // category 0. getExtras itself is null if no Bundle was passed.
        procate_id = getIntent().getExtras().getInt("procate_id");
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public RecyclerView.Adapter getAdapeter() {
        dataList = new ArrayList<>();
        adatper = new QuestionAdatper(this,dataList);
        return adatper;
    }

    @Override
    public void loadData(boolean refresh) {
        RetrofitManager.getInstance()
                .create(AdminNetManager.class)
                .help("" + getIntent().getExtras().getInt("procate_id"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean
                        <List<QuestionBean>>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<List<QuestionBean>> body) {
                        if (body.isScuccess()) {
                            List<QuestionBean> list = body.getData();
                            // Results are appended, not replaced, and a null payload adds nothing.
                            dataList.addAll(list == null ? Collections.emptyList() : list);
                            adatper.notifyDataSetChanged();
                        }
                    }
                });
    }



    /**
     * Left empty because onCreate disables both refresh and load-more.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    public static void open(int procateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("procate_id",procateId);
        ActivityUtils.startActivity(bundle,HelpListActivity.class);
    }
}
