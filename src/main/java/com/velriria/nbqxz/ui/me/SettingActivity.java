/*
 * Settings page where each row opens a page, a web page or a check, and the logout button wipes
 * local state. onViewClicked switches on the tapped view's id. The phone row opens its activity,
 * and the agreement, privacy and about rows open BrowerActivity with URLs from Config. Online
 * service fetches an image address and shows it, and update check compares the server version with
 * the installed one. Rows without a case, such as change password, fall to a toast. The
 * no-argument onViewClicked(), bound to the logout button, clears storage, signs out of JMessage
 * and returns to login.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.net.N;
import com.velriria.nbqxz.net.UpdateBean;
import com.velriria.nbqxz.ui.login.LoginActivity;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.BrowerActivity;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.ui.PhotoView1Activity;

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
        switch (view.getId()) {
            case R.id.changePhoneNum:
                ChangePhoneActivity.open();
                break;
            case R.id.zcxy:
                BrowerActivity.openURL(Config.agreement, "注册协议");
                break;
            case R.id.yszc:
                BrowerActivity.openURL(Config.privacy, "隐私政策");
                break;
            case R.id.aboutMe:
                BrowerActivity.openURL(Config.about, "关于我们");
                break;
            case R.id.onlinAnser:
                // Posts an empty form to Config.QQPhone. On success it stores data.weixin_address
                // through Environment.putWX, then opens the image at basePicUrl plus the stored
                // address.
                OKhttptils.post(this, Config.QQPhone, new HashMap<>(), new OKhttptils.HttpCallBack() {
                    @Override
                    public void success(String json) {
                        try {
                            Environment.putWX(new JSONObject(json).getJSONObject("data").getString("weixin_address"));
                        } catch (JSONException ignored) {
                        }
                        PhotoView1Activity.open(RetrofitManager.basePicUrl + Environment.getWX());
                    }

                    @Override
                    public void fail(String msg) {
                        // On failure the stored address is used as well, so both paths end in the
                        // photo viewer.
                        PhotoView1Activity.open(RetrofitManager.basePicUrl + Environment.getWX());
                    }
                });
                break;
            case R.id.checkUpdate:
                N.net().is_upgrades()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonObserver2<CommonResonseBean<UpdateBean>>() {
                            @Override
                            public void onSuccess(CommonResonseBean<UpdateBean> bean) {
                                // Only a code of 201 makes the data be read, taking the version
                                // from sys_anzuoupgrade. For any other code an empty string is
                                // compared instead.
                                String latest = bean.getCode() == 201 ? bean.getData().sys_anzuoupgrade : "";
                                // compareVersions gets the server version first and the installed
                                // version name second. True picks the new-version toast with the
                                // version appended; false picks the up-to-date toast.
                                ToastUtil.show(SettingActivity.this, MainActivity.compareVersions(latest, AppUtils.getAppVersionName())
                                        ? "发现新版本" + latest : "已是最新版本");
                            }
                        });
                break;
            default:
                ToastUtil.show(this, "功能正在升级中，敬请期待！");
        }
    }

    /**
     * The default SPUtils store and all Hawk entries are emptied first, then the IM session is
     * logged out. After that every tracked activity is finished and the login screen is opened.
     */
    @OnClick(R.id.loginoutBtn)
    public void onViewClicked() {
        SPUtils.getInstance().clear();
        Hawk.deleteAll();
        JMessageClient.logout();
        ActivityUtils.finishAllActivities();
        LoginActivity.open();
    }

    /**
     * Needs no data, so an empty Bundle is passed.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), SettingActivity.class);
    }
}
