/*
 * Opens the hall page of MainActivity and checks that its category tabs filter the task list. All
 * three tasks show at first; an empty category shows the empty view instead of the list; a
 * category with one task shows only that task. The all button brings every task back, and a click
 * on a row starts TaskDetailActivity with that task's id as a string extra.
 */
package com.velriria.nbqxz.ui.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.mianDetail.TaskDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.mj.zippo.Environment;

public class HallTest extends AppTestSupport {

    @Test
    public void categoryTabsFilterTheTasksAndARowOpensItsDetail() {
        Environment.putUserID("1");
        MainActivity main = launch(MainActivity.class);
        // setCurrent selects the page directly, as a bottom tab click would.
        main.setCurrent(1);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        RecyclerView list = main.findViewById(R.id.mRecycler1);
        View none = main.findViewById(R.id.no);
        // The tabs and the list are filled by separate requests, so one wait covers both.
        waitUntil("the categories and all tasks", () -> tabs.getTabCount() == 4 && list.getAdapter().getItemCount() == 3);
        assertEquals("下载APP", tabs.getTabAt(0).getText());
        assertTrue(texts(list).containsAll(Arrays.asList("下载注册领红包", "剩余名额：9", "已参与：1人", "¥1.50", "关注公众号")));

        tabs.getTabAt(3).select();
        // An empty category hides the list and shows the empty view in its place.
        waitUntil("the empty category", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        tabs.getTabAt(1).select();
        waitUntil("one task", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("关注公众号", "剩余名额：20", "已参与：0人", "¥0.80"), texts(list));

        main.findViewById(R.id.mAll).performClick();
        // Also waits for more than one laid-out child, so the second row exists to be clicked.
        waitUntil("all tasks again", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        assertEquals(View.GONE, none.getVisibility());
        list.getChildAt(1).performClick();
        Intent detail = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second row is task 2, passed as a string.
        assertEquals("2", detail.getStringExtra("taskId"));
    }
}
