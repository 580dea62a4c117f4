package com.velriria.nbqxz.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Manages one of my published tasks: its orders filtered by state, sorted by number or time.
 */
public class RewardManagerActivity extends MultiStatusActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "悬赏管理");
        taskBean = getIntent().getExtras().getParcelable("taskBean");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_reward_manager;
    }

    @OnClick({R.id.passTv, R.id.noPassTv, R.id.noCheckTv, R.id.signUpTv, R.id.numberTv, R.id.timeTv, R.id.bottomBtn})
    public void onViewClicked(View view) {
    }

    public static void open(TaskBean taskBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("taskBean", taskBean);
        ActivityUtils.startActivity(bundle, RewardManagerActivity.class);
    }
}
