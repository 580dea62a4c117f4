/*
 * Shows tasks in GuanzhuAdapter, filtered by a category chosen from tabs built from
 * Config.type_list, or all tasks when 全部 is tapped. The tab list and the first task list load in
 * parallel: tabs are added unselected as their request returns, while load(null) shows all tasks
 * right away. Every category change goes through load(). load() marks the 全部 text and the tab
 * indicator, then replaces the shared tasks list.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.velriria.nbqxz.Logger;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.LvBean;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.task.GuanzhuAdapter;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.rxlife.RxFragment;

/**
 * Task hall tab: category tabs over the task list.
 */
public class HallFragment extends RxFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.searcheIv)
    ImageView searcheIv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.mAll)
    TextView mAll;
    @BindView(R.id.mList)
    LinearLayout mList;
    @BindView(R.id.mRecycler2)
    LinearLayout mRecycler2;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.multiple_status_view1)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.no)
    ImageView no;
    /**
     * Released in onDestroyView; after that the bound view fields are null.
     */
    private Unbinder unbinder;
    /**
     * Shared with the adapter and replaced in place by each successful load.
     */
    private final List<TaskBean> tasks = new ArrayList<>();
    private GuanzhuAdapter adapter;

    public static HallFragment newInstance() {
        return new HallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hall, container, false);
        unbinder = ButterKnife.bind(this, view);
        titlebar.getCenterTextView().setText("任务大厅");
        titlebar.getLeftTextView().setVisibility(View.GONE);
        adapter = new GuanzhuAdapter(getContext(), tasks, 0);
        adapter.setflag(1);
        mRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler1.setAdapter(adapter);
        // Reselect also loads: after 全部 is tapped the last tab stays selected, so tapping it again
        // arrives as a reselect, not a select.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                load((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                load((String) tab.getTag());
            }
        });
        loadCategories();
        // Called directly rather than through a tab, so the first screen shows all tasks with 全部
        // marked.
        load(null);
        return view;
    }

    private void loadCategories() {
        OKhttptils.post1(getContext(), Config.type_list, null, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String body) {
                LvBean bean = GsonFactory.create().fromJson(body, LvBean.class);
                // The request can outlive the view; once unbind has cleared tabLayout the reply is
                // dropped.
                if (tabLayout == null || bean.getResult() == null) {
                    return;
                }
                for (LvBean.ResultBean.TypeListBean c : bean.getResult().getType_list()) {
                    // Added with false so no tab is selected and no load starts; the tag holds
                    // cate_id as a String, which the listener casts back.
                    tabLayout.addTab(tabLayout.newTab().setText(c.getCate_name()).setTag(c.getCate_id() + ""), false);
                }
            }

            @Override
            public void fail(String msg) {
            }
        });
    }

    /** Tasks of the category (null: all); 全部 is marked while it is the one shown. */
    private void load(String cateId) {
        boolean all = cateId == null;
        mAll.setTextColor(ContextCompat.getColor(getContext(), all ? R.color.colorPrimary : R.color.textColorPrimary));
        // The indicator height is 0 for all tasks, hiding which tab was last chosen, and 2dp
        // converted to pixels when a category is shown.
        tabLayout.setSelectedTabIndicatorHeight(all ? 0 : Logger.dip2px(getContext(), 2));
        // A null cateId is passed as is for all tasks; the user id goes with every request.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .taskList(cateId, Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver2<CommonResonseBean<List<TaskBean>>>(multiple_status_view) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<TaskBean>> response) {
                        // Cleared even when data is null, so such a reply shows the empty state.
                        tasks.clear();
                        if (response.getData() != null) {
                            tasks.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // With no tasks the view bound to R.id.no is shown and the list hidden;
                        // otherwise the reverse.
                        no.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
                        mRecycler1.setVisibility(tasks.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the bind in onCreateView, since a fragment's view can be
        // rebuilt.
        unbinder.unbind();
    }

    @OnClick({R.id.searcheIv, R.id.mAll})
    public void onViewClicked(View view) {
        // The search icon only shows a notice; 全部 loads all tasks.
        if (view.getId() == R.id.searcheIv) {
            ToastUtil.show(getContext(), "功能正在升级中，敬请期待！");
        } else {
            load(null);
        }
    }
}
