package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Settings: account pages, service, agreements, update check and logout.
 */
public class SettingActivity extends MultiStatusActivity {
    @BindView(R.id.changePassword)
    SuperTextView changePassword;
    @BindView(R.id.changePhoneNum)
    SuperTextView changePhoneNum;
    @BindView(R.id.aboutMe)
    SuperTextView aboutMe;
    @BindView(R.id.onlinAnser)
    SuperTextView onlinAnser;
    @BindView(R.id.loginoutBtn)
    SuperButton loginoutBtn;
    @BindView(R.id.zcxy)
    SuperTextView zcxy;
    @BindView(R.id.yszc)
    SuperTextView yszc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "设置");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.changePassword, R.id.changePhoneNum, R.id.aboutMe, R.id.onlinAnser, R.id.zcxy, R.id.yszc, R.id.checkUpdate})
    public void onViewClicked(View view) {
    }

    @OnClick(R.id.loginoutBtn)
    public void onViewClicked() {
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), SettingActivity.class);
    }
}
