/*
 * Builds the signed-in user's profile page and sends taps on its rows to other screens.
 * onCreateView binds the views with ButterKnife and wires three rows by hand. onViewCreated and
 * each onResume call loadData, which fetches the user centre record, caches it in the data field
 * and in Environment, fills the views through bindView and syncs nickname and avatar to
 * JMessageClient. Several places re-query the bind state and show or hide the baozhengjin row from
 * is_bond. Click handlers read the shared data and serqq fields, so these are empty until a 200
 * reply has arrived.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zhouwei.library.CustomPopWindow;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.b.InviteBean1;
import com.velriria.nbqxz.bean.AccountBindStateBean;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.QrcodeActivity;
import com.velriria.nbqxz.ui.me.AdviseActivity;
import com.velriria.nbqxz.ui.me.GuanzhuActivity;
import com.velriria.nbqxz.ui.me.MyFriendActivity;
import com.velriria.nbqxz.ui.me.MyTaskActivity;
import com.velriria.nbqxz.ui.me.MyWalletActivity;
import com.velriria.nbqxz.ui.me.PersonActivity;
import com.velriria.nbqxz.ui.me.SettingActivity;
import com.velriria.nbqxz.ui.me.VIPCenterActivity;
import com.velriria.nbqxz.ui.me.chat.ChatListActivity;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.rxlife.RxFragment;
import org.mj.zippo.ui.PhotoView1Activity;
import org.mj.zippo.utils.PromptDialogUtils;
import org.mj.zippo.view.RatingBar;

/**
 * RxFragment supplies bindToLifecycle(), which only the onCreateView and loadData subscriptions
 * use; the other requests here are not tied to the view's lifecycle.
 */
public class MeFragment extends RxFragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.come)
    ImageView come;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userTypeTv)
    TextView userTypeTv;
    @BindView(R.id.Leftscore)
    TextView Leftscore;
    @BindView(R.id.rightScore)
    TextView rightScore;
    @BindView(R.id.taskStar)
    RatingBar taskStar;
    @BindView(R.id.rwxing)
    TextView rwxing;
    @BindView(R.id.xuanshangStar)
    RatingBar xuanshangStar;
    @BindView(R.id.xsxing)
    TextView xsxing;
    /**
     * Every loadBindState reply with code 200 sets this row to GONE when is_bond is 0 and to
     * VISIBLE for any other value; tapping it starts the refund flow in onViewClicked.
     */
    @BindView(R.id.baozhengjin)
    SuperTextView baozhengjin;
    @BindView(R.id.wodeqianbao)
    SuperTextView wodeqianbao;
    @BindView(R.id.wodedingdan)
    SuperTextView wodedingdan;
    @BindView(R.id.woderenwu)
    SuperTextView woderenwu;
    @BindView(R.id.wodexuanshang)
    SuperTextView wodexuanshang;
    @BindView(R.id.lxwm)
    SuperTextView lxwm;
    @BindView(R.id.wodehaoyou)
    SuperTextView wodehaoyou;
    @BindView(R.id.yijianfankui)
    SuperTextView yijianfankui;
    @BindView(R.id.tuipiantuiguang)
    SuperTextView tuipiantuiguang;
    @BindView(R.id.supertuiguang)
    SuperTextView supertuiguang;
    @BindView(R.id.qubaoweiquan)
    SuperTextView qubaoweiquan;
    @BindView(R.id.jiaochengbanzhu)
    SuperTextView jiaochengbanzhu;
    @BindView(R.id.setting)
    SuperTextView setting;
    @BindView(R.id.MeAll)
    RelativeLayout MeAll;
    /**
     * Dismissed by the listener in handleLogic, when it is set, before the copy is handled.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * bindView shows this when is_vippush is "1" and hides it when it is "0"; any other value
     * leaves it as it was.
     */
    @BindView(R.id.supertgy)
    ImageView supertgy;
    @BindView(R.id.userHeaderImage)
    CircleImageView userHeaderImage;
    @BindView(R.id.loginout)
    SuperTextView loginout;
    @BindView(R.id.huiyuanzhongxin)
    SuperTextView huiyuanzhongxin;
    /**
     * Unlike the bound fields, these three are found by hand in initView, and each gets its own
     * click listener there.
     */
    private SuperTextView liaotian;
    private SuperTextView guanzhu;
    private SuperTextView paihang;
    @BindView(R.id.fl)
    ConstraintLayout fl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must come before the bind-state request below, since its callback writes to
        // baozhengjin.
        unbinder = ButterKnife.bind(this, view);

        // initView searches the inflated view directly, so it does not depend on the ButterKnife
        // binding.
        initView(view);
        // Bound to the view's lifecycle: a reply arriving after onDestroyView, when the bound
        // views are null, is dropped.
        RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(Environment.getUserID())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                @Override
                public void onSuccess(CommonResonseBean<AccountBindStateBean> bean) {
                    // Any other code leaves the row with the visibility it has in the layout.
                    if (bean.getCode() == 200) {
                        if (bean.getData().getIs_bond() == 0) {//0未缴纳
                            baozhengjin.setVisibility(View.GONE);
                        } else {
                            //已经缴纳
                            baozhengjin.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // First data load; onResume calls loadData again, so a fresh show of the fragment sends
        // two user centre requests.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; from here on the bound fields are null.
        unbinder.unbind();
    }

    public static MeFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so the platform can restore them when it recreates the
        // fragment.
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        // The user id comes from SPUtils key "userid", while the bind-state calls use
        // Environment.getUserID(). subscribeOn(io) runs the request off the main thread, and
        // observeOn(mainThread) brings onSuccess back to it so the views can be touched.
        RetrofitManager.getInstance().create(AdminNetManager.class)
            .userCenter(SPUtils.getInstance().getString("userid"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .subscribe(new CommonObserver2<CommonResonseBean<UserBean>>() {
                @Override
                public void onSuccess(CommonResonseBean<UserBean> bean) {
                    if (bean.getCode() == 200) {
                        // Cached for the click handlers, which pass it to PersonActivity,
                        // MyWalletActivity and VIPCenterActivity; it is null until the first 200
                        // reply.
                        data = bean.getData();
                        serqq = bean.getData().getService_qq();
                        // Environment also receives the whole user and its v_code, so other code
                        // reading Environment sees the latest reply.
                        Environment.putUser(bean.getData());
                        Environment.putTVC(bean.getData().getV_code());
                        // Fills the views, and through Glide also saves and uploads the avatar on
                        // every successful load.
                        bindView(bean.getData());
                        // The nickname is pushed to JMessageClient only when MainActivity.jg is
                        // true; any exception from getMyInfo or the update is caught and ignored.
                        if (MainActivity.jg) {
                            try {
                                UserInfo myInfo = JMessageClient.getMyInfo();
                                // Appending "" turns a null username into the text "null".
                                myInfo.setNickname(bean.getData().getUsername() + "");
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        // The update's result code and message are only logged.
                                        Log.e("@@@@@", "极光" + i + s);
                                    }
                                });
                            } catch (Exception e) {

                            }


                        }

                    }
                }
            });

    }
    private UserBean data;

    /**
     * Takes a non-null UserBean from loadData and copies its fields into the bound views.
     */
    private void bindView(UserBean bean) {

        if (bean.getIs_vippush().equals("1")) {//==1表示是
            supertgy.setVisibility(View.VISIBLE);
        } else if (bean.getIs_vippush().equals("0")) {
            supertgy.setVisibility(View.GONE);
        }
        // The avatar URL is basePicUrl followed by headpic. This first request decodes a Bitmap
        // for saveImage, and the second request below shows the same URL in userHeaderImage; both
        // fall back to R.mipmap.logo on error.
        Glide.with(this).load(RetrofitManager.basePicUrl + bean.getHeadpic()).asBitmap().error(R.mipmap.logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                // Glide calls this on the main thread, so the JPEG file is written there.
                saveImage(resource);
            }
        });

        Glide.with(this).load(RetrofitManager.basePicUrl + bean.getHeadpic()).error(R.mipmap.logo).into(userHeaderImage);
        userName.setText(bean.getUsername());
        Leftscore.setText(bean.getMoney());
        // Appending "" makes this a String, so setText takes the text overload.
        rightScore.setText(bean.getWithdraw_money() + "");
        int user_task_star = bean.getUser_task_star();
        int user_reward_star = bean.getUser_reward_star();
        // Only 1, 2 and 3 are mapped, so a task star of 2 shows "二星". A 0 or a 4 leaves whatever
        // text rwxing already had.
        switch (user_task_star) {
            case 1:
                rwxing.setText("一星");
                break;
            case 2:
                rwxing.setText("二星");
                break;
            case 3:
                rwxing.setText("三星");
                break;
        }
        // Same mapping as above, applied to the reward star and xsxing.
        switch (user_reward_star) {
            case 1:
                xsxing.setText("一星");
                break;
            case 2:
                xsxing.setText("二星");
                break;
            case 3:
                xsxing.setText("三星");
                break;
        }
        userTypeTv.setText(bean.getUser_vipString());
    }

    /**
     * Called by a pager-style host when visibility changes; the bind-state query runs only when
     * the fragment becomes visible, before super records the hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // There is no bindToLifecycle here, so the reply can arrive at any point in the
            // fragment's life; any exception from setting the visibility is caught and ignored.
            RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<AccountBindStateBean> bean) {
                        if (bean.getCode() == 200) {
                            int is_bond = bean.getData().getIs_bond();
                            try {
                                if (is_bond == 0) {//0未缴纳
                                    baozhengjin.setVisibility(View.GONE);

                                } else {
                                    //已经缴纳
                                    baozhengjin.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });

        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under Pictures/test in public external storage,
     * then hands the file to JMessageClient as the user avatar.
     */
    private void saveImage(Bitmap bmp) {
        // nextInt(10) yields 0 to 9, so only ten names are possible, such as "JPEG_down7.jpg", and
        // later saves overwrite earlier files with the same name.
        String name = "JPEG_down" + new Random().nextInt(10) + ".jpg";
        // 获取外部存储目录
        File appDir = new File(android.os.Environment.getExternalStoragePublicDirectory
            (android.os.Environment.DIRECTORY_PICTURES)
            + "/test");
        // 创建目录
        if (!appDir.exists() && !appDir.mkdirs()) {
            // If the directory is missing and cannot be created, it stops before writing or
            // uploading anything.
            return;
        }
        // 创建文件
        File file = new File(appDir, name);
        String absolutePath = file.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            // A write failure is only printed; the code still goes on to the avatar upload.
            e.printStackTrace();
        }
        if (absolutePath == null||absolutePath.isEmpty()){
            return;
        }
        try {
            // The upload result is only logged, and any exception thrown by the call is swallowed.
            JMessageClient.updateUserAvatar(new File(absolutePath), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    Log.e("@@@@@", "极光" + i + s);
                }
            });
        } catch (Exception e) {
        
        }
    }

    @Override
    public void onResume() {
        // loadData runs before super.onResume. Its reply arrives asynchronously, so the views are
        // updated some time after the fragment is resumed.
        loadData();
        super.onResume();
        // This bind-state refresh runs on every resume and is not tied to the lifecycle.
        RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(Environment.getUserID())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                @Override
                public void onSuccess(CommonResonseBean<AccountBindStateBean> bean) {
                    if (bean.getCode() == 200) {
                        int is_bond = bean.getData().getIs_bond();
              
                        try {
                            if (is_bond == 0) {//0未缴纳
                                baozhengjin.setVisibility(View.GONE);
                
                            } else {
                                //已经缴纳
                                baozhengjin.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                
                        }
                    }
                }
            });

    }

    /**
     * Opens the image viewer on a full URL; callers prefix basePicUrl themselves.
     */
    private void openPhoto(String url) {
        PhotoView1Activity.open(url);
    }

    @Override
    public void onClick(View view) {
        // Opens AdviseActivity no matter which view was tapped.
        AdviseActivity.open();
    }


    /**
     * One ButterKnife handler serves every listed id. userName, userTypeTv, Leftscore and
     * rightScore are listed but have no case, so tapping them does nothing.
     */
    @OnClick({R.id.baozhengjin, R.id.lxwm, R.id.userHeaderImage, R.id.userName, R.id.userTypeTv, R.id.come,
        R.id.Leftscore, R.id.rightScore, R.id.wodeqianbao, R.id.huiyuanzhongxin, R.id.woderenwu,
        R.id.wodexuanshang, R.id.qubaoweiquan, R.id.wodehaoyou, R.id.tuipiantuiguang, R.id.jiaochengbanzhu,
        R.id.yijianfankui, R.id.setting, R.id.loginout, R.id.supertuiguang, R.id.wodedingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userHeaderImage:
                // Passes the cached UserBean, which is still null if loadData has not yet had a
                // 200 reply.
                PersonActivity.open(data);
                break;
            case R.id.yijianfankui:
                AdviseActivity.open();
                break;
            case R.id.loginout:
                break;
            // Re-reads the bind state from the server rather than relying on the row's current
            // visibility. When is_bond is 0 it only shows a toast; otherwise it posts user_id to
            // Config.refund_pay. A non-200 code shows the bean's msg.
            case R.id.baozhengjin:
                RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(Environment.getUserID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                        @Override
                        public void onSuccess(CommonResonseBean<AccountBindStateBean> bean) {
                            if (bean.getCode() == 200) {
                                if (bean.getData().getIs_bond() == 0) {//0未缴纳
                                    ToastUtil.show(getActivity(), "您未缴纳保证金，无需退还");
                                } else {
                                    //已经缴纳
                                    Map<String, String> params = new HashMap<>();
                                    params.put("user_id", Environment.getUserID());
                                    // Refund request. A reply without "msg" shows an empty text
                                    // and still re-queries below; a failure shows its message.
                                    OKhttptils.post(getActivity(), Config.refund_pay, params, new OKhttptils.HttpCallBack() {
                                        @Override
                                        public void success(String s) {
                                            Log.d("###", "success登录: " + s);
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                String msg = jsonObject.optString("msg");
                                                ToastUtil.show(getActivity(), msg);
                                                // Querying again after the refund reply lets the row
                                                // disappear once the server reports is_bond 0.
                                                RetrofitManager.getInstance().create(AdminNetManager.class).loadBindState(Environment.getUserID())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new CommonObserver2<CommonResonseBean<AccountBindStateBean>>() {
                                                        @Override
                                                        public void onSuccess(CommonResonseBean<AccountBindStateBean> bean) {
                                                            if (bean.getCode() == 200) {
                                                                int is_bond = bean.getData().getIs_bond();
                                                                try {
                                                                    if (is_bond == 0) {//0未缴纳
                                                                        baozhengjin.setVisibility(View.GONE);
    
                                                                    } else {
                                                                        //已经缴纳
                                                                        baozhengjin.setVisibility(View.VISIBLE);
                                                                    }
                                                                } catch (Exception e) {
    
                                                                }
                                                            }
                                                        }
                                                    });

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void fail(String s) {
                                            // A failed post shows the failure text as it is, and
                                            // the bind state is not re-queried.
                                            ToastUtil.show(getActivity(), s);
                                        }
                                    });

                                }


                            } else {
                                ToastUtils.showShort(bean.getMsg());

                            }

                        }
                    });
                break;
            case R.id.wodehaoyou:
                MyFriendActivity.open(Environment.getUserID());
                break;
            case R.id.wodeqianbao:
                MyWalletActivity.open(data);
                break;
            case R.id.wodedingdan:
                break;
            case R.id.woderenwu:
                MyTaskActivity.open();
                break;
            case R.id.wodexuanshang:
                MyReward2Activity.open();
                break;
            case R.id.huiyuanzhongxin:
                VIPCenterActivity.open(data);
                break;
            case R.id.jiaochengbanzhu:
                HelpActivity.open();
                break;


            case R.id.supertuiguang:
                ToastUtil.show(getActivity(), "功能正在升级中，敬请期待！");
                break;
            case R.id.setting:
                SettingActivity.open();
                break;
            case R.id.lxwm:
                // A cached address in Environment opens at once; otherwise it is fetched from
                // Config.QQPhone and cached with putWX before opening.
                if (Environment.getWX() != null && !Environment.getWX().isEmpty()) {
                    openPhoto(RetrofitManager.basePicUrl + Environment.getWX());
                }else {
                    HashMap<String, String> map = new HashMap<>();
                    OKhttptils.post(getActivity(), Config.QQPhone, map, new OKhttptils.HttpCallBack() {
                        @Override
                        public void success(String s) {
                            Log.d("###", "success登录: "+s);
                            try {
                                JSONObject object = new JSONObject(s);
                                // getString turns a numeric code into its text too, so both 200
                                // and "200" match.
                                if (object.getString("code").equals("200")){
                                    // "data" holds a nested object read as a string and parsed
                                    // again. For example,
                                    // {"code":"200","data":{"weixin_address":"a.jpg"}} opens
                                    // basePicUrl + "a.jpg". This local variable hides the data
                                    // field.
                                    String data = object.getString("data");
                                    JSONObject object1 = new JSONObject(data);
                                    Environment.putWX(object1.getString("weixin_address"));
                                    openPhoto(RetrofitManager.basePicUrl + Environment.getWX());
                                }else {
                                    // Non-200, parse errors and request failures still open the
                                    // image when Environment.getWX() holds an address by now.
                                    if (!TextUtils.isEmpty(Environment.getWX()))
                                        openPhoto(RetrofitManager.basePicUrl + Environment.getWX());
                                    // getString throws when "msg" is absent, which sends control
                                    // to the catch below.
                                    String msg = object.getString("msg");
                                    ToastUtil.show(getActivity(),msg);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!TextUtils.isEmpty(Environment.getWX()))
                                    openPhoto(RetrofitManager.basePicUrl + Environment.getWX());

                            }
                        }

                        @Override
                        public void fail(String s) {
                            if (!TextUtils.isEmpty(Environment.getWX()))
                                openPhoto(RetrofitManager.basePicUrl + Environment.getWX());

                            // The failure text is shown after any cached image has been opened.
                            ToastUtil.show(getActivity(),s);
                        }
                    });
                }
                break;
            case R.id.qubaoweiquan:
                ReportListActivity.open();

                break;
            case R.id.tuipiantuiguang:
                // The loading dialog is passed to CommonObserver2's constructor, and onSuccess
                // does not close it itself.
                PromptDialog prompDialog = PromptDialogUtils.getPrompDialog(getActivity());
                prompDialog.showLoading("");
                RetrofitManager.getInstance().create(AdminNetManager.class).inviter(SPUtils.getInstance().getString("userid"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new CommonObserver2<CommonResonseBean<InviteBean1>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<InviteBean1> bean) {
                        if (bean.getCode() == 200) {
            
                            // On code 200, both URLs from the invite reply go to QrcodeActivity;
                            // any other code does nothing visible here.
                            QrcodeActivity.open(bean.getData().getUrl(),bean.getData().getUser_url());
                
                        }
                    }
                });
            
                break;
            case R.id.come:
                // Same as tapping the header image: it opens PersonActivity with the cached bean,
                // which may be null.
                PersonActivity.open(data);
                break;


        }
    }

    // 显示客服QQ号，点击复制按钮可复制到剪切板
    private void handleLogic(View view) {
        // Expects a view that contains the ids qqnum and copy. A null or empty serqq shows the
        // literal "null", and tapping copy then puts "null" on the clipboard.
        TextView qq = view.findViewById(R.id.qqnum);
     
        if (serqq==null||serqq.isEmpty()){
            qq.setText("null");
        }else {
            qq.setText(serqq);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the copy, so it closes whether or not the copy
                // works.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.copy:
                        // The copy uses the text currently shown, not serqq, so the "null"
                        // placeholder is what gets copied.
                        if (copy(qq.getText().toString())){
                            ToastUtil.show(getActivity(),"已复制到剪切板");
                        }else {
                            ToastUtil.show(getActivity(),"复制失败请重试");
                        }
                        
                        break;
                }
            }
        };
        view.findViewById(R.id.copy).setOnClickListener(listener);
    }

    private boolean copy(String text) {
        // Returns true once the clip is set. Any exception, such as getActivity() returning null
        // after detach, returns false, and the caller shows the retry toast.
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip with the fixed label "Label" replaces the clipboard's current
            // primary clip.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Set from service_qq on each 200 user centre reply; it starts as "" and handleLogic shows
     * that as "null".
     */
    String serqq="";


    /**
     * The fl layout opens the profile screen just like the header image, with the same possibly
     * null bean.
     */
    @OnClick(R.id.fl)
    public void onViewClicked() {
        PersonActivity.open(data);
    }

    /**
     * Must receive the freshly inflated view, because the three rows are looked up on it directly;
     * a missing id would make the setOnClickListener calls throw.
     */
    private void initView(View view) {
        liaotian = view.findViewById(R.id.liaotian);
        guanzhu = view.findViewById(R.id.guanzhu);
        paihang = view.findViewById(R.id.paihang);
        liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatListActivity.open();
            }
        });
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuanzhuActivity.open();
            }
        });
        paihang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paihang only shows the same toast used for supertuiguang and opens no screen.
                ToastUtil.show(getActivity(), "功能正在升级中，敬请期待！");
            }
        });
    }
}
