package com.velriria.nbqxz.ui.me;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Balances of the user, and the rows to recharge, earnings, the QR binding and the withdrawal
 * account.
 */
public class MyWalletActivity extends MultiStatusActivity {
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的钱包");
        userBean = (UserBean) getIntent().getExtras().getSerializable("userBean");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_wallet;
    }

    public static void open(UserBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        ActivityUtils.startActivity(bundle, MyWalletActivity.class);
    }
}
