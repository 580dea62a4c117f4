/*
 * Shows a user's profile: avatar, phone as the account, nickname, VIP type and real-name state,
 * all filled once in onCreate. The bean comes from the Intent and falls back to
 * Environment.getUser() when none was put. Tapping the user-type row opens the VIP center with the
 * same bean, and the real-name row opens verification. The avatar and nickname rows only show a
 * toast.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.ui.task.AuthoUserActivity;
import com.velriria.nbqxz.url.ToastUtil;

import org.mj.zippo.Environment;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;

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
    /**
     * Kept as a field because onViewClicked passes it on to VIPCenterActivity after onCreate has
     * finished.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. They are null until this call, so every line below that uses
        // them must follow it.
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "个人信息");
        userBean = (UserBean) getIntent().getExtras().getSerializable("userBean");
        if (userBean == null) {
            userBean = Environment.getUser();
        }
        // The head picture path is relative and is joined to basePicUrl. If loading fails, the app
        // logo is put into the header row's left icon.
        Glide.with(this).load(RetrofitManager.basePicUrl + userBean.getHeadpic()).error(R.mipmap.logo).into(myheader.getLeftIconIV());
        accountStv.setRightString(userBean.getPhone());
        nickNameStv.setRightString(userBean.getUsername());
        userTypeStv.setRightString(userBean.getUser_vipString());
        // Only a check_real value of 1 shows the verified text; any other value shows the
        // not-verified text.
        authoStv.setRightString(userBean.getCheck_real() == 1 ? "已认证" : "未认证");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_person;
    }

    /**
     * myheader and nickNameStv have no case of their own, so they reach the default branch and
     * only show the upgrading toast.
     */
    @OnClick({R.id.myheader, R.id.nickNameStv, R.id.userTypeStv, R.id.authoStv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userTypeStv:
                VIPCenterActivity.open(userBean);
                break;
            case R.id.authoStv:
                AuthoUserActivity.open();
                break;
            default:
                ToastUtil.show(this, "功能正在升级中，敬请期待！");
        }
    }

    public static void open(UserBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        ActivityUtils.startActivity(bundle, PersonActivity.class);
    }
}
