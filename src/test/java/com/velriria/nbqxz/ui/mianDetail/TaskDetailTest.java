/*
 * Covers TaskDetailActivity and the photo viewers. The first test reads task 1, swaps its step
 * list and opens the example image viewer. It then checks the sign-up refusal, following and the
 * report shortcut, and finally signs up for task 2 to see a new order stored and the success
 * screen. The second test uploads a PNG to the server's api/upload. PhotoViewActivity and
 * PhotoView1Activity opened with a second argument must write nothing to MediaStore, while the
 * plain viewer saves.
 */
package com.velriria.nbqxz.ui.mianDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.me.ReportActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Arrays;
import java.util.Base64;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.ui.PhotoView1Activity;
import org.mj.zippo.ui.PhotoViewActivity;
import org.mj.zippo.view.RecyclerViewImage1;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

public class TaskDetailTest extends AppTestSupport {

    @Test
    public void detailShowsTheTaskAndSignsUpFollowsAndReports() {
        Environment.putUserID("1");
        TaskDetailActivity.open("1", TaskDetailActivity.SHOWTASK, "");
        TaskDetailActivity detail = launch(nextStarted());
        waitUntil("the task", () -> texts(detail).contains("下载注册领红包"));
        assertTrue(texts(detail).containsAll(Arrays.asList("¥1.50", "下载应用并注册账号，截图个人页提交。", "扫码下载应用", "注册后截图个人页")));
        RecyclerViewImage1 steps = detail.findViewById(R.id.stepsView);
        // A Supplier finds the first step's image anew on each call, because setData below may
        // rebind or replace the row view.
        Supplier<ImageView> stepPicture = () -> steps.getChildAt(0).findViewById(R.id.squareImageView);
        waitUntil("the step picture", () -> stepPicture.get().getDrawable() != null);
        // Empty image URLs with text labels must clear the old picture: the rebound row shows 无图
        // and has no drawable.
        steps.setData(Arrays.asList("", ""), Arrays.asList("无图", "无图"));
        waitUntil("the new steps", () -> texts(steps).get(0).equals("无图"));
        assertNull(stepPicture.get().getDrawable());

        RecyclerView examples = detail.findViewById(R.id.imageRecycler);
        waitUntil("the example image", () -> examples.getChildCount() == 1);
        examples.getChildAt(0).performClick();
        Intent photo = nextStarted();
        // The example image intent carries an absolute URL made of RetrofitManager.baseUrl plus
        // the stored relative path.
        assertEquals(RetrofitManager.baseUrl + "uploads/task1_a.png", photo.getStringExtra("imageUrl"));
        PhotoViewActivity viewer = launch(photo);
        viewer.findViewById(R.id.photo_view).performClick();
        // A tap on the photo closes the viewer.
        assertTrue(viewer.isFinishing());

        detail.findViewById(R.id.signUpBtn).performClick();
        // The test expects user 1 to be signed up for task 1 already, so signing up only toasts;
        // nextStarted() returning null shows no screen opened.
        waitUntil("the refusal", () -> "您已报名该任务".equals(toastText()));
        assertNull(nextStarted());

        Button follow = detail.findViewById(R.id.followBtn);
        follow.performClick();
        waitUntil("the follow", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", toastText());

        ((CommonTitleBar) detail.findViewById(R.id.titlebar)).getRightTextView().performClick();
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report shortcut passes the task id under the lower-case key taskid.
        assertEquals("1", report.getStringExtra("taskid"));

        TaskDetailActivity.open("2", TaskDetailActivity.SHOWTASK, "");
        TaskDetailActivity other = launch(nextStarted());
        waitUntil("the second task", () -> texts(other).contains("关注公众号"));
        other.findViewById(R.id.signUpBtn).performClick();
        // Sign-up completes asynchronously; peeking leaves the intent in place so nextStarted()
        // below can still take it.
        waitUntil("the sign-up", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(server.store().all("orders").stream()
                .anyMatch(o -> o.get("task_id").getAsInt() == 2 && o.get("user_id").getAsInt() == 1));
        SignUpActivity done = launch(nextStarted());
        assertTrue(texts(done).contains("报名成功"));
    }

    @Test
    public void viewerSavesAUrlImageButNotABlurredOne() throws Exception {
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The image goes up as multipart form field images[0]; the reply's data field is the
        // stored path, joined to server.url() to make a fetchable URL.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("images[0]", "a.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/upload").post(body).build())
                .execute().body().string();
        String url = server.url() + new JSONObject(reply).getString("data");

        // With the extra "1" argument the viewer must not save: after the click and settle() the
        // content resolver holds no insert.
        PhotoViewActivity.open(url, "1");
        PhotoViewActivity blurred = launch(nextStarted());
        blurred.findViewById(R.id.save).performClick();
        settle();
        assertTrue(shadowOf(blurred.getContentResolver()).getInsertStatements().isEmpty());

        PhotoView1Activity.open(url, "1");
        // PhotoView1Activity saves on a long click rather than a save button; opened with "1" it
        // must insert nothing either.
        launch(nextStarted()).findViewById(R.id.photo_view).performLongClick();
        settle();
        assertTrue(shadowOf(blurred.getContentResolver()).getInsertStatements().isEmpty());

        PhotoViewActivity.open(url);
        PhotoViewActivity plain = launch(nextStarted());
        plain.findViewById(R.id.save).performClick();
        // The plain viewer saves asynchronously, so the test waits for the insert. It then checks
        // the insert went to external images with a display name starting IMG_.
        waitUntil("the save", () -> !shadowOf(plain.getContentResolver()).getInsertStatements().isEmpty());
        ShadowContentResolver.InsertStatement saved = shadowOf(plain.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("IMG_"));
    }
}
