/*
 * Holds a view pager with one ReportFragment per entry in TITLES. The pager position becomes the
 * fragment's "type" argument, which myReports receives as a decimal string, "0" or "1". Each
 * fragment keeps its own list and adapter. Only a refresh loads data; a load-more ends at once
 * because the request has no paging.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.ReportBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.TabLayoutActivity;
import com.velriria.nbqxz.ui.me.ReportActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.RecyclerViewFragment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * Two tabs of reports: the ones I made (type 0) and the ones made on my tasks (type 1). A tapped
 * report opens ReportActivity.
 */
public class ReportListActivity extends TabLayoutActivity {
    /**
     * The number of tabs and their titles. A title's index in this array is the type the tab
     * requests.
     */
    private static final String[] TITLES = {"我的举报", "被举报"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "举报维权");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so a new fragment is made once per tab, not on every swipe.
                return ReportFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), ReportListActivity.class);
    }

    public static class ReportFragment extends RecyclerViewFragment {
        /**
         * Backs the adapter that getAdapeter returns, and loadData refills it.
         */
        private final ArrayList<ReportBean> dataList = new ArrayList<>();

        /**
         * The type goes into the arguments bundle rather than a field, so it survives when Android
         * re-creates the fragment.
         */
        static ReportFragment newInstance(int type) {
            ReportFragment fragment = new ReportFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public RecyclerView.Adapter getAdapeter() {
            CommonAdapter<ReportBean> adapter = new CommonAdapter<ReportBean>(getContext(), R.layout.item_report, dataList) {
                @Override
                protected void convert(ViewHolder holder, ReportBean bean, int position) {
                    holder.setText(R.id.titleTv, bean.getTask_title());
                    holder.setText(R.id.reasonTv, "举报原因：" + bean.getRe_title());
                    holder.setText(R.id.moneyTv, "¥" + bean.getTask_money());
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    ReportActivity.open(dataList.get(position));
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            return adapter;
        }

        @Override
        public void loadData(boolean refresh) {
            // The endpoint returns the full list in one reply, so a load-more just stops the
            // spinner.
            if (!refresh) {
                refreshLayout.finishLoadmore();
                return;
            }
            // bindToLifecycle drops the response once the fragment's lifecycle ends. The type is
            // read again from the arguments on every refresh.
            RetrofitManager.getInstance().create(AdminNetManager.class)
                    .myReports(Environment.getUserID(), getArguments().getInt("type") + "")
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CommonObserver2<CommonResonseBean<List<ReportBean>>>(multipleStatusView, refreshLayout) {
                        @Override
                        public void onSuccess(CommonResonseBean<List<ReportBean>> response) {
                            // The list is cleared before the flag is checked. A failed or empty
                            // response therefore empties the list and ends in the empty state,
                            // instead of keeping old rows.
                            dataList.clear();
                            if (response.isScuccess() && response.getData() != null) {
                                dataList.addAll(response.getData());
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                            // Checked after notifying, so the empty view takes over from a list
                            // that is already blank.
                            if (dataList.isEmpty()) {
                                multipleStatusView.showEmpty();
                            }
                        }
                    });
        }
    }
}
