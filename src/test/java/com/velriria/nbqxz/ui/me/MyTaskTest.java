/*
 * Walks a task through the user's task lists. The unfinished list shows it, and the detail screen
 * refuses an empty submission. A picked image plus text is then submitted as proof, after which
 * the task appears in the unchecked list with a completion time. The list helper reopens
 * TaskListActivity from a row of MyTaskActivity each time, so every list reflects the server store
 * at that moment; the store is also read directly to check the saved order.
 */
package com.velriria.nbqxz.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.task.DoWorkDetailActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.robolectric.shadows.ShadowActivity;

public class MyTaskTest extends AppTestSupport {

    /**
     * Taps the given row of MyTaskActivity and returns the TaskListActivity it starts, once that
     * list has either rows or its empty-state text, so callers can assert on both outcomes.
     */
    private static TaskListActivity list(MyTaskActivity my, int row) {
        my.findViewById(row).performClick();
        TaskListActivity screen = launch(nextStarted());
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the rows or the empty state", () -> rows.getChildCount() > 0 || texts(screen).contains("暂无数据"));
        return screen;
    }

    @Test
    public void unfinishedTaskTakesProofAndMovesToUnchecked() throws Exception {
        Environment.putUserID("1");
        MyTaskActivity.open();
        MyTaskActivity my = launch(nextStarted());

        TaskListActivity unfinished = list(my, R.id.unfinishedTv);
        RecyclerView rows = unfinished.findViewById(R.id.recyclerView);
        assertTrue(texts(unfinished).containsAll(Arrays.asList("未完成的任务", "下载注册领红包", "¥1.50元", "任务时间2026-01-01")));
        // For an unfinished task the completion-time view stays INVISIBLE; the unchecked list at
        // the end instead expects a text starting with 完成时间.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.wanchengshijian).getVisibility());
        assertTrue(texts(list(my, R.id.finishedTv)).contains("暂无数据"));

        rows.getChildAt(0).findViewById(R.id.contentItem).performClick();
        DoWorkDetailActivity work = launch(nextStarted());
        waitUntil("the steps", () -> texts(work).contains("扫码下载应用"));
        work.findViewById(R.id.submitBtn).performClick();
        assertEquals("请上传截图或填写内容", toastText());

        RecyclerView pick = work.findViewById(R.id.proofPick);
        // The first cell of proofPick starts a picker for a result; the shadow captures that
        // request so the test can answer it without a real picker.
        pick.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(work);
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("proof", ".png");
        Files.write(image.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // Returning the file URI as RESULT_OK hands the image to the screen; the wait below
        // expects the adapter to hold two items once it is added.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil("the picked image", () -> pick.getAdapter().getItemCount() == 2);

        ((EditText) work.findViewById(R.id.proofEt)).setText("已完成注册");
        work.findViewById(R.id.submitBtn).performClick();
        waitUntil("the proof", work::isFinishing);
        assertEquals(SuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Submitting must update order 1 in place: state 3 and the typed text. The stored image
        // path must match uploads/, digits, then the temp file's proof-prefixed name and .png.
        JsonObject order = server.store().find("orders", "or_id", 1);
        assertEquals(3, order.get("order_state").getAsInt());
        assertEquals("已完成注册", order.get("order_content").getAsString());
        assertTrue(order.get("order_images").getAsString().matches("uploads/\\d+_proof.*\\.png"));

        // Reopening the list from MyTaskActivity fetches again, so the submitted task now shows
        // under uncheckedTv.
        TaskListActivity unchecked = list(my, R.id.uncheckedTv);
        assertTrue(texts(unchecked).contains("下载注册领红包"));
        assertTrue(texts(unchecked).stream().anyMatch(t -> t.startsWith("完成时间")));
    }
}
