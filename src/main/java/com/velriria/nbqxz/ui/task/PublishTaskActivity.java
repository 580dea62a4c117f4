/*
 * Collects a task's category, title, price, count, description and example pictures, then
 * publishes it through N.net().publishTask. The form starts from the extras put in by one of the
 * two open methods; with type "qt" it is filled from the passed TaskBean, and the submit also
 * carries that task's id and step data. The category can be swapped through AddFenleiActivity,
 * whose answer comes back in onActivityResult. Publishing checks the fields, uploads any locally
 * picked pictures in one multipart request, then submits the server paths joined with commas; the
 * loading dialog opened before the upload is handed on to CommonObserver2 with the submit.
 */
package com.velriria.nbqxz.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.N;
import com.velriria.nbqxz.ui.AddFenleiActivity;
import com.velriria.nbqxz.ui.me.SuccessActivity;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.view.ImagePickView1;

/**
 * Publish form: category, title, price, count, description and example images. Opened with a
 * task and "qt", it sends that task back for review.
 */
public class PublishTaskActivity extends MultiStatusActivity {
    /**
     * Request code for the category picker; onActivityResult acts only when it comes back with
     * result code 101.
     */
    private static final int PICK_CATEGORY = 100;
    /**
     * Starts as the "cateId" extra, is replaced by the task's own category in "qt" mode or by a
     * picked one, and an empty value stops publish.
     */
    private String cateId;
    /**
     * Set only in "qt" mode; submit tests it for null to decide between a new task and publishing
     * this one again.
     */
    private TaskBean taskBean;
    private TextView categoryTv;
    private EditText titleEt;
    private EditText priceEt;
    private EditText countEt;
    private EditText descEt;
    private ImagePickView1 imagePick;

    @Override
    public int getContentView() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "发布任务");
        categoryTv = findViewById(R.id.categoryTv);
        titleEt = findViewById(R.id.titleEt);
        priceEt = findViewById(R.id.priceEt);
        countEt = findViewById(R.id.countEt);
        descEt = findViewById(R.id.descEt);
        imagePick = findViewById(R.id.imagePick);
        // Both open methods put their values into a bundle, so the extras are read without a null
        // check.
        Bundle extras = getIntent().getExtras();
        cateId = extras.getString("cateId");
        categoryTv.setText(extras.getString("cateName"));
        // In "qt" mode the task's own category id and name replace whatever came in the extras.
        if ("qt".equals(extras.getString("type"))) {
            taskBean = extras.getParcelable("taskBean");
            cateId = taskBean.getCate_id() + "";
            categoryTv.setText(taskBean.getCate_name());
            titleEt.setText(taskBean.getTask_title());
            priceEt.setText(taskBean.getTask_money());
            countEt.setText(taskBean.getTask_num() + "");
            descEt.setText(taskBean.getTask_content());
            // Relative server paths get basePicUrl in front, so publish can later tell them from
            // local files by that prefix and strip it again: "up/a.jpg" becomes basePicUrl +
            // "up/a.jpg".
            for (String path : taskBean.getTask_images()) {
                imagePick.addImage(path.startsWith("http") ? path : RetrofitManager.basePicUrl + path);
            }
        }
        // The picker is opened with type "xg" and answers with result code 101 plus "id" and
        // "name" extras.
        categoryTv.setOnClickListener(v -> startActivityForResult(new Intent(this, AddFenleiActivity.class).putExtra("type", "xg"), PICK_CATEGORY));
        findViewById(R.id.publishBtn).setOnClickListener(v -> publish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the picker with back, keeps the current category.
        if (requestCode == PICK_CATEGORY && resultCode == 101) {
            cateId = data.getStringExtra("id");
            categoryTv.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Returns true and shows msg when the field is blank after trimming; publish chains these
     * calls with ||, so only the first empty field's toast appears.
     */
    private boolean missing(EditText field, String msg) {
        if (field.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this, msg);
            return true;
        }
        return false;
    }

    /** Uploads the pictures picked here (those from the server are kept), then submits the task. */
    private void publish() {
        if (TextUtils.isEmpty(cateId)) {
            ToastUtil.show(this, "请选择任务分类");
            return;
        }
        if (missing(titleEt, "请输入任务标题") || missing(priceEt, "请输入任务单价") || missing(countEt, "请输入任务数量")
                || missing(descEt, "请输入任务说明")) {
            return;
        }
        // stored collects the paths the server already has, without the prefix; upload collects
        // the new files.
        List<String> stored = new ArrayList<>();
        OkHttpUtils.PostFormBuilder upload = OkHttpUtils.post().url(Config.do_uploads);
        int files = 0;
        for (String path : imagePick.getDatas()) {
            // A picture already on the server is kept by its relative path and not sent again.
            if (path.startsWith(RetrofitManager.basePicUrl)) {
                stored.add(path.substring(RetrofitManager.basePicUrl.length()));
            } else {
                File file = new File(path);
                // files both counts the new pictures and numbers the parts: images[0], images[1],
                // and so on.
                upload.addFile("images[" + files++ + "]", file.getName(), file);
            }
        }
        prompDialog.showLoading("");
        // With no new pictures there is no upload request and the task is submitted at once.
        if (files == 0) {
            submit(stored);
            return;
        }
        upload.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                prompDialog.dismiss();
                ToastUtil.show(getApplicationContext(), "图片上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only code 200 counts. data holds all uploaded paths already joined with
                    // commas and is added as one entry, so kept pictures come first: stored
                    // ["a.jpg"] plus data "b.jpg,c.jpg" joins to "a.jpg,b.jpg,c.jpg".
                    if (json.getInt("code") == 200) {
                        stored.add(json.getString("data"));
                        submit(stored);
                        return;
                    }
                } catch (JSONException ignored) {
                }
                // Any other code, or a body that isn't JSON, takes the same path as a failed
                // request: the dialog closes and the failure toast shows.
                onError(null, null, id);
            }
        });
    }

    private void submit(List<String> images) {
        // Only when publishing again are the task id, the step images joined with commas and the
        // step texts joined with "|" sent; a new task sends null for all three.
        boolean again = taskBean != null;
        N.net().publishTask(Environment.getUserID(), again ? taskBean.getTask_id() + "" : null, cateId,
                titleEt.getText().toString().trim(), priceEt.getText().toString().trim(), countEt.getText().toString().trim(),
                descEt.getText().toString().trim(), TextUtils.join(",", images),
                again ? TextUtils.join(",", taskBean.getStep_images()) : null, again ? TextUtils.join("|", taskBean.getStep_texts()) : null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<TaskBean>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<TaskBean> bean) {
                        // Only a successful code opens SuccessActivity with the server's msg and
                        // closes the form; any other reply leaves the form open.
                        if (bean.isScuccess()) {
                            SuccessActivity.open("发布成功", "任务已提交", bean.getMsg(), getColor1(R.color.colorPrimary));
                            finish();
                        }
                    }
                });
    }

    /**
     * Entry for a new task with its category already chosen; no TaskBean is passed.
     */
    public static void open(String cateId, String cateName) {
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        bundle.putString("cateName", cateName);
        ActivityUtils.startActivity(bundle, PublishTaskActivity.class);
    }

    /**
     * Reopens a task of the user's own ("qt": one the platform did not pass) to edit and publish again.
     */
    public static void open(TaskBean taskBean, String cateId, String type) {
        // With any type other than "qt" only cateId is read, and as no "cateName" is put, the
        // category text is set to null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("taskBean", taskBean);
        bundle.putString("cateId", cateId);
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, PublishTaskActivity.class);
    }
}
