/*
 * Checks shared library code directly, without the test server. It covers Environment's storage
 * keys, and how CommonObserver2 resets its status view, refresh layout and loading dialog and
 * decides when to toast. It also covers how MediaData reports adds and deletes. Each test starts
 * from cleared SPUtils storage and a fresh activity plus a MultipleStatusView whose single child,
 * content, shows by its visibility whether content or an error state is showing. successes
 * collects every onSuccess call across observers.
 */
package org.mj.zippo;

import static com.velriria.nbqxz.AppTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.bean.Media;
import org.mj.zippo.bean.MediaData;
import org.mj.zippo.exception.NoNetException;
import org.mj.zippo.oberver.CommonObserver2;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {
    private Activity activity;
    private MultipleStatusView statusView;
    private View content;
    private SmartRefreshLayout refreshLayout;
    private final List<Object> successes = new ArrayList<>();

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        statusView = new MultipleStatusView(activity);
        content = new View(activity);
        statusView.addView(content);
        refreshLayout = new SmartRefreshLayout(activity);
    }

    /**
     * Builds an observer tied to the status view and refresh layout; onFailure returns
     * consumeFailure, and the error test shows that true suppresses the toast.
     */
    private CommonObserver2<CommonResonseBean<Object>> observer(boolean consumeFailure) {
        return new CommonObserver2<CommonResonseBean<Object>>(statusView, refreshLayout) {
            @Override
            public void onSuccess(CommonResonseBean<Object> result) {
                successes.add(result);
            }

            @Override
            public boolean onFailure(Throwable error) {
                return consumeFailure;
            }
        };
    }

    /** blankj's ToastUtils shows its toasts from the main looper. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Parses a code and msg into a response through GsonFactory; msg is placed between quotes as
     * is, so it must not itself contain a quote.
     */
    @SuppressWarnings("unchecked")
    private static CommonResonseBean<Object> reply(int code, String msg) {
        return GsonFactory.create().fromJson("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}", CommonResonseBean.class);
    }

    @Test
    public void environmentKeepsItsValuesUnderTheirStoredKeys() {
        Environment.putWX("pic/wx.png");
        // The path is kept under the SPUtils key wxp, so anything reading that key sees it.
        assertEquals("pic/wx.png", SPUtils.getInstance().getString("wxp"));
        assertEquals("pic/wx.png", Environment.getWX());
        Environment.putUserID("7");
        assertEquals("7", Environment.getUserID());

        // A user put into Environment comes back with its id and phone intact.
        UserBean user = GsonFactory.create().fromJson("{\"id\":3,\"phone\":\"139\"}", UserBean.class);
        Environment.putUser(user);
        UserBean back = Environment.getUser();
        assertEquals(3, back.getId());
        assertEquals("139", back.getPhone());
    }

    @Test
    public void successResetsTheViewsAndToastsOnlyRealRefusals() {
        // Starting with the no-network state, a running refresh and a showing dialog lets the test
        // see onNext undo all three.
        statusView.showNoNetwork();
        assertTrue(refreshLayout.autoRefresh());
        PromptDialog dialog = new PromptDialog(activity);
        dialog.showLoading("");
        CommonObserver2<CommonResonseBean<Object>> withDialog = new CommonObserver2<CommonResonseBean<Object>>(statusView, dialog) {
            @Override
            public void onSuccess(CommonResonseBean<Object> result) {
                successes.add(result);
            }
        };

        // A 201 reply still reaches onSuccess, and its msg is toasted.
        withDialog.onNext(reply(201, "余额不足"));
        idle();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("余额不足", toastText());
        assertEquals(1, successes.size());

        // None of these three replies adds a toast: the count stays at the one from the first
        // reply. The 201 messages 获取失败 and 不能领取自己的红包 and the 200 reply are silent, yet all still
        // reach onSuccess, making four in total.
        observer(false).onNext(reply(201, "获取失败"));
        observer(false).onNext(reply(201, "不能领取自己的红包"));
        observer(false).onNext(reply(200, "成功"));
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(4, successes.size());
        assertTrue("refresh ended, so a new one may start", refreshLayout.autoRefresh());
    }

    @Test
    public void errorsShowNoNetworkAndToastUnlessConsumed() {
        // NoNetException switches the status view to no-network, hiding content, and toasts a
        // fixed message.
        observer(false).onError(new NoNetException());
        idle();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("无法连接网络", toastText());

        ShadowToast.reset();
        statusView.showContent();
        // Other errors toast their own message but leave the status view showing content.
        observer(false).onError(new IOException("服务器错误"));
        idle();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("服务器错误", toastText());

        ShadowToast.reset();
        // No toast appears when onFailure returns true, nor for an error whose message is 获取失败,
        // and errors never reach onSuccess.
        observer(true).onError(new IOException("服务器错误"));
        observer(false).onError(new IOException("获取失败"));
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void mediaDataKeepsOneCopyAndReportsOnlyRealChanges() {
        MediaData data = new MediaData();
        List<String> events = new ArrayList<>();
        data.setOnMediaChangeListener(new MediaData.MediaChangeListener() {
            @Override
            public void onMediaAdd(Media media) {
                events.add("add " + media.getUri().getLastPathSegment());
            }

            @Override
            public void onMediaDelete(Media media) {
                events.add("delete " + media.getUri().getLastPathSegment());
            }
        });
        Uri a = Uri.parse("file:///sdcard/a.jpg");
        // A second add of an equal Media reports nothing, while the same uri with 2 counts as new.
        // Deleting a Media that was never added reports nothing, so only two adds and one delete
        // are recorded.
        data.addMedia(new Media(a, 1));
        data.addMedia(new Media(a, 1));
        data.addMedia(new Media(a, 2));
        data.deleteMedia(new Media(Uri.parse("file:///sdcard/b.jpg"), 1));
        data.deleteMedia(new Media(a, 1));
        assertEquals(List.of("add a.jpg", "add a.jpg", "delete a.jpg"), events);
    }
}
