/*
 * Lists the reward entries for one user id in a RecyclerView. open stores the integer id as the
 * string extra "userid". onCreate reads it, turns off load-more and loads the list, and
 * pull-to-refresh loads it again. loadData requests billDetail for that id and page "1". On
 * success it replaces the list's contents and refreshes the adapter, or shows the empty state when
 * there are no entries. The response handler uses dataList and commonAdapter, so getAdapeter must
 * have run before the first response arrives.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.AccountDetailBean;
import com.velriria.nbqxz.bean.BillBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.RecyclerViewActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

public class EarningDetailActivity extends RecyclerViewActivity {


    private String userid;
    private CommonAdapter<BillBean> commonAdapter;

    private ArrayList<BillBean> dataList;
    private CommonAdapter<BillBean> adapter;
    private List<BillBean> user_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null when the activity is started without extras, and this line then
        // throws. open always supplies "userid".
        userid = getIntent().getExtras().getString("userid");
        refreshLayout.setEnableLoadmore(false);
        initTitleBarView(titlebar, "奖励明细");

        loadData(true,userid);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public RecyclerView.Adapter getAdapeter() {
        dataList = new ArrayList<>();

        // Each row uses earn_item. The title is built as "获取" + amount + "元", so an amount of
        // "5.00" shows as "获取5.00元".
        commonAdapter = new CommonAdapter<BillBean>(this, R.layout.earn_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, BillBean billBean, int position) {
                holder.setText(R.id.title, "获取" + billBean.getAccount_money() + "元");
                holder.setText(R.id.subTitle, billBean.getContent());
                holder.setText(R.id.time, billBean.getAccount_time());
            }
        };

        return commonAdapter;
    }
    public void loadData(boolean initRequest,String useid) {
        // The request runs on the io scheduler and results are handled on the main thread, because
        // the handler changes views and the adapter.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .billDetail(useid, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<AccountDetailBean>>(multipleStatusView, refreshLayout) {
                    @Override
                    public void onSuccess(CommonResonseBean<AccountDetailBean> accountDetailBeanCommonResonseBean) {
                        // A response that is not successful leaves the current list as it was.
                        if (accountDetailBeanCommonResonseBean.isScuccess()) {
                            AccountDetailBean data = accountDetailBeanCommonResonseBean.getData();
                             user_account = data == null ? null : data.getUser_account();

                            if(data == null || user_account.size() <= 0){
                                multipleStatusView.showEmpty();
                            }else {
                                if (data == null || user_account.size() == 0) {
                                    try {
                                        multipleStatusView.showEmpty();
                                    }catch (Exception e){

                                    }
                                    return;
                                }
                                // The list is cleared and refilled in place because it is the
                                // adapter's own backing list. Clearing first makes a refresh
                                // replace the entries instead of appending to them.
                                dataList.clear();
                                dataList.addAll(user_account);
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData(true,userid);
    }

    /**
     * Load-more is switched off in onCreate, so this callback is not needed for paging.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    public static void open(int uid) {
        Bundle bundle = new Bundle();

        // The id is stored as a string because onCreate reads it with getString. An int extra
        // would be read back as null.
        bundle.putString("userid", ""+uid);
        ActivityUtils.startActivity(bundle, EarningDetailActivity.class);
    }
}
