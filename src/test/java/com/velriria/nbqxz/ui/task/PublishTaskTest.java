/*
 * Drives PublishTaskActivity through category choice, form checks, image picking and publishing,
 * then checks the stored task. tapCategory runs AddFenleiActivity and, for the xg type, hands its
 * result back to the form by hand; pick answers the image picker with a small file. The second
 * test opens the form pre-filled from a stored task and checks that publishing edits that record
 * instead of adding one. form must be set before pick, set, or an xg tapCategory call.
 */
package com.velriria.nbqxz.ui.task;

import static com.velriria.nbqxz.MainScreenTest.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.ui.AddFenleiActivity;
import com.velriria.nbqxz.ui.me.SuccessActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.mj.zippo.view.ImagePickView1;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PublishTaskTest extends AppTestSupport {

    /**
     * The form under test; an fb tapCategory call runs before it exists, all other helpers read
     * it.
     */
    PublishTaskActivity form;
    /**
     * Counts picks across the test so each file gets a new name: the pre-increment gives
     * shot1.png, then shot2.png, and so on.
     */
    int picks;

    void tapCategory(Intent intent, int position) {
        AddFenleiActivity screen = launch(intent);
        RecyclerView grid = screen.findViewById(R.id.categoryRecycler);
        // Waits for all four categories to render before tapping one by position.
        waitUntil("the categories", () -> grid.getChildCount() == 4 && texts(screen).contains("简单转发"));
        grid.getChildAt(position).performClick();
        // Type xg returns to an already open form, so the test checks result code 101 and delivers
        // that result to the form itself. Other types start the form as a new activity.
        if ("xg".equals(intent.getStringExtra("type"))) {
            assertTrue(screen.isFinishing());
            assertEquals(101, shadowOf(screen).getResultCode());
            shadowOf(form).receiveResult(intent, 101, shadowOf(screen).getResultIntent());
        }
    }

    void set(int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    ImagePickView1 pick(int cell) throws Exception {
        ImagePickView1 images = form.findViewById(R.id.imagePick);
        settle();
        images.findViewHolderForAdapterPosition(cell).itemView.performClick();
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        File file = new File(form.getCacheDir(), "shot" + ++picks + ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return images;
    }

    @Test
    public void categoryFormAndImagesPublishTheTask() throws Exception {
        Environment.putUserID("1");
        JsonObject user = server.store().find("users", "id", 1);
        for (String done : new String[]{"is_bond", "is_vip", "check_wx"}) {
            user.addProperty(done, 1);
        }
        tapCategory(new Intent(RuntimeEnvironment.getApplication(), AddFenleiActivity.class).putExtra("type", "fb"), 1);
        form = launch(startedIntent());
        TextView category = form.findViewById(R.id.categoryTv);
        assertEquals("关注点赞", category.getText().toString());
        form.findViewById(R.id.publishBtn).performClick();
        assertEquals("请输入任务标题", toastText());
        category.performClick();
        tapCategory(startedIntent(), 2);
        assertEquals("注册任务", category.getText().toString());

        set(R.id.titleEt, "新任务");
        set(R.id.priceEt, "1.5");
        set(R.id.countEt, "8");
        set(R.id.descEt, "按步骤截图");
        // Picking on cell 0 again replaces the image there, so the list keeps one path with shot2
        // in place of shot1; picking on cell 1 then adds a second.
        ImagePickView1 images = pick(0);
        String first = images.getDatas().get(0);
        pick(0);
        assertEquals(List.of(first.replace("shot1", "shot2")), images.getDatas());
        pick(1);
        assertEquals(2, images.getDatas().size());
        settle();
        // A long press asks for confirmation; the positive button removes the image, leaving one.
        images.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, images.getDatas().size());

        form.findViewById(R.id.publishBtn).performClick();
        SuccessActivity success = launch(startedIntent());
        JsonObject task = server.store().find("tasks", "task_title", "新任务");
        // The task must be stored for user 1 in category 3 with price 1.50 and one image.
        assertEquals("1:3:1.50:1", task.get("user_id") + ":" + task.get("cate_id") + ":" + task.get("task_money").getAsString()
                + ":" + task.getAsJsonArray("task_images").size());
        assertTrue(texts(success).containsAll(List.of("发布成功", "任务已提交", "发布成功，等待平台审核")));
        assertEquals(success.getColor1(R.color.colorPrimary), ((TextView) success.findViewById(R.id.tips)).getCurrentTextColor());
        success.findViewById(R.id.finish).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void rejectedTaskOpensFilledAndGoesBackForReview() {
        Environment.putUserID("1");
        JsonObject stored = server.store().find("tasks", "task_id", 4);
        int tasks = server.store().all("tasks").size();
        // Only the copy gets cate_name and the extra image for opening the form, so the assertions
        // below on stored see just what publishing wrote.
        JsonObject view = stored.deepCopy();
        view.addProperty("cate_name", "简单转发");
        view.getAsJsonArray("task_images").add("uploads/old.png");
        PublishTaskActivity.open(GsonFactory.create().fromJson(view, TaskBean.class), "", "qt");
        form = launch(startedIntent());
        assertTrue(texts(form).containsAll(List.of("简单转发", "转发朋友圈", "1.00", "5", "转发文章。")));
        set(R.id.descEt, "转发文章并截图。");
        form.findViewById(R.id.publishBtn).performClick();
        launch(startedIntent());
        // Publishing with qt must update task 4 in place: state back to 0, the new text, and the
        // image list taken from the form, while the task count is unchanged.
        assertEquals("0 转发文章并截图。 [\"uploads/old.png\"]", stored.get("task_state") + " " + stored.get("task_content").getAsString()
                + " " + stored.get("task_images"));
        assertEquals(tasks, server.store().all("tasks").size());
    }
}
