/*
 * Shows the user's balance and withdrawable amount, and links to the recharge, earnings, QR
 * binding and account binding pages. onCreate paints the UserBean passed by open(), so numbers
 * appear at once. Every onResume then asks the server's user center for the current user and
 * repaints through show(), so amounts changed on a child page are refreshed on return. Both paths
 * write the same two TextViews.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.net.N;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * Balances of the user, and the rows to recharge, earnings, the QR binding and the withdrawal
 * account. The balances are read again from the server whenever the screen shows.
 */
public class MyWalletActivity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的钱包");
        UserBean userBean = (UserBean) getIntent().getExtras().getSerializable("userBean");
        if (userBean != null) {
            show(userBean);
        }
        findViewById(R.id.rechargeTv).setOnClickListener(v -> RechargeActivity.open());
        // Environment.getUserID() is a String and is converted with Integer.parseInt, so a
        // non-numeric ID throws NumberFormatException when the row is tapped.
        findViewById(R.id.earningTv).setOnClickListener(v -> EarningDetailActivity.open(Integer.parseInt(Environment.getUserID())));
        findViewById(R.id.bindQrTv).setOnClickListener(v -> BindQRActivity.open(Environment.getTVC()));
        findViewById(R.id.bindAccountTv).setOnClickListener(v -> BindAccountActivity.open());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the Intent's bean
        // is only a first paint until the reply lands. The reply is observed on the main thread
        // because show() touches views. A reply whose isScuccess() is false leaves the last shown
        // values.
        N.net().userCenter(Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<UserBean>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<UserBean> bean) {
                        if (bean.isScuccess()) {
                            show(bean.getData());
                        }
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Each value follows its label and a newline, so one TextView shows the label on the first
     * line and the amount on the second.
     */
    private void show(UserBean userBean) {
        ((TextView) findViewById(R.id.balanceTv)).setText("余额(元)\n" + userBean.getMoney());
        ((TextView) findViewById(R.id.withdrawTv)).setText("可提现(元)\n" + userBean.getWithdraw_money());
    }

    /**
     * Puts the bean into the extras under "userBean", the key onCreate reads back.
     */
    public static void open(UserBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        ActivityUtils.startActivity(bundle, MyWalletActivity.class);
    }
}
