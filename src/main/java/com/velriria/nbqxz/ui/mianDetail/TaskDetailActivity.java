/*
 * Shows one task by id and lets the user sign up for it, follow or unfollow it, and report it.
 * onCreate sets up the views and calls loadData, which fetches the task for the current user and
 * hands it to show(). show() fills the texts, the example image grid, the steps view and the
 * follow label. follow() updates the button text from the server reply. signUp() opens
 * SignUpActivity and reloads the task, so the page reflects the new state.
 */
package com.velriria.nbqxz.ui.mianDetail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.me.ReportActivity;
import com.velriria.nbqxz.ui.task.ImageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.view.RecyclerViewImage1;

/**
 * Task detail: example images, steps, sign up, follow and report.
 */
public class TaskDetailActivity extends MultiStatusActivity {
    /**
     * Mode for showing a task to a user who may take it.
     */
    public static final int SHOWTASK = 1;

    /**
     * Read from the Intent in onCreate and reused by every request and by the report action.
     */
    private String taskId;
    /**
     * Owned by this activity and shared with imageAdapter, so show() edits it in place and
     * notifies the adapter rather than building a new one.
     */
    private final List<String> images = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Kept as a field because both show() and follow() rewrite its label.
     */
    private Button followBtn;

    @Override
    public int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "任务详情");
        taskId = getIntent().getStringExtra("taskId");
        titlebar.getRightTextView().setText("举报");
        // The title bar's report action passes this task's id to ReportActivity.
        titlebar.getRightTextView().setOnClickListener(v -> ReportActivity.open(taskId));
        RecyclerView imageRecycler = findViewById(R.id.imageRecycler);
        // Example images are laid out in three columns.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Turning off nested scrolling stops the grid from scrolling on its own inside a scrolling
        // parent; the steps view below gets the same setting.
        imageRecycler.setNestedScrollingEnabled(false);
        imageAdapter = new ImageAdapter(this, images);
        imageRecycler.setAdapter(imageAdapter);
        findViewById(R.id.stepsView).setNestedScrollingEnabled(false);
        followBtn = findViewById(R.id.followBtn);
        followBtn.setOnClickListener(v -> follow());
        findViewById(R.id.signUpBtn).setOnClickListener(v -> signUp());
        // Called last so that imageAdapter and followBtn exist before any reply can reach show().
        loadData();
    }

    /**
     * Each call asks RetrofitManager for the AdminNetManager service; the activity keeps no
     * reference to it.
     */
    private AdminNetManager net() {
        return RetrofitManager.getInstance().create(AdminNetManager.class);
    }

    private void loadData() {
        net().getTaskDetail(taskId, Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<TaskBean>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<TaskBean> response) {
                        if (response.isScuccess()) {
                            show(response.getData());
                        }
                    }
                });
    }

    private void show(TaskBean task) {
        // cate_pic is a relative path joined to basePicUrl.
        Glide.with(this).load(RetrofitManager.basePicUrl + task.getCate_pic()).into((ImageView) findViewById(R.id.cv));
        ((TextView) findViewById(R.id.titleTv)).setText(task.getTask_title());
        ((TextView) findViewById(R.id.infoTv)).setText(task.getCate_name() + "  " + task.getCenterString());
        ((TextView) findViewById(R.id.moneyTv)).setText("¥" + task.getTask_money());
        ((TextView) findViewById(R.id.descTv)).setText(task.getTask_content());
        // Clearing before adding lets a reload after sign-up replace the images instead of
        // appending a second copy.
        images.clear();
        images.addAll(task.getTask_images());
        imageAdapter.notifyDataSetChanged();
        ((RecyclerViewImage1) findViewById(R.id.stepsView)).setData(task.getStep_images(), task.getStep_texts());
        // Only an is_follow of 1 shows the followed label.
        followBtn.setText(task.getIs_follow() == 1 ? "已关注" : "关注");
    }

    private void follow() {
        // The reply's data decides the label: 1 shows followed and any other value shows follow,
        // so the page never flips the state on its own.
        net().follow(taskId, Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<Integer>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<Integer> response) {
                        if (response.isScuccess()) {
                            ToastUtils.showShort(response.getMsg());
                            followBtn.setText(response.getData() == 1 ? "已关注" : "关注");
                        }
                    }
                });
    }

    private void signUp() {
        // The loading dialog is shown before the request and is handed to the observer with it.
        prompDialog.showLoading("");
        net().signUp(taskId, Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<String>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<String> response) {
                        if (response.isScuccess()) {
                            ActivityUtils.startActivity(SignUpActivity.class);
                            // Reloads after success so this page, now under SignUpActivity, shows
                            // the updated task.
                            loadData();
                        }
                    }
                });
    }

    /**
     * Puts taskId, mode and orId into the extras; onCreate reads taskId from them.
     */
    public static void open(String taskId, int mode, String orId) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putInt("mode", mode);
        bundle.putString("orId", orId);
        ActivityUtils.startActivity(bundle, TaskDetailActivity.class);
    }
}
