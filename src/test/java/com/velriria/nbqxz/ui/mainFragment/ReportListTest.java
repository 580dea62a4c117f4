/*
 * Drives the report list end to end against the AppTestSupport server. It opens the screen as user
 * 1 and waits for the first tab's rows, then switches the ViewPager to the second tab. It edits a
 * stored report and pulls to refresh, then opens a row and checks that the report screen shows it
 * read-only. Every wait polls the view texts because the rows arrive asynchronously.
 */
package com.velriria.nbqxz.ui.mainFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.me.ReportActivity;

import java.util.List;

import org.junit.Test;
import org.mj.zippo.Environment;

public class ReportListTest extends AppTestSupport {

    @Test
    public void bothTabsListReportsThatOpenReadOnly() {
        Environment.putUserID("1");
        ReportListActivity.open();
        ReportListActivity screen = launch(nextStarted());
        // The title and both tab labels are there at once; only the rows need waiting for.
        assertTrue(texts(screen).containsAll(asList("举报维权", "我的举报", "被举报")));
        waitUntil("my reports", () -> texts(screen).contains("下载注册领红包"));
        assertTrue(texts(screen).containsAll(asList("举报原因：任务内容违规", "¥1.50")));

        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // getChildAt(1) expects the pager to already hold the second page as a child, so the waits
        // below read this page's texts directly.
        View page = pager.getChildAt(1);
        waitUntil("reports on my tasks", () -> texts(page).contains("举报原因：虚假任务"));
        assertEquals(asList("转发朋友圈", "举报原因：虚假任务", "¥1.00"), texts(page));

        // Changing issue_id on report 1 in the server store changes the reason shown for it, so
        // the wait below proves the refresh fetched from the server again rather than keeping the
        // old rows.
        server.store().find("reports", "report_id", 1).addProperty("issue_id", 2);
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitUntil("the refreshed list", () -> texts(page).contains("举报原因：审核不公正"));

        ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ReportActivity report = launch(nextStarted());
        waitUntil("the report", () -> texts(report).contains("审核不公正"));
        List<String> shown = texts(report);
        assertTrue(shown.containsAll(asList("转发朋友圈", "¥1.00", "任务无法完成")));
        CheckBox reason = report.findViewById(R.id.checkbox);
        assertTrue(reason.isChecked());
        assertFalse(reason.isEnabled());
        assertFalse(report.findViewById(R.id.supplyEt).isEnabled());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.sb).getVisibility());
    }
}
