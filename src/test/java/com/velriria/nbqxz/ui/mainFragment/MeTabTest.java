/*
 * Walks the "me" tab of the main screen and the screens it opens: wallet, recharge, bills, QR and
 * account binding, VIP centre, help, feedback, chat list, settings and logout. Each step is
 * checked against the test server's store. All tests share one idiom: the field screen is the
 * activity the small view helpers search. The helper opens clears the queue of started intents,
 * clicks, and records the new intent in started. The helper go then launches that intent and makes
 * it the current screen. Two tests at the end exercise TimeCount and ExpandLinearLayout on their
 * own.
 */
package com.velriria.nbqxz.ui.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.google.gson.JsonObject;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.me.AdviseActivity;
import com.velriria.nbqxz.ui.me.EarningDetailActivity;
import com.velriria.nbqxz.ui.me.SettingActivity;
import com.velriria.nbqxz.ui.me.chat.ChatListActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.utils.TimeCount;
import org.mj.zippo.view.ExpandLinearLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MeTabTest extends AppTestSupport {
    /**
     * Every view helper below searches this activity. Tests reassign it whenever they move to
     * another screen or return to an earlier one; otherwise lookups would hit a stale activity.
     */
    private Activity screen;
    /**
     * Holds the intent that the last opens call, or a manual wait, captured. Tests read its
     * extras, and go launches it.
     */
    private Intent started;

    /** ButterKnife's click debouncer is static: a test that ended between a click and its re-enable leaves it off. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The receiver is null because the field is static. Setting it to true lets the first
        // click of every test reach its handler.
        enabled.setBoolean(null, true);
    }

    private View v(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void click(int id) {
        // Idling the main looper first runs any work already posted, such as pending responses or
        // the debouncer's re-enable. The click then acts on an up-to-date screen.
        shadowOf(Looper.getMainLooper()).idle();
        v(id).performClick();
    }

    private void type(int id, String text) {
        ((TextView) v(id)).setText(text);
    }

    private void toast(String text) {
        // Polls until the most recent toast has exactly this text. This is needed where the toast
        // only appears after a server answer.
        waitUntil(text, () -> text.equals(toastText()));
    }

    private boolean shows(String... texts) {
        return texts(screen).containsAll(Arrays.asList(texts));
    }

    /**
     * Reads the named fields of the first pay_orders row and joins them with single spaces. For
     * example, kind vip and paid 0 give "vip 0". An empty store makes get(0) throw, so this is
     * only called after a payment attempt.
     */
    private String order(String... fields) {
        StringBuilder out = new StringBuilder();
        for (String field : fields) {
            out.append(out.length() > 0 ? " " : "").append(server.store().all("pay_orders").get(0).get(field).getAsString());
        }
        return out.toString();
    }

    private String opens(int id) {
        // The empty loop drains intents left by earlier steps, so the one captured after the click
        // is the click's own.
        while (nextStarted() != null) {
        }
        click(id);
        waitUntil("a screen", () -> (started = nextStarted()) != null);
        // The greedy pattern removes everything up to the last dot, so "a.b.ui.me.SettingActivity"
        // becomes "SettingActivity".
        return started.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private Activity go(int id, String name) {
        assertEquals(name, opens(id));
        // The assertion runs first, so a click that opens the wrong screen fails here instead of
        // launching it.
        return screen = launch(started);
    }

    /**
     * Signs in as user 1, builds the main activity through setup and switches to page 4. It then
     * waits until the fixture user's name has loaded. The controller is returned so a test can
     * pause and resume the activity.
     */
    private ActivityController<MainActivity> meTab() {
        Environment.putUserID("1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screen = main.get();
        main.get().setCurrent(4);
        waitUntil("the user", () -> "测试用户".equals(text(R.id.userName)));
        return main;
    }

    @Test
    public void meTabShowsTheUserRefundsTheDepositAndOpensEachEntry() {
        ActivityController<MainActivity> main = meTab();
        // The fixture user 1 starts with zero balances and the lowest levels.
        assertEquals(Arrays.asList("0.00", "0.00", "一星", "一星", "普通用户"), Arrays.asList(text(R.id.Leftscore),
                text(R.id.rightScore), text(R.id.rwxing), text(R.id.xsxing), text(R.id.userTypeTv)));
        // Both entries stay hidden while the user has neither flag. performClick does not check
        // visibility, so the next click still reaches the handler and gets the "no deposit" toast.
        assertFalse(v(R.id.supertgy).isShown() || v(R.id.baozhengjin).isShown());
        click(R.id.baozhengjin);
        toast("您未缴纳保证金，无需退还");

        // The stored user is edited in place. The pause and resume make the tab fetch the user
        // again and pick up the new flags.
        JsonObject user = server.store().find("users", "id", 1);
        user.addProperty("is_bond", 1);
        user.addProperty("is_vippush", "1");
        main.pause().resume();
        waitUntil("the deposit entry", () -> v(R.id.baozhengjin).isShown() && v(R.id.supertgy).isShown());
        click(R.id.baozhengjin);
        // The refund is complete once the deposit entry hides again. The toast is read only after
        // that.
        waitUntil("the refund", () -> !v(R.id.baozhengjin).isShown());
        assertEquals("保证金已退还", toastText());

        // ids and screens are parallel: entry i must open screens[i], so both arrays change
        // together. The first three ids all lead to PersonActivity.
        int[] ids = {R.id.userHeaderImage, R.id.come, R.id.fl, R.id.wodeqianbao, R.id.woderenwu, R.id.wodexuanshang,
                R.id.huiyuanzhongxin, R.id.jiaochengbanzhu, R.id.setting, R.id.wodehaoyou, R.id.yijianfankui,
                R.id.qubaoweiquan, R.id.liaotian, R.id.guanzhu};
        String[] screens = ("PersonActivity PersonActivity PersonActivity MyWalletActivity MyTaskActivity MyReward2Activity "
                + "VIPCenterActivity HelpActivity SettingActivity MyFriendActivity AdviseActivity ReportListActivity "
                + "ChatListActivity GuanzhuActivity").split(" ");
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], opens(ids[i]));
        }
        ((MeFragment) main.get().getSupportFragmentManager().getFragments().get(4)).onClick(v(R.id.MeAll));
        assertEquals(AdviseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both entries answer with the "upgrading" toast and start no screen.
        for (int id : new int[]{R.id.supertuiguang, R.id.paihang}) {
            click(id);
            assertEquals("功能正在升级中，敬请期待！", toastText());
            assertNull(nextStarted());
        }
        Environment.putWX("");
        assertEquals("PhotoView1Activity", opens(R.id.lxwm));
        assertEquals(server.url() + "uploads/service_wx.png", started.getStringExtra("imageUrl"));

        // A dialog shows while the poster is requested. It is dismissed by the time the poster
        // screen is started with the poster URL and the invite link.
        click(R.id.tuipiantuiguang);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil("the poster", () -> (started = nextStarted()) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(server.url() + "uploads/invite_poster.png", started.getStringExtra("url"));
        assertEquals(server.url() + "invite?code=NB0001", started.getStringExtra("userUrl"));
    }

    @Test
    public void leavingTheMainScreenBeforeTheDepositAnswerArrivesIsHarmless() {
        // Every main-thread scheduler is replaced by one that runs nothing until triggerActions.
        // This holds back the answers until after the activity is destroyed.
        TestScheduler answers = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        try {
            Environment.putUserID("1");
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            settle();
            settle();
            // The test has no assertions: it passes if delivering the held-back answers to a
            // destroyed screen throws nothing. The finally block restores the real main-thread
            // scheduler for later tests.
            answers.triggerActions();
        } finally {
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void personAndSettingsShowTheAccountChangeThePhoneAndLogOut() {
        meTab();
        go(R.id.userHeaderImage, "PersonActivity");
        assertTrue(shows("13800000000", "测试用户", "普通用户", "未认证"));
        assertEquals("VIPCenterActivity", opens(R.id.userTypeStv));
        assertEquals("AuthoUserActivity", opens(R.id.authoStv));

        SettingActivity.open();
        // settings is kept so later steps can return to it after each screen they open.
        Activity settings = screen = launch(nextStarted());
        go(R.id.changePhoneNum, "ChangePhoneActivity");
        // Validation runs in order. An empty phone gives one toast, a phone that differs from the
        // stored 13800000000 gives another, and only the matching one starts the 60-second
        // countdown with the button disabled.
        click(R.id.authSb);
        assertEquals("请输入手机号", toastText());
        type(R.id.iphone, "13900000001");
        click(R.id.rightTopTv);
        toast("原手机号输入有误，请重新输入");
        type(R.id.iphone, "13800000000");
        click(R.id.rightTopTv);
        waitUntil("the countdown", () -> "60s".equals(text(R.id.rightTopTv)) && !v(R.id.rightTopTv).isEnabled());
        type(R.id.newphone, "13600000000");
        type(R.id.codeEt, "1234");
        click(R.id.authSb);
        waitUntil("the change", screen::isFinishing);
        assertEquals("手机号修改成功", toastText());
        // The new number must be written to the server-side user, not only shown locally.
        assertEquals("13600000000", server.store().find("users", "id", 1).get("phone").getAsString());

        int[] pages = {R.id.zcxy, R.id.yszc, R.id.aboutMe};
        // Each entry is "path title". The first word is the URL suffix after "page/", and the
        // second is the text the page must show. For example, "privacy 隐私政策" expects server.url()
        // + "page/privacy".
        String[] names = {"agreement 注册协议", "privacy 隐私政策", "about 关于我们"};
        for (int i = 0; i < pages.length; i++) {
            // go replaced screen with the browser, so it is pointed back at settings before each
            // entry.
            screen = settings;
            go(pages[i], "BrowerActivity");
            // The WebView is the first child of the container layout.
            WebView page = (WebView) ((LinearLayout) v(R.id.activity_platform_introduce)).getChildAt(0);
            assertEquals(server.url() + "page/" + names[i].split(" ")[0], shadowOf(page).getLastLoadedUrl());
            assertTrue(shows(names[i].split(" ")[1]));
        }
        screen = settings;
        assertEquals("PhotoView1Activity", opens(R.id.onlinAnser));
        click(R.id.checkUpdate);
        toast("已是最新版本");
        click(R.id.changePassword);
        assertEquals("功能正在升级中，敬请期待！", toastText());
        // Logging out must clear the stored user ID, the cached user and the chat login, and it
        // finishes the settings screen.
        assertEquals("LoginActivity", opens(R.id.loginoutBtn));
        assertEquals("", Environment.getUserID());
        assertNull(Environment.getUser());
        assertNull(JMessageClient.getMyInfo());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void walletRechargesListsBillsAndBindsTheQrCodeAndTheAccount() throws IOException {
        meTab();
        // The tab loaded as user 1, but the wallet screens load data for the user now stored, so
        // they show user 2's balances.
        Environment.putUserID("2");
        Activity wallet = go(R.id.wodeqianbao, "MyWalletActivity");
        waitUntil("the balances", () -> shows("余额(元)\n12.50", "可提现(元)\n3.00"));
        go(R.id.rechargeTv, "RechargeActivity");
        click(R.id.withDraw);
        assertEquals("请输入充值金额", toastText());
        // "." passes the empty check but not the amount check, so it gets the second toast.
        type(R.id.moneEt, ".");
        click(R.id.withDraw);
        assertEquals("你输入金额不正确", toastText());
        click(R.id.weixinzhifu);
        // The selected method shows the true_true background and the other shows circle.
        assertEquals(R.mipmap.true_true, shadowOf(v(R.id.wexinIv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.circle, shadowOf(v(R.id.aliIv).getBackground()).getCreatedFromResId());
        type(R.id.moneEt, "10");
        click(R.id.withDraw);
        toast("支付失败");
        // The payment fails, but an unpaid order remains stored: kind recharge, money 10.00
        // formatted to two places, pay_type 2 for the option chosen above, paid 0.
        assertEquals("recharge 10.00 2 0", order("kind", "money", "pay_type", "paid"));

        screen = wallet;
        go(R.id.earningTv, "EarningDetailActivity");
        waitUntil("the bills", () -> shows("获取11.00元", "邀请奖励", "获取1.50元"));
        // Opened with argument 1, the bill list has no rows for this user and shows the empty
        // state.
        EarningDetailActivity.open(1);
        screen = launch(nextStarted());
        waitUntil("the empty state", () -> shows("暂无数据"));

        screen = wallet;
        Activity qr = go(R.id.bindQrTv, "BindQRActivity");
        View submit = ((CommonTitleBar) v(R.id.titlebar)).getRightTextView();
        submit.performClick();
        assertEquals("未选择新的图片", toastText());
        // A real 20x20 PNG is written so that the picked URI points at a file that can be decoded.
        File picture = new File(qr.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.se);
        // The picker request is intercepted and answered with the file's URI, as if the user had
        // chosen it.
        Intent pick = shadowOf(qr).getNextStartedActivityForResult().intent;
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture loads asynchronously. Until it is ready, each submit shows the "no new
        // picture" toast. Toasts are reset before each try, so the first click that shows no toast
        // is the one that started the upload.
        waitUntil("the upload", () -> {
            ShadowToast.reset();
            submit.performClick();
            return toastText() == null;
        });
        waitUntil("the stored code", qr::isFinishing);
        assertEquals("修改成功", toastText());
        assertTrue(server.store().find("users", "id", 2).get("v_code").getAsString().endsWith("_userIcon.jpg"));
        // A fresh instance of the same screen must display the stored picture.
        screen = launch(new Intent(qr, qr.getClass()));
        waitUntil("the new picture", () -> ((ImageView) v(R.id.ma)).getDrawable() != null);

        screen = wallet;
        go(R.id.bindAccountTv, "BindAccountActivity");
        click(R.id.btn);
        assertEquals("请输入真实姓名", toastText());
        type(R.id.mName, "王小明");
        type(R.id.accounttv, "wxm@example.com");
        type(R.id.phonNum, "13900000000");
        // The code request starts the 60-second countdown. Submitting without a code still gets
        // the code toast.
        click(R.id.codeTv);
        waitUntil("the countdown", () -> "60s".equals(text(R.id.codeTv)));
        click(R.id.btn);
        assertEquals("请输入验证码", toastText());
        type(R.id.code, "1234");
        click(R.id.btn);
        waitUntil("the binding", screen::isFinishing);
        assertEquals("绑定成功", toastText());
        assertEquals("wxm@example.com", server.store().find("users", "id", 2).get("account").getAsString());
    }

    @Test
    public void vipCentreFromTheMeTabShowsTheStateAndTheUnpaidAnswer() {
        meTab();
        go(R.id.huiyuanzhongxin, "VIPCenterActivity");
        assertTrue(shows("普通用户", "开通会员"));
        click(R.id.buyBtn);
        toast("支付失败");
        // As with recharge, the failed payment leaves an unpaid order, here of kind vip.
        assertEquals("vip 0", order("kind", "paid"));
    }

    @Test
    public void helpListsQuestionsTogglesAnswersAndOpensCategoriesAndTheContactPicture() {
        meTab();
        Activity help = go(R.id.jiaochengbanzhu, "HelpActivity");
        waitUntil("the questions", () -> shows("如何领取任务？", "如何提现？", "新手入门", "提现问题"));
        // The first question row starts with its answer collapsed to height 0.
        View row = ((RecyclerView) v(R.id.hotQuestion)).getChildAt(0);
        ExpandLinearLayout answer = row.findViewById(R.id.answerLayout);
        assertEquals(0, answer.getLayoutParams().height);
        row.performClick();
        // 300 ms covers the expand animation, after which the answer has a positive height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(answer.getLayoutParams().height > 0);
        ((RecyclerView) v(R.id.questionType)).getChildAt(1).performClick();
        screen = launch(nextStarted());
        waitUntil("the category's questions", () -> shows("如何提现？"));
        assertFalse(shows("如何领取任务？"));

        screen = help;
        click(R.id.onlinAnser);
        settle();
        // With no matching app installed, the contact entry starts nothing. Once a package of that
        // name is registered, the same entry opens the picture.
        assertNull(nextStarted());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(help.getPackageManager()).installPackage(qq);
        Activity photo = go(R.id.onlinAnser, "PhotoView1Activity");
        assertEquals(server.url() + "uploads/service_wx.png", started.getStringExtra("imageUrl"));
        for (int i = 1; i <= 2; i++) {
            // The first two insert URIs get output streams, so both saves can write. One save is
            // from the button and one from the long press.
            shadowOf(photo.getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i), new ByteArrayOutputStream());
        }
        click(R.id.save);
        toast("图片已保存到相册");
        // The reset clears the first toast, so the next wait sees the second save's toast and not
        // the old one.
        ShadowToast.reset();
        v(R.id.photo_view).performLongClick();
        toast("图片已保存到相册");
        // Two insert statements prove that each save wrote its own image.
        assertEquals(2, shadowOf(photo.getContentResolver()).getInsertStatements().size());
        // A tap on the picture closes the viewer.
        click(R.id.photo_view);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void feedbackIsStoredAndTheChatListShowsConversationsOrTheEmptyState() {
        meTab();
        go(R.id.yijianfankui, "AdviseActivity");
        click(R.id.submitBtn);
        assertEquals("请输入内容", toastText());
        type(R.id.contentEt, "希望增加夜间模式");
        click(R.id.submitBtn);
        waitUntil("the feedback", screen::isFinishing);
        assertEquals("提交成功", toastText());
        // The first stored feedback row must hold the submitted text.
        assertEquals("希望增加夜间模式", server.store().all("feedback").get(0).get("content").getAsString());

        ChatListActivity.open();
        screen = launch(nextStarted());
        assertTrue(shows("暂无数据"));
        // After a conversation exists, the chat list shows it instead of the empty state.
        Conversation.createSingleConversation("user2");
        ChatListActivity.open();
        screen = launch(nextStarted());
        assertTrue(shows("user2"));
    }

    @Test
    public void timeCountShowsWholeSecondsWhileDisabledThenTheFinishText() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // The countdown lasts 60000 ms and ticks every 1000 ms. While it runs, the button shows
        // whole seconds left and stays disabled: "60s" at the start, "1s" after 59 seconds.
        new TimeCount(60000, 1000, button, "重新发送", "重新发送").start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1s", button.getText().toString());
        // At the end, the button shows the finish text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void expandLayoutStartsCollapsedWhenAskedAndTogglesToItsFullHeight() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The collapsed start is requested in two ways: through the XML attribute and through
        // setDefaultExpandle before attachment. Each layout then gets one child 120 pixels high.
        ExpandLinearLayout fromXml = new ExpandLinearLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.isDefaultExpand, "false").build());
        ExpandLinearLayout inCode = new ExpandLinearLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        for (ExpandLinearLayout layout : new ExpandLinearLayout[]{fromXml, inCode}) {
            layout.addView(new View(activity), -1, 120);
            root.addView(layout, -1, -2);
        }
        inCode.setDefaultExpandle(false);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        for (ExpandLinearLayout layout : new ExpandLinearLayout[]{fromXml, inCode}) {
            assertEquals(0, layout.getLayoutParams().height);
            // Each layout toggles twice. The first toggle expands to 120 with state true, and the
            // second collapses to 0 with state false. A 300 ms wait lets each animation finish.
            for (int height : new int[]{120, 0}) {
                layout.toggle();
                assertEquals(height > 0, layout.getCurrentState());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                assertEquals(height, layout.getLayoutParams().height);
            }
        }
    }
}
