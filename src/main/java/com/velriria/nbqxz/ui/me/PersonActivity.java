package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * The user's profile: avatar, account, nickname, user type and real-name state.
 */
public class PersonActivity extends MultiStatusActivity {
    @BindView(R.id.myheader)
    SuperTextView myheader;
    @BindView(R.id.accountStv)
    SuperTextView accountStv;
    @BindView(R.id.nickNameStv)
    SuperTextView nickNameStv;
    @BindView(R.id.userTypeStv)
    SuperTextView userTypeStv;
    @BindView(R.id.authoStv)
    SuperTextView authoStv;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "个人信息");
        userBean = (UserBean) getIntent().getExtras().getSerializable("userBean");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_person;
    }

    @OnClick({R.id.myheader, R.id.nickNameStv, R.id.userTypeStv, R.id.authoStv})
    public void onViewClicked(View view) {
    }

    public static void open(UserBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        ActivityUtils.startActivity(bundle, PersonActivity.class);
    }
}
