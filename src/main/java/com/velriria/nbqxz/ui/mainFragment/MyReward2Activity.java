/*
 * Shows the user's published tasks under a grid with one cell per state. onResume fetches the
 * whole list into tasks. show() then works out both the per-state counts for the grid cells and
 * the filtered shown list from tasks and the current state filter. Because of this, a tap on a
 * grid cell only filters again in memory and makes no new request. TITLES, DESCS and ICONS are
 * parallel: index 0 is "all" and index s+1 matches task_state s.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.RewardManagerActivity;
import com.velriria.nbqxz.ui.task.LookTaskBaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * My published tasks: a grid cell per state (all, then task_state 0, 1, 2) with its count; a
 * tapped cell filters the list below.
 */
public class MyReward2Activity extends MultiStatusActivity {
    /**
     * These three arrays must keep the same length. The grid's column count and the size of the
     * count array both come from TITLES.length.
     */
    private static final String[] TITLES = {"全部", "审核中", "进行中", "未通过"};
    private static final String[] DESCS = {"全部悬赏", "等待审核", "审核通过", "需要修改"};
    private static final int[] ICONS = {R.mipmap.task002, R.mipmap.menu44, R.mipmap.true_true, R.mipmap.circle};

    /**
     * Rebuilt from scratch by every call to show().
     */
    private final List<Rward2Bean> cells = new ArrayList<>();
    /**
     * The last successful server list, left unfiltered.
     */
    private final List<TaskBean> tasks = new ArrayList<>();
    /**
     * The filtered subset that backs adapter. Item clicks index into it by position.
     */
    private final List<TaskBean> shown = new ArrayList<>();
    private GridAdatper gridAdatper;
    private CommonAdapter<TaskBean> adapter;
    /**
     * -1 means no filter; any other value is a task_state to match. Grid position p sets state
     * p-1, so cell 0 gives -1 (all) and cell 2 gives state 1.
     */
    private int state = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的悬赏");
        RecyclerView grid = findViewById(R.id.gridRecyclerView);
        // One row, with a column for each state cell.
        grid.setLayoutManager(new GridLayoutManager(this, TITLES.length));
        gridAdatper = new GridAdatper(this, cells);
        gridAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                state = position - 1;
                show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        grid.setAdapter(gridAdatper);

        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<TaskBean>(this, R.layout.item_report, shown) {
            @Override
            protected void convert(ViewHolder holder, TaskBean bean, int position) {
                holder.setText(R.id.titleTv, bean.getTask_title());
                // The label comes from TITLES[task_state + 1], so task_state 1 shows TITLES[2]. It
                // is followed by remaining over total, for example a task with 3 of 10 left shows
                // "剩余3/10".
                holder.setText(R.id.reasonTv, String.format("%s · 剩余%d/%d", TITLES[bean.getTask_state() + 1], bean.getTask_surplus(), bean.getTask_num()));
                holder.setText(R.id.moneyTv, "¥" + bean.getTask_money());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TaskBean bean = shown.get(position);
                // State 1 opens the manager and state 2 opens LookTaskBaseActivity. Any other
                // state, such as 0, only shows a toast saying the task is waiting for review.
                if (bean.getTask_state() == 1) {
                    RewardManagerActivity.open(bean);
                } else if (bean.getTask_state() == 2) {
                    LookTaskBaseActivity.open(bean);
                } else {
                    ToastUtils.showShort("任务正在等待平台审核");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so counts and filtering reflect changes made
        // in the screens opened from this one. The current filter in state is kept across reloads.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .myReward(Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<List<TaskBean>>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<TaskBean>> response) {
                        // A failed flag or null data leaves the previous tasks, counts and list
                        // untouched.
                        if (response.isScuccess() && response.getData() != null) {
                            tasks.clear();
                            tasks.addAll(response.getData());
                            show();
                        }
                    }
                });
    }

    private void show() {
        // counts[0] is the total and counts[s+1] is the number of tasks with state s. For example,
        // states [0,1,1,2] give {4,1,2,1}, and with state = 1 the list holds only the two state-1
        // tasks.
        int[] counts = new int[TITLES.length];
        shown.clear();
        for (TaskBean bean : tasks) {
            counts[0]++;
            counts[bean.getTask_state() + 1]++;
            if (state < 0 || bean.getTask_state() == state) {
                shown.add(bean);
            }
        }
        // The cells are replaced rather than edited, so the grid always shows the counts from this
        // pass.
        cells.clear();
        for (int i = 0; i < TITLES.length; i++) {
            cells.add(new Rward2Bean(TITLES[i], DESCS[i], counts[i], ICONS[i]));
        }
        // Both adapters are notified because show() always rewrites both lists.
        gridAdatper.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_reward2;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MyReward2Activity.class);
    }
}
