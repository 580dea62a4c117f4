/*
 * Changes the account's phone number in two steps. Tapping rightTopTv checks that iphone is filled
 * in, then fetches the stored phone from old_phone. Only when that phone equals the typed number
 * does it request a verification code and start a TimeCount on the button. Tapping authSb requires
 * the old number, the new number and the code, and posts them with the user id to update_mobile.
 * If the reply parses, it shows the reply's data text and closes the screen.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.net.N;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.utils.TimeCount;

public class ChangePhoneActivity extends MultiStatusActivity {
    @BindView(R.id.newphone)
    EditText newphone;
    @BindView(R.id.iphone)
    EditText iphone;
    @BindView(R.id.rightTopTv)
    SuperButton rightTopTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.authSb)
    SuperButton authSb;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "修改手机号");
        // Binding sets the fields and attaches the click handler, so onViewClicked cannot run
        // before this line.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_change_phone;
    }

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ChangePhoneActivity.class);
    }

    /**
     * Both buttons call this method, and the view id picks the branch.
     */
    @OnClick({R.id.rightTopTv, R.id.authSb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightTopTv:
                // Only emptiness is checked here. The number's format is checked by the comparison
                // with the stored phone below.
                if (iphone.getText().toString().isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "请输入手机号");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("user_id", Environment.getUserID());
                OKhttptils.post1(this, Config.old_phone, map, new OKhttptils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        Log.d("###", "success登录: " + json);
                        try {
                            JSONObject data = new JSONObject(json);
                            // This reply is read from result.phone, with no code check. A missing
                            // key throws JSONException, which is only logged, so the user then
                            // sees nothing.
                            String data1 = data.getString("result");
                            JSONObject data2 = new JSONObject(data1);
                            String phone = data2.getString("phone");
                            // This is an exact string comparison, so an extra space or a different
                            // prefix counts as a mismatch.
                            if (phone.equals(iphone.getText().toString())){
                                // Results are observed on the main thread because onSuccess shows
                                // a toast and changes rightTopTv.
                                N.net().getCode(iphone.getText().toString(), 4)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CommonObserver2<CommonResonseBean<Integer>>() {
                                            @Override
                                            public void onSuccess(CommonResonseBean<Integer> integerCommonResonseBean) {
                                                // If the code request is rejected, nothing is shown
                                                // and no countdown starts.
                                                if (integerCommonResonseBean.isScuccess()) {
                                                    ToastUtils.showShort("验证码发送成功");
                                                    // A new TimeCount is created on each successful
                                                    // request, on the same rightTopTv button.
                                                    TimeCount countDownTimer = new TimeCount(60000, 1000, rightTopTv, "重新发送", "重新发送");
                                                    countDownTimer.start();

                                                }
                                            }
                                        });
                            }else {
                                ToastUtil.show(getApplicationContext(), "原手机号输入有误，请重新输入");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void fail(String msg) {

                    }
                });

                break;
            case R.id.authSb:
                // The checks run in a fixed order: old number, new number, code. The first empty
                // field stops the request. Both phone checks show the same message.
                if (iphone.getText().toString().isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "请输入手机号");
                    return;
                }
                if (newphone.getText().toString().isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "请输入手机号");
                    return;
                }
                if (codeEt.getText().toString().isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "请输入验证码");
                    return;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("user_id", Environment.getUserID());
                map1.put("mobile", newphone.getText().toString());
                map1.put("mobile_code", codeEt.getText().toString());
                // The old number is sent under ord_mobile and the new number under mobile.
                map1.put("ord_mobile", iphone.getText().toString());


                OKhttptils.post(this, Config.update_mobile, map1, new OKhttptils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        Log.d("###", "success登录: " + json);
                        try {
                            JSONObject data = new JSONObject(json);
                            // No code field is checked. Whenever the reply has a data key, its
                            // text is shown and the screen closes.
                            String msg = data.getString("data");
                            ToastUtils.showShort(msg);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves the screen as it is, with no message.
                    @Override
                    public void fail(String msg) {

                    }
                });
                break;
        }
    }
}
