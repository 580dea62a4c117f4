/*
 * Checks the validation order of ReportActivity for task 2 and what it stores. A missing reason
 * and then a missing supplementary text each block the submit with their own toast. Only a full
 * form finishes the screen and appends a report. The reason checkboxes act as a single choice, and
 * the title bar's right action opens the contact picture once Environment holds its path.
 */
package com.velriria.nbqxz.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.ui.PhotoView1Activity;

public class ReportTaskTest extends AppTestSupport {

    @Test
    public void reportNeedsOneReasonAndATextAndIsStored() {
        Environment.putUserID("1");
        ReportActivity.open("2");
        ReportActivity screen = launch(nextStarted());
        RecyclerView reasons = screen.findViewById(R.id.recyclerView);
        // The task data and the three reasons load separately, so the wait needs both.
        waitUntil("the task and the reasons", () -> texts(screen).contains("关注公众号") && reasons.getChildCount() == 3);
        assertTrue(texts(screen).containsAll(Arrays.asList("0.80元", "任务内容违规", "审核不公正", "虚假任务")));

        screen.findViewById(R.id.sb).performClick();
        assertEquals("请先选择条目", toastText());
        CheckBox first = (CheckBox) reasons.getChildAt(0);
        CheckBox third = (CheckBox) reasons.getChildAt(2);
        first.performClick();
        third.performClick();
        // Checking the third box clears the first, so at most one reason is selected.
        assertFalse(first.isChecked());
        assertTrue(third.isChecked());
        screen.findViewById(R.id.sb).performClick();
        assertEquals("请填写举报理由", toastText());

        // The title-bar action uses the path stored through Environment.putWX, so the test waits
        // until getWX() is non-empty before clicking.
        waitUntil("the contact picture", () -> !Environment.getWX().isEmpty());
        ((CommonTitleBar) screen.findViewById(R.id.titlebar)).getRightTextView().performClick();
        Intent contact = nextStarted();
        assertEquals(PhotoView1Activity.class.getName(), contact.getComponent().getClassName());
        assertTrue(contact.getStringExtra("imageUrl").endsWith("uploads/service_wx.png"));

        ((EditText) screen.findViewById(R.id.supplyEt)).setText("无法完成");
        screen.findViewById(R.id.sb).performClick();
        waitUntil("the report", screen::isFinishing);
        assertEquals("举报成功", toastText());
        List<JsonObject> reports = server.store().all("reports");
        JsonObject last = reports.get(reports.size() - 1);
        assertEquals("2", last.get("task_id").getAsString());
        // The third reason in the list is stored as issue_id 3, alongside the task id and the
        // typed text.
        assertEquals("3", last.get("issue_id").getAsString());
        assertEquals("无法完成", last.get("port_supply").getAsString());
    }
}
