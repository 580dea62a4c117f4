/*
 * Runs the main tabbed screen for a signed-in user. onCreate sends the user to login when no user
 * id is stored; otherwise it signs in to JMessageClient, builds a five-page pager tied to a bottom
 * tab bar, asks for permissions and loads support contact details. The centre tab works as a
 * button: selecting it switches the pager back and runs server checks (bond, then VIP, then WeChat
 * binding, then task count) before the publish screen opens. initView also checks for an upgrade.
 * If compareVersions finds the server version newer, DownloadAPK fetches the package, openFile
 * installs it only after hasSameSignature passes, and the process exits.
 */
package com.velriria.nbqxz;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.velriria.nbqxz.bean.AccountBindStateBean;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.net.UpdateBean;
import com.velriria.nbqxz.ui.login.LoginActivity;
import com.velriria.nbqxz.ui.mainFragment.FriendFragment;
import com.velriria.nbqxz.ui.mainFragment.HallFragment;
import com.velriria.nbqxz.ui.mainFragment.IndexFragment;
import com.velriria.nbqxz.ui.mainFragment.MeFragment;
import com.velriria.nbqxz.ui.mainFragment.ShengFragment;
import com.velriria.nbqxz.ui.me.VIPCenterActivity;
import com.velriria.nbqxz.ui.task.LimitActivity;
import com.velriria.nbqxz.ui.task.PublishTaskActivity;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.github.mayubao.pay_library.AliPayReq2;
import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.bean.WeixinPay;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.utils.Pay;
import org.mj.zippo.view.NoScrollViewPager;
import org.mj.zippo.view.SpecialTab;
import org.mj.zippo.view.SpecialTabRound;

/**
 * Relies on the base activity for setSwipeBackEnable and the prompDialog handed to the upgrade
 * observer.
 */
public class MainActivity extends BsActivity {
    /**
     * Cache that getItem checks before falling back to getFragment for the requested position.
     */
    SparseArray<Fragment> fragments = new SparseArray<>(4);
    /**
     * Page count returned by getCount; it must match the five tab items added in initView and the
     * cases 0–4 in getFragment.
     */
    final int pageSize = 5;

    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Holds the most recently created instance; onCreate sets it before the login check, so even
     * an instance that finishes at once is stored.
     */
    static MainActivity mapp;
    /**
     * Starts false, becomes true when the JMessageClient login callback reports success and false
     * when it reports failure; the callback arrives asynchronously after onCreate has returned.
     */
    public static boolean jg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the static reference exists no matter which branch onCreate takes.
        mapp = this;

        // With no stored "userid" the activity opens login, finishes and returns before
        // setContentView, so no views are bound and none of the later setup runs.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("userid"))) {
            LoginActivity.open();
            finish();
            return;
        }
        // The chat account name is "user" followed by the stored id, e.g. id 42 gives "user42";
        // the call does not block, so layout setup continues while the login is pending.
        JMessageClient.login("user" + SPUtils.getInstance().getString("userid"), "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Both 0 and 898001 count as a successful login; only then is the activity
                // registered for chat events, which onDestroy unregisters.
                if (i == 0 || i == 898001) {
                    jg = true;
                    Log.e("@@@@@", "极光登录成功" + i + s);
                    JMessageClient.registerEventReceiver(MainActivity.this);
                } else {
                    // On any other result all SPUtils preferences are cleared, so the next
                    // onCreate sees an empty "userid" and goes straight to login; the stack is
                    // then unwound to LoginActivity and login is started.
                    jg = false;
                    Log.e("@@@@@", "极光登录失败" + i + s);
                    ToastUtil.show(getApplicationContext(), "账号异常请重新登录");
                    SPUtils.getInstance().clear();
                    ActivityUtils.finishActivity(MainActivity.class);
                    ActivityUtils.finishToActivity(LoginActivity.class, false);
                    ActivityUtils.startActivity(LoginActivity.class);
                    // Turns logging off after a failed sign-in; onResume turns it back on.
                    Logger.setDeb(false);
                }
                Log.e("@@@@@", "极光" + i + s);
            }
        });


        // The layout must be set and ButterKnife bound before initView, because initView reads the
        // bound tab, viewPager and their layout params.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Disables the inherited swipe-back gesture so the root tab screen cannot be swiped away.
        setSwipeBackEnable(false);
        initView();
        // Both permission callbacks are empty, so granting or denying changes nothing in this
        // activity's flow.
        requestPerssion();
        HashMap<String, String> map = new HashMap<>();
        // 获取客服QQ、电话和微信
        OKhttptils.post(this, Config.QQPhone, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String str) {
                Log.d("###", "success登录: " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Only a "200" code stores the QQ, phone and WeChat values in Environment;
                    // other codes keep earlier values, and a missing key throws JSONException,
                    // which is printed and ignored.
                    if (jsonObject.getString("code").equals("200")) {
                        String string = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(string);
                        String QQ = jsonObject1.getString("sys_qq");
                        String phone = jsonObject1.getString("service_phone");
                        Environment.putQQ(QQ);
                        Environment.putPhone(phone);
                        Environment.putWX(jsonObject1.getString("weixin_address"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String str) {

            }
        });
    }


    /**
     * Asks at runtime for storage, coarse and fine location and camera in one request through
     * AndPermission.
     */
    private void requestPerssion() {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();
    }


    /**
     * 初始化View
     */
    private void initView() {
        /*
            初始化Tab
         */
        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.mipmap.home001, R.mipmap.home002, "首页"))
                .addItem(newItem(R.mipmap.task001, R.mipmap.task002, "大厅"))
                .addItem(newRoundItem(R.mipmap.fabu, R.mipmap.fabu, "发布任务"))
                .addItem(newItem(R.mipmap.buticon040, R.mipmap.buticon041, "收徒"))
                .addItem(newItem(R.mipmap.my001, R.mipmap.my002, "我的"))
                .build();
        /*
            初始化viewPager
         */
        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            // Returns the cached fragment for the position if one exists; otherwise it builds a
            // new one, with positions outside 0–4 giving null.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments.get(position);
                if (fragment != null) {
                    return fragment;
                } else {
                    return getFragment(position);
                }
            }

            @Override
            public int getCount() {
                return pageSize;
            }
        };
        // Attaching the adapter before setupWithViewPager lets the navigation controller read the
        // page count and keep the tab selection in step with the pager.
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 5 with five pages keeps every page alive once created, so switching tabs does
        // not rebuild fragments.
        viewPager.setOffscreenPageLimit(5);
        /*
            绑定Tab 和 viewPager
         */
        navigationController.setupWithViewPager(viewPager);
        /*
            Tab事件
         */
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Index 2 is the round "publish" tab. The pager is sent back to the old page at
                // once, so the page behind it never stays shown; every later branch also reverts
                // to old, except the one that opens the publish screen.
                if (index == 2) {
                    viewPager.setCurrentItem(old, false);
                    // Without a user id in Environment the toast is shown and no request is made.
                    if (Environment.getUserID() == null || Environment.getUserID().isEmpty()) {
                        ToastUtil.show(getApplicationContext(), "当前未登录状态，请先登录");
                        viewPager.setCurrentItem(old, false);
                        return;
                    }
                    // Fetches the account's bind state; the result decides which single prompt or
                    // screen appears next.
                    RetrofitManager.getInstance().create(AdminNetManager.class)
                            .loadBindState(Environment.getUserID())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                                @Override
                                public void onSuccess(CommonResonseBean<AccountBindStateBean> accountBindStateBeanCommonResonseBean) {
                                    // Checks run in a fixed order and only the first failing one
                                    // acts. For example, is_bond 1 and is_vip 0 shows the VIP
                                    // dialog even if is_wx is also 0.
                                    if (accountBindStateBeanCommonResonseBean.getCode() == 200) {
                                        AccountBindStateBean bindData = accountBindStateBeanCommonResonseBean.getData();
                                        int is_wx = bindData.getCheck_wx();
                                        int is_vip = bindData.getIs_vip();
                                        int is_bond = bindData.getIs_bond();
                                        int task_count = bindData.getTask_count();
                                        // 检查是否已经缴纳保证金
                                        if (is_bond == 0) {
                                            // No bond paid: the dialog offers WeChat (neutral
                                            // button) and Alipay (positive button); both post
                                            // create_order with the user id and differ only in
                                            // pay_type and in the response key they read.
                                            viewPager.setCurrentItem(old, false);
                                            // Built on the top activity from ActivityUtils rather
                                            // than on this activity, so it attaches to whichever
                                            // screen is in front when the response arrives.
                                            new UIAlertDialog.DividerIOSBuilder(ActivityUtils.getTopActivity())
                                                    .setBackgroundColor(Color.WHITE)
                                                    .setTitle("提示")
                                                    .setMessage("发布任务需要缴纳保证金，您还未缴纳")
                                                    .setMessageTextColor(Color.parseColor("#8A8A8A"))
                                                    .setNeutralButtonTextColor(Color.parseColor("#40C642"))
                                                    .setNegativeButtonTextSize(12)
                                                    .setNeutralButtonTextSize(12)
                                                    .setPositiveButtonTextSize(12)
                                                    .setNeutralButton("微信支付", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Map<String, String> map = new HashMap<>();
                                                            map.put("user_id", Environment.getUserID());
                                                            // Pay type "2" goes with reading the "weixin_pay"
                                                            // field of the order response below.
                                                            map.put("pay_type", "2");
                                                            OKhttptils.post(MainActivity.this, Config.create_order, map, new OKhttptils.HttpCallBack() {
                                                                @Override
                                                                public void success(String str) {
                                                                    Log.d("###", "success登录: " + str);
                                                                    try {
                                                                        JSONObject jsonObject = new JSONObject(str);
                                                                        // The "weixin_pay" value is a JSON string that Gson
                                                                        // turns into WeixinPay; its numeric timestamp is
                                                                        // turned into a string because the request builder
                                                                        // takes text.
                                                                        String data = jsonObject.getString("weixin_pay");
                                                                        WeixinPay weixinPay = GsonFactory.create().fromJson(data, WeixinPay.class);
                                                                        WechatPayReq req = new WechatPayReq.Builder()
                                                                                .with(ActivityUtils.getTopActivity())
                                                                                .setAppId(weixinPay.getAppid())
                                                                                .setPartnerId(weixinPay.getPartnerid())
                                                                                .setPrepayId(weixinPay.getPrepayid())
                                                                                .setPackageValue(weixinPay.getPackageX())
                                                                                .setNonceStr(weixinPay.getNoncestr())
                                                                                .setTimeStamp(weixinPay.getTimestamp() + "")
                                                                                .setSign(weixinPay.getSign())
                                                                                .create();
                                                                        //微信支付结果回调
                                                                        req.setOnWechatPayListener(new WechatPayReq.OnWechatPayListener() {
                                                                            @Override
                                                                            public void onPaySuccess(int code) {
                                                                                ToastUtils.showShort("支付成功");
                                                                            }

                                                                            @Override
                                                                            public void onPayFailure(int code) {
                                                                                // Failure code -2 is shown as a user cancel; any
                                                                                // other code is shown after "支付失败+", e.g. code -1
                                                                                // gives "支付失败+-1".
                                                                                if (code == -2) {
                                                                                    ToastUtils.showShort("用户取消支付");
                                                                                } else {
                                                                                    ToastUtils.showShort("支付失败" + "+" + code);
                                                                                }

                                                                            }
                                                                        });
                                                                        // Sends the built request; the result comes back
                                                                        // only through the listener set above.
                                                                        PayAPI.getInstance().sendPayRequest(req);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                        // Reached when the response is not JSON or lacks
                                                                        // "weixin_pay".
                                                                        ToastUtil.show(getApplicationContext(), "支付失败");
                                                                    }
                                                                }

                                                                @Override
                                                                public void fail(String str) {
                                                                    ToastUtil.show(getApplicationContext(), str);
                                                                }
                                                            });
                                                        }
                                                    })
                                                    .setNegativeButtonTextColor(Color.parseColor("#8A8A8A"))
                                                    .setPositiveButton("支付宝支付", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Map<String, String> map = new HashMap<>();
                                                            map.put("user_id", Environment.getUserID());
                                                            // Pay type "1" goes with reading the "alipay_pay"
                                                            // field, which is passed as-is to Pay.alipay.
                                                            map.put("pay_type", "1");
                                                            OKhttptils.post(MainActivity.this, Config.create_order, map, new OKhttptils.HttpCallBack() {
                                                                @Override
                                                                public void success(String str) {
                                                                    Log.d("###", "success登录: " + str);
                                                                    try {
                                                                        JSONObject jsonObject = new JSONObject(str);
                                                                        String data = jsonObject.getString("alipay_pay");
                                                                        Pay.alipay(data, new AliPayReq2.OnAliPayListener() {
                                                                            @Override
                                                                            public void onPaySuccess(String data) {
                                                                                ToastUtils.showShort("支付成功");
                                                                            }

                                                                            @Override
                                                                            public void onPayFailure(String data) {
                                                                                ToastUtil.show(getApplicationContext(), "支付失败");
                                                                            }

                                                                            // The confirming and status-check callbacks do
                                                                            // nothing, so only a final success or failure gives
                                                                            // the user feedback.
                                                                            @Override
                                                                            public void onPayConfirmimg(String data) {

                                                                            }

                                                                            @Override
                                                                            public void onPayCheck(String status) {

                                                                            }
                                                                        });
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                        ToastUtil.show(getApplicationContext(), "支付失败");
                                                                    }
                                                                }

                                                                @Override
                                                                public void fail(String str) {
                                                                    ToastUtil.show(getApplicationContext(), str);
                                                                }
                                                            });
                                                        }
                                                    })
                                                    .setPositiveButtonTextColor(Color.parseColor("#40C642"))
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int i) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create().show();
                                        }
                                        // 校验会员信息
                                        else if (is_vip == 0) {
                                            // Bond is paid but VIP is not: after the pager is
                                            // reverted, a dialog offers to open membership.
                                            viewPager.setCurrentItem(old, false);
                                            new UIAlertDialog.DividerIOSBuilder(ActivityUtils.getTopActivity())
                                                    .setBackgroundColor(Color.WHITE)
                                                    .setTitle("提示")
                                                    .setMessage("此功能需要“会员”可用，确认开通会员")
                                                    .setMessageTextColor(Color.parseColor("#8A8A8A"))
                                                    .setNegativeButtonTextColor(Color.parseColor("#8A8A8A"))
                                                    .setPositiveButton("开通会员", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int i) {
                                                            // Loads the user centre with the id from SPUtils
                                                            // (not Environment) and passes the returned user
                                                            // data to VIPCenterActivity; a non-200 code shows
                                                            // the message, where appending "" turns a null
                                                            // message into the text "null".
                                                            RetrofitManager.getInstance().create(AdminNetManager.class)
                                                                    .userCenter(SPUtils.getInstance().getString("userid"))
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribeOn(Schedulers.io())
                                                                    .subscribe(new CommonObserver2<CommonResonseBean<UserBean>>() {
                                                                        @Override
                                                                        public void onSuccess(CommonResonseBean<UserBean> userBeanCommonResonseBean) {
                                                                            if (userBeanCommonResonseBean.getCode() == 200) {
                                                                                VIPCenterActivity.open(userBeanCommonResonseBean.getData());
                                                                            } else {
                                                                                ToastUtil.show(getApplicationContext(), userBeanCommonResonseBean.getMsg() + "");
                                                                            }

                                                                        }
                                                                    });

                                                        }
                                                    })
                                                    .setPositiveButtonTextColor(Color.parseColor("#40C642"))
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create().show();
                                        }
                                        // 校验微信绑定情况
                                        else if (is_wx == 0) {
                                            // Bond and VIP are in place but WeChat is not bound,
                                            // so the limit screen opens instead of the publish
                                            // screen.
                                            viewPager.setCurrentItem(old, false);
                                            // 如果没有绑定微信，则提示用户去绑定微信 去绑定微信
                                            LimitActivity.open();
                                        }
                                        // 校验发布任务次数
                                        else {
                                            // All three checks passed; zero or a negative count
                                            // blocks publishing with a toast.
                                            if (task_count <= 0) {
                                                viewPager.setCurrentItem(old, false);
                                                ToastUtil.show(getApplicationContext(), "您发布任务次数已用尽!");
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "fb");
                                                // Opens the publish screen with two empty arguments;
                                                // this is the only branch that leaves the pager
                                                // where the earlier revert put it.
                                                PublishTaskActivity.open("", "");
                                            }
                                        }
                                    } else {
                                        // 异常处理设置
                                        viewPager.setCurrentItem(old, false);
                                        // A non-200 bind-state code shows the server message.
                                        ToastUtils.showShort(accountBindStateBeanCommonResonseBean.getMsg());
                                    }
                                }
                            });
                }

            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // Gives the pager a 48dp bottom margin by changing its existing layout params, so page
        // content ends above the tab bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.bottomMargin = SizeUtils.dp2px(48);
        // Upgrade check, run every time the screen is built; the network call runs on the io
        // scheduler and results arrive on the main thread.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .is_upgrades()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<UpdateBean>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<UpdateBean> data) {
                        // Only code 201 carries upgrade data; any other code ends the check
                        // silently.
                        if (data.getCode() != 201) {
                            return;
                        }
                        // Compares the server's sys_anzuoupgrade against the installed
                        // versionName; it is true only when the server version is strictly newer.
                        if (compareVersions(data.getData().sys_anzuoupgrade, getVersionname())) {
                            // The dialog cannot be cancelled: confirming starts the download, and
                            // declining finishes the activity and ends the process, so the app
                            // cannot be used without upgrading.
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("是否更新到最新版本")
                                    .setMessage("1:优化了界面\n2:修复了bug")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Appending "" turns a null URL into the text "null";
                                            // new URL("null") then throws inside DownloadAPK and
                                            // the install is refused afterwards.
                                            showDownloadProgressDialog(MainActivity.this, data.getData().sys_anurl + "");
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            System.exit(0);
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }


                    }
                });
    }

    /**
     * Shows a horizontal, non-cancellable progress dialog whose maximum of 100 matches the
     * percentages DownloadAPK publishes, then starts the download task with the given URL.
     */
    private void showDownloadProgressDialog(Context mContext, String url) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("正在下载...");
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        DownloadAPK task = new DownloadAPK(dialog);
        task.execute(url);

    }

    /**
     * 下载 APK
     */
    private class DownloadAPK extends AsyncTask<String, Integer, String> {

        /**
         * Dialog owned by the task: it is updated in onProgressUpdate and dismissed in
         * onPostExecute.
         */
        ProgressDialog progressDialog;
        /**
         * Set in doInBackground and read in onPostExecute; it stays null if the connection fails
         * before the target file is chosen, and openFile then shows the failure toast.
         */
        File file;

        public DownloadAPK(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        /**
         * Streams url[0] into the app's external cache and reports percent progress; any
         * IOException is printed and the method still returns normally, so onPostExecute always
         * runs.
         */
        @Override
        protected String doInBackground(String... url) {
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            int len = -1;
            int percent = 0;
            try {
                URL u = new URL(url[0]);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                conn.setRequestMethod("GET");
                // Only a 5-second connect timeout is set.
                conn.setConnectTimeout(5000);
                // The server-declared size is -1 when no content length is sent.
                int count = conn.getContentLength();
                is = conn.getInputStream();
                bis = new BufferedInputStream(is);

                // Always the same name, bs.apk; a file left from an earlier run is overwritten,
                // because FileOutputStream truncates it.
                file = new File(getExternalCacheDir(), "bs.apk");

                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);


                byte[] buf = new byte[4096];
                long total = 0;

                // Reads in 4096-byte chunks until end of stream; with count 200000 and total 50000
                // the percent is 5000000 / 200000 = 25.
                while ((len = bis.read(buf)) != -1) {
                    // total is a long, so total * 100 does not overflow; with an int it would pass
                    // Integer.MAX_VALUE once more than about 21,474,836 bytes had been read.
                    total += len;

                    // Without a content length (-1) the progress stays 0.
                    percent = count > 0 ? (int) ((total * 100) / count) : 0;


                    // Progress is published before each chunk is written; onProgressUpdate then
                    // runs on the main thread.
                    publishProgress(percent);
                    fos.write(buf, 0, len);
                    fos.flush();
                }
                fos.flush();

            } catch (IOException e) {
                // A download that breaks off leaves a partial file; hasSameSignature cannot parse
                // it as a package and rejects it.
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing the output stream
                // still lets the input stream close.
                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (bis != null)
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

            // The result is always null and onPostExecute ignores it.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Moves the dialog bar to the latest percent, 0 to 100.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Installation is attempted, then the dialog closes and the process exits right after;
            // the installer was started in a new task, so it goes on after this process ends.
            openFile(file);
            progressDialog.dismiss();
            finish();
            System.exit(0);


        }
    }

    /**
     * Returns true only when the downloaded archive parses, has signatures, has this app's package
     * name, and has exactly the installed app's signature set. The sets are compared as HashSets,
     * so order does not matter: one identical signature on each side gives true.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the installed package info cannot be found, the match fails.
            return false;
        }
    }

    /**
     * Starts the system installer for the given file when it passes hasSameSignature; a null file
     * or a failed check shows "下载失败" instead.
     */
    private void openFile(File file) {
        if (file != null && hasSameSignature(file)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, file URIs cannot be handed to other apps, so a FileProvider
            // content URI is used; the authority string must match the provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.w("", "版本大于 N ，开始使用 fileProvider 进行安装");
                // Gives the installer read access to the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.velriria.nbqxz.provider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                Log.w("", "正常进行安装");
                // Before N, a plain file URI is enough for the installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } else {
            Toast.makeText(getApplication(), "下载失败", Toast.LENGTH_SHORT).show();
        }
    }


    //查看文件是否存在
    public boolean fileIsExists(String strFile) {
        // Returns true only when the path exists; any exception while checking, such as a null
        // path, gives false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Returns true only when version1 (server) is strictly newer than version2 (installed). An
     * empty string on either side gives false, and every dot-separated segment must be a plain
     * integer or Integer.parseInt throws.
     */
    public static boolean compareVersions(String version1, String version2) {
        //version1 是服务器的版本号，version2是手机的版本号
        if (TextUtils.equals(version1, "") || TextUtils.equals(version2, ""))
            return false;
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        // Same number of segments: the first differing segment decides, e.g. "1.2.3" against
        // "1.2.4" is false at i=2; all equal falls through to false.
        if (versionArr1.length == versionArr2.length) {
            for (int i = 0; i < versionArr1.length; i++) {
                if (Integer.parseInt(versionArr1[i]) > Integer.parseInt(versionArr2[i])) return true;//服务器认为是新版本
                else if (Integer.parseInt(versionArr1[i]) < Integer.parseInt(versionArr2[i])) return false;
                else {
                    int S = Integer.parseInt(versionArr1[i]);
                    int S1 = Integer.parseInt(versionArr2[i]);
                }
            }
        } else if (versionArr1.length > versionArr2.length) {
            for (int i = 0; i < versionArr2.length; i++) {
                if (Integer.parseInt(versionArr1[i]) > Integer.parseInt(versionArr2[i]))
                    return true;
                else if (Integer.parseInt(versionArr1[i]) < Integer.parseInt(versionArr2[i]))
                    return false;
                else if (Integer.parseInt(versionArr1[i]) == Integer.parseInt(versionArr2[i])) {
                    if (i == versionArr2.length - 1) {
                        for (int m = i + 1; m < versionArr1.length; m++) {
                            if (Integer.parseInt(versionArr1[m]) == 0) {
                                if (m == versionArr1.length - 1) return false;
                                else continue;
                            } else return true;
                        }
                        return true;
                    }
                }
            }
        } else {
            // The installed version has more segments: a higher or lower shared segment decides,
            // and an equal prefix gives false, e.g. "1.2" against "1.2.5" is false at i=1.
            for (int i = 0; i < versionArr1.length; i++) {
                if (Integer.parseInt(versionArr1[i]) > Integer.parseInt(versionArr2[i]))
                    return true;
                else if (Integer.parseInt(versionArr1[i]) < Integer.parseInt(versionArr2[i]))
                    return false;
                else if (Integer.parseInt(versionArr1[i]) == Integer.parseInt(versionArr2[i])) {
                    // A one-segment server version that equals the first installed segment ends
                    // the loop and returns false at the end, e.g. "2" against "2.1"; "3" against
                    // "2.9" is true at i=0.
                    if (versionArr1.length == 1) continue;
                    if (i == versionArr1.length - 1) return false;
                }
            }
        }

        return false;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private int getVersionCode() {
        PackageManager manager = Utils.getApp().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    /**
     * Reads the installed versionName, which the upgrade check passes to compareVersions as the
     * installed version.
     */
    private String getVersionname() {
        PackageManager manager = Utils.getApp().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    /**
     * Maps pager positions 0–4 to the five tab pages; position 2 sits behind the publish tab,
     * which the tab listener switches away from straight after selection.
     */
    private Fragment getFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = IndexFragment.newInstance();
                break;
            case 1:
                fragment = HallFragment.newInstance();
                break;
            case 2:
                fragment = ShengFragment.newInstance("", "");
                break;
            case 3:
                fragment = FriendFragment.newInstance("", "");
                break;
            case 4:
                fragment = MeFragment.newInstance("", "");
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    /**
     * Builds a standard tab item with normal and selected icons; its text colours come from the
     * app's colour resources.
     */
    private BaseTabItem newItem(int normalResId, int selectedResId, String title) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(normalResId, selectedResId, title);
        mainTab.setTextDefaultColor(getResources().getColor(R.color.textColorPrimary));
        mainTab.setTextCheckedColor(getResources().getColor(R.color.colorPrimary1));
        return mainTab;
    }

    /**
     * Builds the raised round item used for the publish tab, with gray default text and a fixed
     * ARGB colour when checked.
     */
    private BaseTabItem newRoundItem(int normalResId, int selectedResId, String title) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(normalResId, selectedResId, title);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xFFFA3A2D);
        return mainTab;
    }


    /**
     * Starts this activity through ActivityUtils with an empty bundle.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, MainActivity.class);
    }

    /**
     * Switches the pager with its default animation; the tab bar follows because of
     * setupWithViewPager.
     */
    public void setCurrent(int item) {
        viewPager.setCurrentItem(item);

    }


    /**
     * Undoes onCreate's chat setup: it unregisters the event receiver, stops FloatingService and
     * logs out of JMessageClient.
     */
    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        stopService(new Intent(this, FloatingService.class));
        JMessageClient.logout();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Turns logging back on and sets the stored FB value to empty each time the screen returns
        // to the front.
        Logger.setDeb(true);
        Environment.putFB("");
        super.onResume();
        // Refreshes only the WeChat contact; unlike onCreate it does not check the response code,
        // so a reply without "data" throws JSONException, which is printed and ignored.
        HashMap<String, String> map = new HashMap<>();
        // 刷新客服微信
        OKhttptils.post(this, Config.QQPhone, map, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String str) {
                Log.d("###", "success登录: " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String string = jsonObject.getString("data");
                    JSONObject jsonObject1 = new JSONObject(string);
                    Environment.putWX(jsonObject1.getString("weixin_address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String str) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long firstTime = 0;
    private boolean isFinished = false;
    private final String RUN_SP_KEY = "isRunningBackGround";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. A press at 10000 shows the hint and
        // records 10000; a press at 11500 (gap 1500) finishes and exits; a press at 12500 (gap
        // 2500) would show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                ToastUtil.show(this, "再按一次退出程序！");
                firstTime = secondTime;
                return true;
            } else {
                finish();
                System.exit(0);
            }

        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
