/*
 * Shows whether the user has VIP. A user without VIP also gets a buy button that places a VIP
 * order and pays through WeChat. VIP state comes only from the UserBean in the Intent: is_vip
 * equal to 1 is the sole VIP value, and a missing bean counts as a normal user. buy() posts the
 * order, parses the WeChat pay parameters from the reply and hands them to Pay.wechatPay. A
 * successful payment closes the page.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import io.github.mayubao.pay_library.WechatPayReq;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.WeixinPay;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.utils.Pay;

/**
 * The user's VIP state and, for a user without VIP, the button that orders it and pays by WeChat.
 */
public class VIPCenterActivity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "会员中心");
        UserBean userBean = (UserBean) getIntent().getExtras().getSerializable("userBean");
        // A null bean, or any is_vip other than 1, gives the normal-user texts and a visible
        // button.
        boolean vip = userBean != null && userBean.getIs_vip() == 1;
        ((TextView) findViewById(R.id.vipStateTv)).setText(vip ? "VIP会员" : "普通用户");
        ((TextView) findViewById(R.id.vipDescTv)).setText(vip ? "您已开通会员，可发布任务" : "开通会员后即可发布任务");
        View buyBtn = findViewById(R.id.buyBtn);
        // The button is GONE for VIP users, so they can never tap it, even though the listener
        // below is always attached.
        buyBtn.setVisibility(vip ? View.GONE : View.VISIBLE);
        buyBtn.setOnClickListener(v -> buy());
    }

    private void buy() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Environment.getUserID());
        map.put("pay_type", "2");
        OKhttptils.post(this, Config.vip_order, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    // Any code other than 200 shows the server's msg and stops before payment. A
                    // reply lacking code or msg throws JSONException and lands in the catch below.
                    if (json.getInt("code") != 200) {
                        ToastUtil.show(getApplicationContext(), json.getString("msg"));
                        return;
                    }
                    // weixin_pay sits at the top level of the reply, beside code. It is read as a
                    // string and parsed by Gson into WeixinPay.
                    WeixinPay weixinPay = GsonFactory.create().fromJson(json.getString("weixin_pay"), WeixinPay.class);
                    Pay.wechatPay(weixinPay, new WechatPayReq.OnWechatPayListener() {
                        @Override
                        public void onPaySuccess(int code) {
                            ToastUtil.show(getApplicationContext(), "支付成功");
                            // The page closes after success instead of updating its own VIP texts.
                            finish();
                        }

                        @Override
                        public void onPayFailure(int code) {
                            // A failure code of -2 shows the cancel text; every other code shows
                            // the generic payment-failed text.
                            ToastUtil.show(getApplicationContext(), code == -2 ? "用户取消支付" : "支付失败");
                        }
                    });
                } catch (JSONException e) {
                    // A JSONException while reading code, msg or weixin_pay ends here with the
                    // payment-failed toast, and no payment is started.
                    ToastUtil.show(getApplicationContext(), "支付失败");
                }
            }

            @Override
            public void fail(String msg) {
                // Shows the message from OKhttptils unchanged.
                ToastUtil.show(getApplicationContext(), msg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vip_center;
    }

    /**
     * Uses the same "userBean" key as onCreate. A null bean may be passed and shows the
     * normal-user state.
     */
    public static void open(UserBean userBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        ActivityUtils.startActivity(bundle, VIPCenterActivity.class);
    }
}
