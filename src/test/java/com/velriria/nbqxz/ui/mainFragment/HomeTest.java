/*
 * Exercises MainActivity's home page, launched fresh with user 1 before each test. It covers the
 * category grid and its jump to the hall, the message list with its unread mark, read update,
 * refresh and load more, and a welfare post's detail with images, tips and comments, plus adding a
 * comment. Tests change StubServer's stored rows directly and then read both the screen and the
 * store, so they check what the app sent as well as what it shows.
 */
package com.velriria.nbqxz.ui.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.message.MessageDetailActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.ui.PhotoViewActivity;
import org.mj.zippo.view.NoScrollViewPager;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestSupport {
    private MainActivity main;

    @Before
    public void openHome() {
        Environment.putUserID("1");
        main = launch(MainActivity.class);
    }

    /**
     * Drains started intents until one names the given screen, skipping the others; it returns
     * null if none is left.
     */
    static Intent started(Class<?> screen) {
        Intent next = nextStarted();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        return next;
    }

    /**
     * Depth-first search for the first EditText under a view, used to reach the comment dialog's
     * input without knowing its id.
     */
    static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void categoryGridShowsTheServerCategoriesAndATapOpensTheHall() {
        RecyclerView grid = main.findViewById(R.id.categoryRecycler);
        // Five laid-out cells mean the server's categories have arrived and been bound.
        waitUntil("the categories", () -> grid.getChildCount() == 5);
        assertEquals(Arrays.asList("下载APP", "关注点赞", "注册任务", "简单转发", "更多"), texts(grid));

        // Tapping a category switches the pager to page 1, the hall.
        grid.getChildAt(2).performClick();
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void messagesListWithUnreadMarkRefreshAndOpenOne() {
        main.findViewById(R.id.messageIv).performClick();
        MessageListActivity screen = launch(started(MessageListActivity.class));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the messages", () -> rows.getChildCount() == 2);
        List<String> texts = texts(rows);
        assertEquals("新手指南", texts.get(0));
        // The time text is not fixed, so only its shape is checked here, and the actual value is
        // reused for the detail screen below.
        assertTrue(texts.get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The first row gives two texts, title and time; the second gives title, time and its
        // unread mark, so index 3 is the second message's time.
        assertEquals(Arrays.asList("欢迎加入", "新"), Arrays.asList(texts.get(2), texts.get(4)));
        View unread = rows.getChildAt(1).findViewById(R.id.newMessageSb);

        // Opening an unread message hides its mark and reports it as read, which the stored
        // mes_state then shows.
        rows.getChildAt(1).performClick();
        waitUntil("the mark hidden", () -> unread.getVisibility() == View.INVISIBLE);
        MessageDetailActivity detail = launch(started(MessageDetailActivity.class));
        assertTrue(texts(detail).containsAll(Arrays.asList("消息详情", "欢迎加入", texts.get(3), "欢迎使用，完成任务即可获得奖励。")));
        JsonObject stored = server.store().find("messages", "mes_id", 1);
        waitUntil("the read mark on the server", () -> stored.get("mes_state").getAsInt() == 1);

        // Editing the first row's stored title makes the refreshed list show it, while the mark
        // cleared earlier stays hidden after the reload.
        server.store().find("messages", "mes_id", 2).addProperty("mes_title", "新手指南（新版）");
        screen.refreshLayout.autoRefresh();
        waitUntil("the reload", () -> texts(rows).contains("新手指南（新版）"));
        assertEquals(2, rows.getChildCount());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.newMessageSb).getVisibility());
        // Load more finds nothing beyond the two messages, so the count stays at 2.
        screen.refreshLayout.autoLoadmore();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void welfarePostShowsItsImagesTipsAndCommentsAndTakesAComment() {
        RecyclerView posts = main.findViewById(R.id.fuliRecycler);
        waitUntil("the posts", () -> posts.getChildCount() == 2);
        // Posts come in server order, and a post row's first text is its title.
        assertEquals("周末签到送红包", texts(posts.getChildAt(1)).get(0));
        posts.getChildAt(0).performClick();
        FuliDetailActivity screen = launch(started(FuliDetailActivity.class));
        TextView title = screen.findViewById(R.id.titleTv);
        waitUntil("the post", () -> title.getText().length() > 0);
        assertTrue(texts(screen).containsAll(Arrays.asList("新人福利：首单任务额外奖励", "小明", "37阅读",
                "新注册用户完成第一个任务并通过审核，额外奖励0.5元，自动发放到钱包。", "1人打赏", "测试用户", "打赏 ¥2.00", "已领取，感谢！")));
        RecyclerView images = screen.findViewById(R.id.imageContainer);
        assertEquals(2, images.getChildCount());
        images.getChildAt(1).performClick();
        // The image extra is the server url joined with the stored relative path, so the app
        // builds the full address itself.
        assertEquals(server.url() + "uploads/fuli1_b.png", started(PhotoViewActivity.class).getStringExtra("imageUrl"));

        screen.findViewById(R.id.writeEvaTv).performClick();
        // The first confirm, with the input empty, is refused by a toast; a second dialog is then
        // opened for the real comment.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入评论内容", toastText());
        screen.findViewById(R.id.writeEvaTv).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(dialog.getWindow().getDecorView()).setText("活动很实用");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // The new comment is added after the existing one.
        waitUntil("the new comment", () -> comments.getChildCount() == 2);
        assertEquals("活动很实用", texts(comments.getChildAt(1)).get(0));
        // The read count keeps its loaded value after commenting.
        assertEquals("37阅读", ((TextView) screen.findViewById(R.id.readCountTv)).getText().toString());
    }
}
