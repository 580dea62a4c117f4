package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.url.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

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
    private Unbinder unbinder;

    public static HallFragment newInstance() {
        return new HallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hall, container, false);
        unbinder = ButterKnife.bind(this, view);
        titlebar.getCenterTextView().setText("任务大厅");
        titlebar.getLeftTextView().setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.searcheIv, R.id.mAll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.searcheIv) {
            ToastUtil.show(getContext(), "功能正在升级中，敬请期待！");
        }
    }
}
