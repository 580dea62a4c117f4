/*
 * Takes a recharge amount and a payment method, then runs two chained requests: wallet_recharge
 * creates an order for the stored user id, and that order's number and money feed task_pay, whose
 * PayBean goes to the Alipay or WeChat payment helper in Pay. payType (1 for Alipay, 2 for WeChat)
 * is set by the click handler and read by both the request chain and the result handler. Before
 * WeChat is launched, a marker string is stored in Environment, and onResume checks it to close
 * the screen when the user returns. open() starts the screen with an empty bundle.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.OrderBean;
import com.velriria.nbqxz.bean.PayBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.url.ToastUtil;

import io.github.mayubao.pay_library.AliPayReq2;
import io.github.mayubao.pay_library.WechatPayReq;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.utils.Pay;

public class RechargeActivity extends MultiStatusActivity {

    /**
     * 1 selects Alipay and 2 selects WeChat; the value goes to task_pay as a string, e.g. "1". The
     * default matches the Alipay indicator being enabled in onCreate.
     */
    int payType =1;

    @BindView(R.id.moneEt)
    EditText moneEt;
    @BindView(R.id.alizhifu)
    SuperTextView alizhifu;
    @BindView(R.id.aliIv)
    TextView aliIv;
    @BindView(R.id.weixinzhifu)
    SuperTextView weixinzhifu;
    @BindView(R.id.wexinIv)
    TextView wexinIv;
    @BindView(R.id.withDraw)
    Button withDraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the lines below, which use the bound indicator fields.
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "充值");
        wexinIv.setEnabled(false);
        aliIv.setEnabled(true);
        findViewById(R.id.yuerFl).setVisibility(View.GONE);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_recharge;
    }


    @OnClick({R.id.alizhifu, R.id.aliIv, R.id.weixinzhifu, R.id.wexinIv, R.id.withDraw})
    public void onViewClicked(View view) {
        // A payment row and its indicator act the same way: the chosen indicator gets the
        // true_true background, the other gets circle, and payType follows the choice.
        switch (view.getId()) {
            case R.id.alizhifu:
                aliIv.setBackgroundResource(R.mipmap.true_true);
                wexinIv.setBackgroundResource(R.mipmap.circle);
                payType = 1;
                break;
            case R.id.aliIv:
                aliIv.setBackgroundResource(R.mipmap.true_true);
                wexinIv.setBackgroundResource(R.mipmap.circle);
                payType = 1;
                break;
            case R.id.weixinzhifu:
                aliIv.setBackgroundResource(R.mipmap.circle);
                wexinIv.setBackgroundResource(R.mipmap.true_true);
                payType = 2;
                break;
            case R.id.wexinIv:
                aliIv.setBackgroundResource(R.mipmap.circle);
                wexinIv.setBackgroundResource(R.mipmap.true_true);
                payType = 2;
                break;
            case R.id.withDraw:
                // An empty amount stops here with a toast. A non-empty amount must still parse as
                // a float: "12.5" passes and "12a" shows the invalid-amount toast. The raw text,
                // not the parsed number, is what gets sent.
                if (TextUtils.isEmpty(moneEt.getText().toString())) {
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }
                // The try also wraps submitData(), so any exception thrown while the request is
                // being built shows the same invalid-amount toast.
                try {
                    Float.parseFloat(moneEt.getText().toString());
                    submitData();
                } catch (Exception e) {
                    ToastUtils.showShort("你输入金额不正确");
                }
                break;

        }
    }

    private void submitData() {
        // flatMap starts the payment request only after the order request emits; the user id is
        // read from SPUtils under the key "userid".
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .wallet_recharge(SPUtils.getInstance().getString("userid"), moneEt.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CommonResonseBean<OrderBean>, ObservableSource<PayBean>>() {
                    @Override
                    public ObservableSource<PayBean> apply(CommonResonseBean<OrderBean> orderBeanCommonResonseBean) throws Exception {
                        // A null response ends the chain without emitting anything, so onSuccess
                        // below does not run.
                        if (orderBeanCommonResonseBean == null){
                            return Observable.empty();
                        }
                        // payType is read at this point, when the order response arrives, not at
                        // the moment of the tap; 6 and null are passed to task_pay as given.
                        return RetrofitManager.getInstance().create(AdminNetManager.class)
                                .task_pay(orderBeanCommonResonseBean.getData().getOrdernumber(),
                                        orderBeanCommonResonseBean.getData().getMoney(),
                                        payType + "",6,null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                })
                .subscribe(new CommonObserver2<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        // A PayBean that is not successful leaves the screen open and shows the
                        // request-failed toast.
                        if (data.isSuccess()) {
                            if (payType == 1) {
                                // On Alipay success the screen shows a toast and closes; a failure
                                // shows a toast and keeps the screen open so the user can retry.
                                Pay.alipay(data.getAlipay_pay(), new AliPayReq2.OnAliPayListener() {
                                    @Override
                                    public void onPaySuccess(String message) {
                                        ToastUtils.showShort("充值成功");
                                       finish();
                                    }

                                    @Override
                                    public void onPayConfirmimg(String message) {

                                    }

                                    @Override
                                    public void onPayFailure(String message) {
                                        ToastUtil.show(getApplicationContext(), "支付失败");


                                    }

                                    @Override
                                    public void onPayCheck(String message) {

                                    }

                                });

                            } else {
                                // The marker is stored before WeChat opens, so onResume can close
                                // this screen when the user comes back even if the listener below
                                // is not called.
                                Environment.putZf("充值");
                                Pay.wechatPay(data.getWeixin_pay(), new WechatPayReq.OnWechatPayListener() {

                                    @Override
                                    public void onPaySuccess(int wxErrorCode) {
                                        finish();
                                    }

                                    @Override
                                    public void onPayFailure(int wxErrorCode) {
                                        ToastUtil.show(getApplicationContext(), "支付失败");

                                    }
                                });
                            }


                        } else {
                            ToastUtils.showShort("请求数据失败");
                        }

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The marker is cleared before finish(), so it cannot close a later RechargeActivity as
        // soon as that one resumes.
        if (Environment.getZf() != null && Environment.getZf().equals("充值")) {
            Environment.putZf("");
            finish();
        }

    }

    /**
     * No extras are passed; the amount and the payment method are both chosen on the screen.
     */
    public static void open(){
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle,RechargeActivity.class);
    }
}
