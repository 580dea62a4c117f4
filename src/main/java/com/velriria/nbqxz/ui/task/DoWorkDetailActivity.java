/*
 * Shows a task the user has taken and, for type 0, a form for submitting proof as text and
 * screenshots. onCreate paints the TaskDetailBean from the Intent and fetches the full task only
 * to fill the steps view. submit() requires some proof, uploads any images first through
 * OkHttpUtils, and passes the upload reply's data string to send(). send() posts the order with
 * the text and that string. Success opens the success page and closes this one. With no images the
 * upload is skipped and send gets an empty string.
 */
package com.velriria.nbqxz.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.bean.TaskDetailBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.me.SuccessActivity;
import com.velriria.nbqxz.url.Config;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.view.ImagePickView;
import org.mj.zippo.view.RecyclerViewImage1;

/**
 * A task the user has taken; type 0 (not finished) lets the user submit the proof.
 */
public class DoWorkDetailActivity extends MultiStatusActivity {
    /**
     * Comes from the Intent. It supplies the task id for the steps fetch and or_id for the submit.
     */
    private TaskDetailBean bean;
    private EditText proofEt;
    private ImagePickView proofPick;

    @Override
    public int getContentView() {
        return R.layout.activity_do_work_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "任务详情");
        bean = (TaskDetailBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.titleTv)).setText(bean.getTask_title());
        ((TextView) findViewById(R.id.moneyTv)).setText("¥" + bean.getOrder_money());
        ((TextView) findViewById(R.id.descTv)).setText(bean.getTask_content());
        proofEt = findViewById(R.id.proofEt);
        proofPick = findViewById(R.id.proofPick);
        findViewById(R.id.stepsView).setNestedScrollingEnabled(false);
        // Type defaults to 0 when absent, so the proof form shows unless the caller passed another
        // value.
        findViewById(R.id.proofLayout).setVisibility(getIntent().getIntExtra("type", 0) == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.submitBtn).setOnClickListener(v -> submit());
        // The task id is turned into text by concatenation. Only the step images and texts of the
        // reply are used.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .getTaskDetail(bean.getTask_id() + "", Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<TaskBean>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<TaskBean> response) {
                        if (response.isScuccess()) {
                            ((RecyclerViewImage1) findViewById(R.id.stepsView))
                                    .setData(response.getData().getStep_images(), response.getData().getStep_texts());
                        }
                    }
                });
    }

    private void submit() {
        List<String> images = proofPick.getDatas();
        // Rejects only when both are empty, so screenshots alone or text alone are enough.
        // TextUtils.isEmpty treats spaces as content, so text of only spaces passes.
        if (images.isEmpty() && TextUtils.isEmpty(proofEt.getText())) {
            ToastUtils.showShort("请上传截图或填写内容");
            return;
        }
        // The dialog stays up across the upload and the send. onError dismisses it, and send hands
        // it to its observer.
        prompDialog.showLoading("");
        if (images.isEmpty()) {
            send("");
            return;
        }
        OkHttpUtils.PostFormBuilder upload = OkHttpUtils.post().url(Config.do_uploads);
        // Each file goes under an indexed field in list order with its own file name. For example,
        // two picks become images[0] and images[1].
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            upload.addFile("images[" + i + "]", file.getName(), file);
        }
        upload.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                prompDialog.dismiss();
                ToastUtils.showShort("图片上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only a code of 200 goes on, and the data string is passed unchanged to send
                    // as the images value.
                    if (json.getInt("code") == 200) {
                        send(json.getString("data"));
                        return;
                    }
                } catch (Exception ignored) {
                }
                // Non-200 codes and unparsable replies reuse onError with a null call and
                // exception. They therefore dismiss the dialog and show the same upload-failed
                // toast.
                onError(null, null, id);
            }
        });
    }

    private void send(String images) {
        // Sends the current text even when screenshots carry the proof; images is an empty string
        // when nothing was uploaded.
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .submitOrder(bean.getOr_id(), Environment.getUserID(), proofEt.getText().toString(), images)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<String>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<String> response) {
                        if (response.isScuccess()) {
                            SuccessActivity.open("提交成功", "任务提交成功", "请等待发布者审核");
                            // Finishing after SuccessActivity opens means back does not return to
                            // this form.
                            finish();
                        }
                    }
                });
    }

    /**
     * A type of 0 shows the proof form, and any other value hides it. The bean travels in the
     * extras under "bean".
     */
    public static void open(int type, TaskDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("bean", bean);
        ActivityUtils.startActivity(bundle, DoWorkDetailActivity.class);
    }
}
