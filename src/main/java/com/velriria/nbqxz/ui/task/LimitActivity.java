/*
 * Shows the three conditions for publishing as rows: invite, real-name check and WeChat binding.
 * Each row is coloured and labelled from the account's bind state, and a tap on an unfinished row
 * starts that step. Each onResume sends two bind-state requests. loadData stores the result and
 * paints the rows. The second request leaves for AddFenleiActivity with type "fb" and finishes
 * this screen as soon as check_wx is non-zero. The WeChat step uses the IWXAPI registered in
 * onCreate to send a SendAuth request.
 */
package com.velriria.nbqxz.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velriria.nbqxz.FloatingService;
import com.velriria.nbqxz.Logger;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.AccountBindStateBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.AddFenleiActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

public class LimitActivity extends MultiStatusActivity {


    @BindView(R.id.shimingStv)
    SuperTextView shimingStv;
    @BindView(R.id.inviteStv)
    SuperTextView inviteStv;
    /**
     * Created and registered with appid in onCreate; the wx row sends its auth request through it.
     */
    IWXAPI msgApi;
    String appid = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.wx)
    SuperTextView wx;
    /**
     * Last bind state received with code 200; replaced on each such response and read by
     * onViewClicked to decide whether a step is already done.
     */
    private AccountBindStateBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills shimingStv, inviteStv and wx and routes all three clicks to onViewClicked.
        ButterKnife.bind(this);
        Logger.setDeb(false);
        msgApi = WXAPIFactory.createWXAPI(this, appid, true);
        // Registers the app id with WeChat so that msgApi.sendReq in the wx branch can reach the
        // WeChat app.
        msgApi.registerApp(appid);
        initTitleBarView(titlebar, "发布条件");
        // FloatingService is stopped whenever this screen is created.
        stopService(new Intent(getApplicationContext(), FloatingService.class));
    }

    public static void open() {
        // Starts the screen with an empty bundle; it needs no arguments.
        ActivityUtils.startActivity(new Bundle(), LimitActivity.class);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a step's screen repaints the rows with fresh
        // state.
        loadData();//加载绑定数据

        // Second request for the same bind state. It takes the user id from Environment rather
        // than from SPUtils and passes no dialog to the observer. Only check_wx is used.
        RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<AccountBindStateBean> accountBindStateBeanCommonResonseBean) {
                        if (accountBindStateBeanCommonResonseBean.getCode() == 200) {
                            AccountBindStateBean data = accountBindStateBeanCommonResonseBean.getData();
                            int check_wx = data.getCheck_wx();
                            // Example: check_wx = 1 with check_real = 0 still opens
                            // AddFenleiActivity and finishes, so a bound WeChat account skips this
                            // screen whatever the other two flags say.
                            if (check_wx != 0) {
                                Bundle b = new Bundle();
                                b.putString("type", "fb");
                                try {
                                    startActivity(new Intent(LimitActivity.this, AddFenleiActivity.class).putExtras(b));

                                } catch (Exception e) {
                                    // Fallback for when the plain start throws: the same intent
                                    // again with FLAG_ACTIVITY_NEW_TASK.
                                    startActivity(new Intent(LimitActivity.this, AddFenleiActivity.class).putExtras(b).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                                // Finishing removes this screen from the back stack, so Back from
                                // AddFenleiActivity does not land here.
                                finish();
                            }
                        }
                    }
                });

    }

    /**
     * Stores the response in the data field and colours each row. Until a 200 arrives, data stays
     * null and every row click starts its step.
     */
    private void loadData() {
        // The user id here comes from SPUtils "userid", and prompDialog is handed to the observer.
        RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(SPUtils.getInstance().getString("userid"))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>(prompDialog) {
            @Override
            public void onSuccess(CommonResonseBean<AccountBindStateBean> accountBindStateBeanCommonResonseBean) {
                if (accountBindStateBeanCommonResonseBean.getCode() == 200) {
                    data = accountBindStateBeanCommonResonseBean.getData();
                    int check_real = data.getCheck_real();
                    int check_inviter = data.getCheck_inviter();
                    int check_wx = data.getCheck_wx();

                    // Each flag follows the same rule. 0 means pending: textColorPrimary and an
                    // action label. Any other value means done: colorPrimary and "已完成". For
                    // example, check_inviter = 2 counts as done.
                    if (check_inviter == 0) {
                        setColorBlack(inviteStv);
                        inviteStv.setRightString("去邀请");
                    } else {
                        setColorBlue(inviteStv);
                        inviteStv.setRightString("已完成");
                    }
                    if (check_real == 0) {
                        setColorBlack(shimingStv);
                        shimingStv.setRightString("去认证");
                    } else {
                        setColorBlue(shimingStv);
                        shimingStv.setRightString("已完成");
                    }
                    if (check_wx == 0) {
                        setColorBlack(wx);
                        wx.setRightString("去绑定");
                    } else {
                        setColorBlue(wx);
                        wx.setRightString("已完成");
                    }


                } else {
                    // On a non-200 code only the server message is shown; data and the rows keep
                    // whatever the previous success set.
                    ToastUtils.showShort(accountBindStateBeanCommonResonseBean.getMsg());
                }
            }
        });

    }

    /**
     * Builds a OnekeyShare with a fixed title, link and text plus the app logo as the image, and
     * opens the share panel.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题，微信、QQ（新浪微博不需要标题）
        oks.setTitle("小伙伴喊你一起赚钱了!");
// titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl("http://sharesdk.cn");
// text是分享文本，所有平台都需要这个字段
        oks.setText(" 牛帮趣闲赚-全网最大手机赚钱平台-每天日入过百~1元提现，秒到账！靠谱！");
        // The logo is decoded from the mipmap resource into a Bitmap and passed as raw image data.
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
// 启动分享GUI
        oks.show(this);
    }


    /**
     * All three rows come here. A step the loaded data marks as done only says so; until data
     * is loaded, each row starts its step.
     */
    @OnClick({R.id.inviteStv, R.id.shimingStv, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteStv:
                if (data != null && data.getCheck_inviter() != 0) {
                    ToastUtils.showShort("你已完成认证");
                    break;
                }
                // The invite step closes this screen, then walks the activity list and calls
                // setCurrent(3) on the first MainActivity found. If none is in the list, the
                // screen is simply closed.
                finish();
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (int i = 0; i < activityList.size(); i++) {
                    Activity activity = activityList.get(i);
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).setCurrent(3);
                        break;
                    }
                }

                break;
            case R.id.shimingStv:
                if (data != null && data.getCheck_real() != 0) {
                    ToastUtils.showShort("你已完成认证");
                    break;
                }
                // Opens the real-name screen; the new state appears on return through onResume.
                AuthoUserActivity.open();
                break;
            case R.id.wx:
                if (data != null && data.getCheck_wx() != 0) {
                    ToastUtils.showShort("你已完成认证");
                    break;
                }
                // Before any request, checks that the WeChat package is installed; if it is not,
                // only a toast is shown.
                if (!isWXAppInstalledAndSupported()) {
                    Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // The scope asks for user info, and state is a fixed string sent with the
                    // request. The row turns blue only after a later onResume reads a non-zero
                    // check_wx.
                    msgApi.sendReq(req);
                }
                break;
        }
    }

    /**
     * Lists all installed packages and compares each name with com.tencent.mm, ignoring case. It
     * returns true on the first match and false for a null list or no match.
     */
    private boolean isWXAppInstalledAndSupported() {
        List<PackageInfo> packageInfo = getApplicationContext().getPackageManager().getInstalledPackages(0);
        if (packageInfo == null) return false;
        for (int i = 0; i < packageInfo.size(); i++) {
            String pn = packageInfo.get(i).packageName;
            if (pn.equalsIgnoreCase("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks a row done: the left and right text both get colorPrimary, then useShape is called on
     * the row.
     */
    public void setColorBlue(SuperTextView superTextView) {

        int color = getResources().getColor(R.color.colorPrimary);
        superTextView.setLeftTextColor(color);
        superTextView.setRightTextColor(color);
        superTextView.useShape();
    }

    /**
     * Same as setColorBlue but with textColorPrimary, used for pending rows.
     */
    public void setColorBlack(SuperTextView superTextView) {
        int color = getResources().getColor(R.color.textColorPrimary);
        superTextView.setLeftTextColor(color);
        superTextView.setRightTextColor(color);
        superTextView.useShape();
    }

    /**
     * 获取模板布局
     */
    @Override
    public int getContentView() {
        return R.layout.activity_limit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
