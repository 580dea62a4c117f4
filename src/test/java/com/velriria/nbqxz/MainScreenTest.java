/*
 * Drives MainActivity against the StubServer. It covers tab switching and contact loading, the
 * back-twice exit, the checks the publish tab makes before opening the publish screen, the update
 * offer for a newer server version, and the version comparison itself. Store rows are changed in
 * place between steps, so later clicks see new server answers without restarting anything. Exits
 * are caught by a temporary SecurityManager, so System.exit does not end the JVM.
 */
package com.velriria.nbqxz;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velriria.nbqxz.ui.me.VIPCenterActivity;
import com.velriria.nbqxz.ui.task.LimitActivity;
import com.velriria.nbqxz.ui.task.PublishTaskActivity;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestSupport {
    /**
     * Set by the temporary SecurityManager's checkExit.
     */
    static boolean exited;

    static void expectExit(Runnable run) {
        exited = false;
        // checkPermission allows everything, so this manager's only effect is to turn System.exit
        // into a recorded exception.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission perm) {
            }

            public void checkExit(int status) {
                exited = true;
                throw new SecurityException("exit");
            }
        });
        try {
            // The exit's SecurityException leaves run here, possibly wrapped by code along the
            // way.
            run.run();
        } catch (RuntimeException e) {
            // the exit, maybe wrapped by the looper
        } finally {
            // Removing the manager in finally keeps it from outliving this call, whatever run
            // throws.
            System.setSecurityManager(null);
        }
        // Fails if run finished without any exit attempt.
        assertTrue(exited);
    }

    static AlertDialog dialogSaying(String message) {
        // Matches only a showing AlertDialog whose message view holds exactly this text, so an
        // older dialog or one with another message keeps the wait going.
        waitUntil(message, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(String message, int button) {
        dialogSaying(message).getButton(button).performClick();
        // settle lets the click's follow-up requests and dialogs arrive before the caller checks
        // them.
        settle();
    }

    /** The next screen of the app started, other apps' screens aside. */
    public static Intent startedIntent() {
        Intent[] next = new Intent[1];
        // Drains started intents one by one, dropping those with no component or with a class
        // outside the app's package, until an app screen turns up.
        waitUntil("a started screen", () -> (next[0] = nextStarted()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().startsWith("com.velriria"));
        return next[0];
    }

    @Test
    public void tabsSwitchPagesContactLoadsAndBackTwiceExits() {
        // A stored user id keeps MainActivity from redirecting to login.
        Environment.putUserID("1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The contact values arrive from the server's sys settings through an asynchronous
        // request, hence the wait.
        waitUntil("the contact", () -> "800800800".equals(Environment.getQQ()));
        assertEquals("400-800-8000", Environment.getPhone());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Tabs are clicked by index; 2 is skipped because that tab runs the publish checks instead
        // of switching pages.
        for (int tab : new int[]{1, 3, 4, 0}) {
            ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
        }
        // Changing the store and cycling pause and resume shows that the contact data is fetched
        // again on resume, not only on create.
        server.store().sys.addProperty("weixin_address", "uploads/wx2.png");
        controller.pause().resume();
        waitUntil("the new WeChat picture", () -> "uploads/wx2.png".equals(Environment.getWX()));

        // The same event is sent twice: the first press shows a toast and keeps the activity, and
        // the second finishes it and calls System.exit.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序！", toastText());
        assertFalse(main.isFinishing());
        expectExit(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.isFinishing());
    }

    @Test
    public void publishTabChecksDepositVipWeChatAndCountInOrder() {
        Environment.putUserID("1");
        // Kept as a live reference: each addProperty below changes what the server answers for
        // user 1 on the next request.
        JsonObject user = server.store().find("users", "id", 1);
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tab);
        tabs.getChildAt(1).performClick();
        Runnable publish = () -> tabs.getChildAt(2).performClick();
        // The deposit dialog has three buttons: neutral and positive each start a different
        // payment that fails here, and negative just closes it.
        String deposit = "发布任务需要缴纳保证金，您还未缴纳";
        publish.run();
        press(deposit, BUTTON_NEUTRAL);
        // Each payment path ends with its own failure toast, which is awaited before the next
        // click.
        waitUntil("the WeChat pay failure", () -> "支付失败+-1".equals(toastText()));
        publish.run();
        press(deposit, BUTTON_POSITIVE);
        waitUntil("the Alipay failure", () -> "支付失败".equals(toastText()));
        publish.run();
        // Fetched before pressing, so the same dialog object can be checked as dismissed
        // afterwards.
        AlertDialog last = dialogSaying(deposit);
        press(deposit, BUTTON_NEGATIVE);
        assertFalse(last.isShowing());

        // Once the deposit is paid, the next check is membership, and that dialog's positive
        // button opens the membership screen.
        user.addProperty("is_bond", 1);
        publish.run();
        press("此功能需要“会员”可用，确认开通会员", BUTTON_POSITIVE);
        VIPCenterActivity vip = launch(startedIntent());
        assertTrue(texts(vip).contains("普通用户"));
        // Reset so that toastText cannot return the earlier failure toast and end the wait at
        // once.
        ShadowToast.reset();
        vip.findViewById(R.id.buyBtn).performClick();
        waitUntil("the VIP pay failure", () -> "支付失败".equals(toastText()));
        // Three orders, one per payment attempt above (two deposit, one membership), each kept by
        // the server though the payment failed.
        assertEquals(3, server.store().all("pay_orders").size());

        // As a member without check_wx set, publishing goes to LimitActivity and never reaches the
        // count check.
        user.addProperty("is_vip", 1);
        publish.run();
        assertEquals(LimitActivity.class.getName(), startedIntent().getComponent().getClassName());
        // With check_wx on, a task_count of zero is refused by toast, and a count of 2 opens
        // PublishTaskActivity.
        user.addProperty("check_wx", 1);
        user.addProperty("task_count", 0);
        publish.run();
        waitUntil("the count refusal", () -> "您发布任务次数已用尽!".equals(toastText()));
        user.addProperty("task_count", 2);
        publish.run();
        assertEquals(PublishTaskActivity.class.getName(), startedIntent().getComponent().getClassName());
        // An id the server does not know brings back the server's own error text as a toast.
        Environment.putUserID("99");
        publish.run();
        waitUntil("the server's refusal", () -> "用户不存在".equals(toastText()));
        // None of the publish outcomes moved the pager off the hall page chosen at the start.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndAnUnsignedFileFails() {
        Environment.putUserID("1");
        launch(MainActivity.class);
        settle();
        // While the server version is not newer, no dialog appears at all.
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the server version makes every later MainActivity launch show the update offer,
        // whose message must match exactly.
        server.store().sys.addProperty("version", "1.0.1");
        String offer = "1:优化了界面\n2:修复了bug";
        MainActivity cancelled = launch(MainActivity.class);
        // Cancelling the offer finishes the activity and exits.
        expectExit(() -> press(offer, BUTTON_NEGATIVE));
        assertTrue(cancelled.isFinishing());

        MainActivity main = launch(MainActivity.class);
        // Accepting starts a download that is then rejected; the failure toast comes before the
        // exit, so both are awaited inside expectExit.
        expectExit(() -> {
            press(offer, BUTTON_POSITIVE);
            waitUntil("the download", () -> "下载失败".equals(toastText()));
        });
        assertEquals("下载失败", toastText());
        // The download itself completed: a file of the length the server serves stays in the
        // external cache as bs.apk.
        assertEquals(20, new java.io.File(main.getExternalCacheDir(), "bs.apk").length());
    }

    @Test
    public void compareVersionsTellsNewerServerVersions() {
        // Pairs read as server>installed. compareVersions(a, b) is true only when a is strictly
        // newer, comparing dotted parts as numbers, so 1.2.10 beats 1.2.9, while missing parts
        // count as zero, so 1.0.0 and 1.0 are equal either way round.
        String[] newer = {"1.2.10>1.2.9", "2.0>1.9.9", "1.0.1>1.0", "1.5>1"};
        String[] notNewer = {"1.0.0>1.0", "1.2.0>1.2", "1.0>1.0.0", "1.2.9>1.2.10", "1.9.9>2.0", "1.0>1.0", ">1.0"};
        for (String pair : newer) {
            assertTrue(pair, MainActivity.compareVersions(pair.split(">")[0], pair.split(">")[1]));
        }
        for (String pair : notNewer) {
            assertFalse(pair, MainActivity.compareVersions(pair.split(">")[0], pair.split(">")[1]));
        }
    }
}
