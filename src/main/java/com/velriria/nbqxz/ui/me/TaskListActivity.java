/*
 * Lists the current user's tasks for one of four status types and opens a task's detail when its
 * row is tapped. open passes the type through the extras, and onCreate picks the title from it.
 * getAdapeter creates the shared dataList and the row adapter, and loadData replaces dataList with
 * the server's list for the stored user id and type. loadData depends on getAdapeter having run
 * first, because it fills dataList and notifies adapter.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskDetailBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.task.DoWorkDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.RecyclerViewActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

public class TaskListActivity extends RecyclerViewActivity {
    private String title;
    /**
     * Status filter from the extras. Values 0 to 3 choose the title, the same value is sent to
     * getUsersTask, and it also decides which date lines a row shows.
     */
    private int type;
    private CommonAdapter<TaskDetailBean> adapter;
    private ArrayList<TaskDetailBean> dataList;
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so type is already set if the base class's setup calls into
        // loadData or the adapter, both of which read it.
        type = getIntent().getExtras().getInt("type");
        super.onCreate(savedInstanceState);
        switch (type) {
            case 0:
                title = "未完成的任务";
                break;
            case 1:
                title = "已完成的任务";
                break;
            case 2:
                title = "未通过的任务";
                break;
            case 3:
                title = "未审核的任务";
                break;
            // Any other type leaves title null.
            default:
                break;
        }
        initTitleBarView(titlebar, title);
    }

    @Override
    public RecyclerView.Adapter getAdapeter() {
        // dataList is created here and shared with loadData, which fills it, and with each row's
        // click listener, which reads from it.
        dataList = new ArrayList<>();
        adapter = new CommonAdapter<TaskDetailBean>(this, R.layout.task_list_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, TaskDetailBean bean, int position) {
                try {
                    // A failed image load shows the fallback image. Any exception while starting
                    // the load is swallowed so the rest of the row still renders.
                    Glide.with(mContext).load(RetrofitManager.baseUrl + bean.getCate_pic()).error(R.mipmap.demo_three).into((ImageView) holder.getView(R.id.cv));
                } catch (Exception e) {

                }
                holder.setText(R.id.titleTv, bean.getTask_title());
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                if (TextUtils.isEmpty(bean.getJie())) {
                    // INVISIBLE keeps the line's space in the row layout when jie is empty.
                    holder.getView(R.id.renwushijian).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.renwushijian).setVisibility(View.VISIBLE);
                    holder.setText(R.id.renwushijian, "任务时间" + format1.format(bean.getJie_time() * 1000L));
                }
                // Only types 1 and 3 show a completion date. order_time is a string holding
                // seconds, so "1000" becomes 1,000,000 ms before formatting.
                if (type == 1 || type == 3) {
                    holder.getView(R.id.wanchengshijian).setVisibility(View.VISIBLE);
                    holder.setText(R.id.wanchengshijian, "完成时间" + format1.format(Long.parseLong(bean.getOrder_time()) * 1000L));
                } else {
                    holder.getView(R.id.wanchengshijian).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.moneyTv, "¥" + bean.getOrder_money() + "元");
                holder.getView(R.id.contentItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed when the row is bound, so the listener opens the item
                        // that was in that row at bind time, along with the list's type.
                        DoWorkDetailActivity.open(type, dataList.get(position));
                    }
                });
            }
        };
        return adapter;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is not read; every call fetches the whole list for the stored userid and the
        // current type.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .getUsersTask(SPUtils.getInstance().getString("userid"), String.valueOf(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<List<TaskDetailBean>>>(multipleStatusView, refreshLayout) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<TaskDetailBean>> response) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            // A non-empty reply replaces the list instead of appending to it. An
                            // empty or null reply switches to the empty view and leaves dataList
                            // as it was.
                            dataList.clear();
                            dataList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            try {
                                TaskListActivity.this.multipleStatusView.showEmpty();
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public boolean onFailure(Throwable e) {
                        return true;
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    public static void open(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, TaskListActivity.class);
    }
}
