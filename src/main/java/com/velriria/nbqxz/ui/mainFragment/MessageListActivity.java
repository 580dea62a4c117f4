/*
 * Shows the current user's system messages in a list and opens the detail screen for a tapped
 * message. getAdapeter creates the backing list and adapter, and loadData later fills them: a
 * refresh replaces the list, while a load-more call appends to it. A row's new-message marker
 * shows only while mes_state is 0, and tapping the row sets it to 1 before the detail opens.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.MessageBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.message.MessageDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.RecyclerViewActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

public class MessageListActivity extends RecyclerViewActivity implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Shared by the adapter, loadData and onItemClick. Because it is the same list, adapter
     * positions index straight into it.
     */
    private ArrayList<MessageBean> dataList;
    private CommonAdapter commonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "系统消息");
        // The list has no pages: a pull-up would append every message again.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public RecyclerView.Adapter getAdapeter() {
        dataList = new ArrayList<>();
        commonAdapter = new CommonAdapter<MessageBean>(this, R.layout.message_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, MessageBean messageBean, int position) {
                holder.setText(R.id.timeTv, messageBean.getMes_time());
                holder.setText(R.id.titleTv, messageBean.getMes_title());
                // INVISIBLE rather than GONE keeps the marker's space, so row layout does not
                // shift once a message is read.
                holder.getView(R.id.newMessageSb).setVisibility(messageBean.getMes_state() == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        };
        commonAdapter.setOnItemClickListener(this);
        return commonAdapter;
    }

    @Override
    public void loadData(boolean refresh) {
        // Asks for messages for the user id stored in shared preferences. The request runs on the
        // io scheduler and the result arrives on the main thread, where dataList and the adapter
        // may be touched.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .messageList(SPUtils.getInstance().getString("userid"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<List<MessageBean>>>(refreshLayout) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<MessageBean>> listCommonResonseBean) {
                        // On an unsuccessful response nothing changes, so the list already on
                        // screen stays.
                        if (listCommonResonseBean.isScuccess()) {
                            List<MessageBean> data = listCommonResonseBean.getData();
                            // With refresh true the list is replaced; for example, 5 shown and 3
                            // returned leaves 3. With refresh false it is appended to, which would
                            // leave 8.
                            if (refresh)
                                dataList.clear();
                            dataList.addAll(data);
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MessageListActivity.class);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        MessageBean messageBean = dataList.get(position);
        // The state change is made only on the in-memory bean here, so the marker hides at once. A
        // later refresh replaces the bean with whatever the server returns.
        messageBean.setMes_state(1);
        commonAdapter.notifyDataSetChanged();
        MessageDetailActivity.open(messageBean);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returns false so long presses are not consumed and get no special handling.
        return false;
    }
}
