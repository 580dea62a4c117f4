package com.velriria.nbqxz.ui.me;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * The user's VIP state and the button to buy VIP.
 */
public class VIPCenterActivity extends MultiStatusActivity {
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "会员中心");
        userBean = (UserBean) getIntent().getExtras().getSerializable("userBean");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vip_center;
    }

    public static void open(UserBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        ActivityUtils.startActivity(bundle, VIPCenterActivity.class);
    }
}
