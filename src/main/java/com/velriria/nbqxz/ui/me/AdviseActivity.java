/*
 * One screen handles two kinds of submission, and the optional "taskId" extra chooses between
 * them. The extra sets the title and is passed unchanged to advise, staying null for plain
 * feedback. submit rejects empty trimmed text with a toast, shows the loading dialog, and closes
 * the screen only when the response carries the success flag.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.net.AdminNetManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * Feedback text, or with a task id a complaint about that task.
 */
public class AdviseActivity extends MultiStatusActivity {
    /**
     * null when the screen was started through open() without an id.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("taskId");
        initTitleBarView(titlebar, taskId == null ? "意见反馈" : "申请投诉");
        EditText contentEt = findViewById(R.id.contentEt);
        // The text is read and trimmed when the button is clicked, not when the screen is created.
        findViewById(R.id.submitBtn).setOnClickListener(v -> submit(contentEt.getText().toString().trim()));
    }

    private void submit(String content) {
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // The loading dialog is shown before the request and passed to the observer below.
        prompDialog.showLoading("");
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .advise(Environment.getUserID(), content, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<String>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<String> response) {
                        // If the flag is false the screen stays open with the text still in place,
                        // so the user can submit again.
                        if (response.isScuccess()) {
                            ToastUtils.showShort(response.getMsg());
                            finish();
                        }
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_advise;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), AdviseActivity.class);
    }

    /**
     * The key "taskId" must match the one onCreate reads.
     */
    public static void open(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        ActivityUtils.startActivity(bundle, AdviseActivity.class);
    }
}
