/*
 * Binds the withdrawal account through one click handler shared by the code button and the submit
 * button. The code branch needs only the phone number. It asks for a code and starts a 60-second
 * countdown on codeTv once the server confirms. The submit branch checks the four required fields
 * in a fixed order and sends them to bindAccount, closing the screen on success.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.net.N;
import com.velriria.nbqxz.url.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.utils.TimeCount;

/**
 * Binds the withdrawal account: names, account, phone and its verification code.
 */
public class BindAccountActivity extends MultiStatusActivity {
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.accounttv)
    EditText accountTv;
    @BindView(R.id.acctv)
    TextView acctv;
    @BindView(R.id.phonNum)
    EditText phonNum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.wenzi)
    TextView wenzi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind comes after super.onCreate so that the layout's views exist when the @BindView
        // fields are filled.
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "绑定账户");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_account;
    }

    @OnClick({R.id.btn, R.id.codeTv})
    public void onViewClicked(View view) {
        // The phone number is read first because both branches need it.
        String phone = phonNum.getText().toString().trim();
        if (view.getId() == R.id.codeTv) {
            if (phone.isEmpty()) {
                ToastUtil.show(this, "请输入手机号");
                return;
            }
            // The countdown starts only after the server confirms the send. If the request fails,
            // codeTv stays ready to tap again.
            N.net().getCode(phone, 4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver2<CommonResonseBean<Integer>>() {
                        @Override
                        public void onSuccess(CommonResonseBean<Integer> bean) {
                            if (bean.isScuccess()) {
                                ToastUtil.show(BindAccountActivity.this, "验证码发送成功");
                                // Counts down 60 000 ms in steps of 1 000 ms on codeTv.
                                new TimeCount(60000, 1000, codeTv, "重新发送", "重新发送").start();
                            }
                        }
                    });
            // Returning here keeps a code request from also running the submit checks below.
            return;
        }
        String realName = mName.getText().toString().trim();
        String account = accountTv.getText().toString().trim();
        String smsCode = code.getText().toString().trim();
        // The first empty field wins, in the order real name, account, phone, code. For example,
        // if the account and the code are both empty, only the account prompt appears.
        String missing = realName.isEmpty() ? "请输入真实姓名" : account.isEmpty() ? "请输入收款账号"
                : phone.isEmpty() ? "请输入手机号" : smsCode.isEmpty() ? "请输入验证码" : null;
        if (missing != null) {
            ToastUtil.show(this, missing);
            return;
        }
        // The account goes before the real name here, the opposite of the order in which they are
        // read above.
        N.net().bindAccount(Environment.getUserID(), account, realName, phone, smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<String>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<String> bean) {
                        // A false flag leaves the screen open with all fields kept.
                        if (bean.isScuccess()) {
                            ToastUtil.show(BindAccountActivity.this, bean.getMsg());
                            finish();
                        }
                    }
                });
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), BindAccountActivity.class);
    }
}
