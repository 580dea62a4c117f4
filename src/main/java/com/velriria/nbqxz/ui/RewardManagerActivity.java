/*
 * Shows the orders of one task passed in as a parcel, with two independent tab groups: four state
 * tabs that each trigger a server request, and two sort tabs that only reorder the loaded list.
 * loadData() replaces the shared orders list and then calls sort(), so every refresh comes out in
 * the current sort order. A tap on a row opens ShenheActivity for that order, and the list reloads
 * in onRestart when the user comes back.
 */
package com.velriria.nbqxz.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.SubRewardBean;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.me.ShenheActivity;
import com.velriria.nbqxz.url.ToastUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * Manages one of my published tasks: its orders filtered by state, sorted by number or time.
 */
public class RewardManagerActivity extends MultiStatusActivity {
    /**
     * Indexed directly by order_state, so that value must be 0 to 3; the order matches the codes
     * loadData sends, e.g. state 2 shows 未通过.
     */
    private static final String[] STATES = {"已报名", "已通过", "未通过", "待审核"};

    @BindView(R.id.titleStv)
    SuperTextView titleStv;
    @BindView(R.id.passTv)
    TextView passTv;
    @BindView(R.id.noPassTv)
    TextView noPassTv;
    @BindView(R.id.noCheckTv)
    TextView noCheckTv;
    @BindView(R.id.signUpTv)
    TextView signUpTv;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomBtn)
    TextView bottomBtn;
    private TaskBean taskBean;
    private final List<SubRewardBean> orders = new ArrayList<>();
    private CommonAdapter<SubRewardBean> adapter;
    /**
     * The highlighted tab of each group is kept in stateTab and sortTab; each is null until the
     * first select() call for its group.
     */
    private TextView stateTab;
    private TextView sortTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "悬赏管理");
        // Requires the "taskBean" parcel that open() puts in the extras.
        taskBean = getIntent().getExtras().getParcelable("taskBean");
        titleStv.setLeftString(taskBean.getTask_title());
        titleStv.setRightString("¥" + taskBean.getTask_money());
        bottomBtn.setText("更多操作");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<SubRewardBean>(this, R.layout.item_report, orders) {
            @Override
            protected void convert(ViewHolder holder, SubRewardBean bean, int position) {
                SubRewardBean.TaskUidBean user = bean.getTask_uid();
                holder.setText(R.id.titleTv, String.format("%s (%s)", user.getUsername(), user.getUser_code()));
                // order_time is in seconds and is multiplied by 1000 for the formatter; a time of
                // 0 or less drops the " · time" part, giving just "编号 12".
                holder.setText(R.id.reasonTv, "编号 " + bean.getOr_id()
                        + (bean.getOrder_time() > 0 ? " · " + format.format(bean.getOrder_time() * 1000L) : ""));
                holder.setText(R.id.moneyTv, STATES[bean.getOrder_state()]);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ShenheActivity.open(orders.get(position).getOr_id() + "");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // The sort tab is selected first so sortTab is set before the state tab starts the request
        // whose callback calls sort(); the first screen shows pending orders (state 3) ordered by
        // number.
        select(numberTv);
        select(noCheckTv);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the current state tab so changes made in ShenheActivity show up on return.
        loadData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_reward_manager;
    }

    @OnClick({R.id.passTv, R.id.noPassTv, R.id.noCheckTv, R.id.signUpTv, R.id.numberTv, R.id.timeTv, R.id.bottomBtn})
    public void onViewClicked(View view) {
        if (view == bottomBtn) {
            ToastUtil.show(this, "功能正在升级中，敬请期待！");
        } else {
            select((TextView) view);
        }
    }

    /**
     * A tab belongs to the sort group only if it is numberTv or timeTv; only the previous tab of
     * the same group is reset to the normal color, so the other group keeps its highlight.
     */
    private void select(TextView tab) {
        boolean sort = tab == numberTv || tab == timeTv;
        TextView last = sort ? sortTab : stateTab;
        if (last != null) {
            last.setTextColor(getColor1(R.color.textColorPrimary));
        }
        tab.setTextColor(getColor1(R.color.colorPrimary));
        if (sort) {
            sortTab = tab;
            sort();
        } else {
            stateTab = tab;
            loadData();
        }
    }

    private void loadData() {
        // Maps the state tab to the request code: signUpTv 0, passTv 1, noPassTv 2, and anything
        // else, including noCheckTv, 3.
        String state = stateTab == signUpTv ? "0" : stateTab == passTv ? "1" : stateTab == noPassTv ? "2" : "3";
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .taskOrders(taskBean.getTask_id() + "", state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<List<SubRewardBean>>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<SubRewardBean>> response) {
                        // Cleared before the success check, so a failed response leaves an empty
                        // list rather than the previous orders.
                        orders.clear();
                        if (response.isScuccess() && response.getData() != null) {
                            orders.addAll(response.getData());
                        }
                        sort();
                    }
                });
    }

    private void sort() {
        if (sortTab == timeTv) {
            // Newest first: an order at time 200 comes before one at time 100.
            Collections.sort(orders, (a, b) -> Long.compare(b.getOrder_time(), a.getOrder_time()));
        } else {
            // Ascending by id: ids 5 and 9 give -4, so 5 comes first.
            Collections.sort(orders, (a, b) -> a.getOr_id() - b.getOr_id());
        }
        adapter.notifyDataSetChanged();
    }

    public static void open(TaskBean taskBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("taskBean", taskBean);
        ActivityUtils.startActivity(bundle, RewardManagerActivity.class);
    }
}
