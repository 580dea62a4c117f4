/*
 * Checks the publisher side of tasks as user 1 against the test server. The screens covered are
 * the list of own published tasks with counts per state, one task's order manager, the review
 * screen that stores a decision, and a rejected task with its complaint form. Each screen is
 * started through its static open method and then launched from the intent that produced. Rows are
 * read as text from the visible RecyclerView children, and results are confirmed in the server's
 * store.
 */
package com.velriria.nbqxz.ui.mainFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.ui.RewardManagerActivity;
import com.velriria.nbqxz.ui.me.AdviseActivity;
import com.velriria.nbqxz.ui.me.ShenheActivity;
import com.velriria.nbqxz.ui.task.LookTaskBaseActivity;
import com.velriria.nbqxz.ui.task.PublishTaskActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.ui.PhotoViewActivity;
import org.robolectric.annotation.Config;

/**
 * A tall screen lets the lists lay out every row. RecyclerView only creates child views for rows
 * on screen, and rows() reads only those children.
 */
@Config(qualifiers = "h900dp")
public class PublisherTest extends AppTestSupport {

    @Before
    public void signIn() {
        Environment.putUserID("1");
    }

    /**
     * Produces one string per created row, with that row's texts joined by "|". For example, a
     * grid cell reads "label|subtitle|count".
     */
    private static List<String> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    private static TaskBean task(String json) {
        return new Gson().fromJson(json, TaskBean.class);
    }

    private static String day(long seconds) {
        // Seconds are widened to milliseconds as a long before formatting in the default time
        // zone, matching how the screens print these dates.
        return new SimpleDateFormat("yyyy-MM-dd").format(seconds * 1000L);
    }

    @Test
    public void publishedTasksAreCountedByStateAndOpenTheirScreen() {
        MyReward2Activity.open();
        MyReward2Activity screen = launch(nextStarted());
        // The grid counts tasks by state, and the first cell's count of 3 matches the three listed
        // tasks.
        waitUntil("my tasks", () -> rows(screen, R.id.recyclerView).size() == 3);
        assertEquals(asList("全部|全部悬赏|3", "审核中|等待审核|1", "进行中|审核通过|1", "未通过|需要修改|1"),
                rows(screen, R.id.gridRecyclerView));
        // The icon at index 2 shows the true_true image, as asserted.
        ImageView icon = ((RecyclerView) screen.findViewById(R.id.gridRecyclerView)).getChildAt(2).findViewById(R.id.iconIv);
        assertEquals(R.mipmap.true_true, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("注册体验账号|进行中 · 剩余3/5|¥2.00", rows(screen, R.id.recyclerView).get(0));

        RecyclerView grid = screen.findViewById(R.id.gridRecyclerView);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The "not passed" cell leaves one task, and tapping it opens the task detail screen
        // carrying task 4.
        grid.getChildAt(3).performClick();
        waitUntil("the filter", () -> rows(screen, R.id.recyclerView).size() == 1);
        assertEquals("转发朋友圈|未通过 · 剩余5/5|¥1.00", rows(screen, R.id.recyclerView).get(0));
        list.getChildAt(0).performClick();
        Intent look = nextStarted();
        assertEquals(LookTaskBaseActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(4, look.getExtras().<TaskBean>getParcelable("taskBean").getTask_id());

        // In-progress tasks open the order manager.
        grid.getChildAt(2).performClick();
        waitUntil("the filter", () -> rows(screen, R.id.recyclerView).get(0).startsWith("注册体验账号"));
        list.getChildAt(0).performClick();
        assertEquals(RewardManagerActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Pending tasks only show a toast and start nothing.
        grid.getChildAt(1).performClick();
        waitUntil("the filter", () -> rows(screen, R.id.recyclerView).get(0).startsWith("填写问卷调查"));
        list.getChildAt(0).performClick();
        assertEquals("任务正在等待平台审核", toastText());
        assertNull(nextStarted());
    }

    @Test
    public void managerFiltersAndSortsTheTasksOrders() {
        // The JSON holds only the fields this screen reads.
        RewardManagerActivity.open(task("{\"task_id\":3,\"task_title\":\"注册体验账号\",\"task_money\":\"2.00\"}"));
        RewardManagerActivity screen = launch(nextStarted());
        assertTrue(texts(screen).containsAll(asList("注册体验账号", "¥2.00")));
        waitUntil("the orders waiting", () -> rows(screen, R.id.recyclerView).size() == 2);
        List<String> rows = rows(screen, R.id.recyclerView);
        assertTrue(rows.get(0).startsWith("小明 (NB0002)|编号 2"));
        assertTrue(rows.get(1).startsWith("小红 (NB0003)|编号 3"));
        assertTrue(rows.get(1).endsWith("|待审核"));

        // Sorting by time puts the later order first, so the second order moves to the top.
        screen.findViewById(R.id.timeTv).performClick();
        waitUntil("the sort", () -> rows(screen, R.id.recyclerView).get(0).startsWith("小红"));
        screen.findViewById(R.id.passTv).performClick();
        waitUntil("no passed orders", () -> rows(screen, R.id.recyclerView).isEmpty());

        // Order 2 is marked passed directly in the store. The filters must then show one order
        // waiting and order 2 as passed.
        server.store().find("orders", "or_id", 2).addProperty("order_state", 1);
        screen.findViewById(R.id.noCheckTv).performClick();
        waitUntil("one order waiting", () -> rows(screen, R.id.recyclerView).size() == 1);
        screen.findViewById(R.id.passTv).performClick();
        waitUntil("the passed order", () -> rows(screen, R.id.recyclerView).size() == 1
                && rows(screen, R.id.recyclerView).get(0).endsWith("|已通过"));
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent review = nextStarted();
        assertEquals(ShenheActivity.class.getName(), review.getComponent().getClassName());
        // The order ID travels as the string "2", not as a number.
        assertEquals("2", review.getStringExtra("orderId"));
    }

    @Test
    public void reviewStoresTheDecisionOnTheServer() {
        ShenheActivity.open("3");
        ShenheActivity screen = launch(nextStarted());
        waitUntil("the order", () -> texts(screen).contains("完成人: 小红 (NB0003)"));
        // The completion time is printed in the same yyyy-MM-dd form that day produces.
        assertTrue(texts(screen).containsAll(asList("完成时间:" + day(1767254400), "注册完成")));
        RecyclerView images = screen.findViewById(R.id.recyclerviewImage);
        waitUntil("the proof images", () -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        Intent picture = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(server.url() + "uploads/proof3b.png", picture.getStringExtra("imageUrl"));

        // A refusal without a reason only shows a toast and keeps the screen open.
        screen.findViewById(R.id.noSB).performClick();
        waitUntil("the refusal", () -> "请填写未通过原因".equals(toastText()));
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.noPassContent)).setText("截图看不清");
        screen.findViewById(R.id.noSB).performClick();
        waitUntil("the rejection", screen::isFinishing);
        assertEquals("提交成功", toastText());
        JsonObject order = server.store().find("orders", "or_id", 3);
        // Refusal stores order_state 2 together with the written reason.
        assertEquals(2, order.get("order_state").getAsInt());
        assertEquals("截图看不清", order.get("check_content").getAsString());

        ShenheActivity.open("2");
        ShenheActivity pass = launch(nextStarted());
        waitUntil("the order", () -> texts(pass).contains("完成人: 小明 (NB0002)"));
        pass.findViewById(R.id.passSB).performClick();
        waitUntil("the pass", pass::isFinishing);
        assertEquals(1, server.store().find("orders", "or_id", 2).get("order_state").getAsInt());
        // Passing stores order_state 1 and credits the worker. 14.50 is user 2's 12.50 balance,
        // shown in the wallet test, plus the 2.00 reward of task 3.
        assertEquals("14.50", server.store().find("users", "id", 2).get("money").getAsString());
    }

    @Test
    public void notPassedTaskShowsWhyAndTakesAComplaint() {
        // task_state 2 is what makes the detail screen show the rejection and its reason.
        LookTaskBaseActivity.open(task("{\"task_id\":4,\"task_title\":\"转发朋友圈\",\"task_state\":2}"));
        LookTaskBaseActivity screen = launch(nextStarted());
        waitUntil("the rejection", () -> texts(screen).contains("任务未通过审核"));
        assertTrue(texts(screen).containsAll(asList("转发朋友圈", "任务描述不清楚，请补充步骤说明。", "审核时间:" + day(1767240000))));

        screen.findViewById(R.id.sbdetail).performClick();
        Intent edit = nextStarted();
        assertEquals(PublishTaskActivity.class.getName(), edit.getComponent().getClassName());
        // Editing reopens the publish screen with type "qt" and the same task.
        assertEquals("qt", edit.getStringExtra("type"));
        assertEquals(4, edit.getExtras().<TaskBean>getParcelable("taskBean").getTask_id());

        CommonTitleBar bar = screen.findViewById(R.id.titlebar);
        // The title bar's right text opens AdviseActivity as a complaint form.
        bar.getRightTextView().performClick();
        AdviseActivity complaint = launch(nextStarted());
        assertTrue(texts(complaint).contains("申请投诉"));
        complaint.findViewById(R.id.submitBtn).performClick();
        assertEquals("请输入内容", toastText());
        assertFalse(complaint.isFinishing());
        ((EditText) complaint.findViewById(R.id.contentEt)).setText("描述已补充，请重新审核");
        complaint.findViewById(R.id.submitBtn).performClick();
        waitUntil("the complaint", complaint::isFinishing);
        assertEquals("提交成功", toastText());
        // The complaint is stored as feedback keyed by the task's ID.
        JsonObject stored = server.store().find("feedback", "task_id", 4);
        assertEquals("描述已补充，请重新审核", stored.get("content").getAsString());
    }
}
