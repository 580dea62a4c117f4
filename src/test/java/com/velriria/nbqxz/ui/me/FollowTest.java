/*
 * Checks that tasks the user follows appear on GuanzhuActivity and that tapping a row starts a
 * screen for that task. The follows are created through the real AdminNetManager client against
 * the test server before the screen opens, so the list reflects stored data.
 */
package com.velriria.nbqxz.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.net.AdminNetManager;

import java.util.Arrays;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.view.CustomDivider;

public class FollowTest extends AppTestSupport {

    @Test
    public void followedTasksAreListedAndOpenTheirDetail() {
        Environment.putUserID("1");
        AdminNetManager net = RetrofitManager.getInstance().create(AdminNetManager.class);
        // blockingFirst waits for each follow call to finish, so both rows exist before the list
        // loads.
        net.follow("1", "1").blockingFirst();
        net.follow("2", "1").blockingFirst();
        GuanzhuActivity.open();
        GuanzhuActivity screen = launch(nextStarted());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("two rows", () -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("下载注册领红包", "¥1.50", "关注公众号", "¥0.80")));
        assertTrue(list.getItemDecorationAt(0) instanceof CustomDivider);

        // Row 1 is the second followed task, so the started intent must carry taskId "2".
        list.getChildAt(1).performClick();
        assertEquals("2", nextStarted().getStringExtra("taskId"));
    }
}
