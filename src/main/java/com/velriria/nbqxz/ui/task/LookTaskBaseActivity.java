/*
 * Shows one task that failed review. The title comes from the TaskBean passed in the extras, and a
 * detail request then fills the reason title, the reason text and the review date. The title bar's
 * right text opens AdviseActivity for the task, and the detail button reopens the task in
 * PublishTaskActivity with "qt". All of these read the taskBean field.
 */
package com.velriria.nbqxz.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ActivityUtils;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.me.AdviseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

public class LookTaskBaseActivity extends MultiStatusActivity {
    @BindView(R.id.cv)
    CircleImageView cv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.renwushijian)
    TextView renwushijian;
    @BindView(R.id.wanchengshijian)
    TextView wanchengshijian;
    @BindView(R.id.sbdetail)
    SuperButton sbdetail;
    @BindView(R.id.weitongguoTitle)
    TextView weitongguoTitle;
    @BindView(R.id.weitongguocontent)
    TextView weitongguocontent;
    private TaskBean taskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initTitleBarView(titlebar, "未通过任务详情");
        titlebar.getRightTextView().setText("申请投诉");
        // The lambda reads taskBean only on tap, and by then the next line has set it.
        titlebar.getRightTextView().setOnClickListener(view -> AdviseActivity.open(taskBean.getTask_id()+""));
        // The extras must carry a "taskBean" parcelable, as open puts there; with no extras at
        // all, getParcelable is called on null and throws NullPointerException.
        taskBean = getIntent().getExtras().getParcelable("taskBean");
        titleTv.setText(taskBean.getTask_title());
        // INVISIBLE hides the text but keeps its space in the layout.
        renwushijian.setVisibility(View.INVISIBLE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        loadData();

    }

    /**
     * Callers pass the whole bean; it travels as a parcelable under "taskBean".
     */
    public static void open(TaskBean bean) {
        Bundle b = new Bundle();
        b.putParcelable("taskBean", bean);
        ActivityUtils.startActivity(b, LookTaskBaseActivity.class);

    }


    @Override
    public final int getContentView() {
        return R.layout.activity_look_task_base;
    }

    /**
     * Fetches the detail by task id and user id on the io scheduler and handles it on the main
     * thread. multipleStatusView is handed to the observer.
     */
    private void loadData() {
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .getTaskDetail(taskBean.getTask_id() + "", Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<TaskBean>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<TaskBean> response) {
                        // On failure nothing is set, and the three fields keep their layout text.
                        if (response.isScuccess()) {
                            TaskBean bean = response.getData();
                            weitongguoTitle.setText(bean.getCheck_title());
                            weitongguocontent.setText(bean.getCheck_content());
                            // check_time is in seconds; multiplying by 1000L gives the long
                            // milliseconds SimpleDateFormat needs. For example, 100 becomes
                            // 100000, and the result is shown as "审核时间:yyyy-MM-dd".
                            wanchengshijian.setText(String.format("审核时间:%s", new SimpleDateFormat("yyyy-MM-dd").format(bean.getCheck_time() * 1000L)));
                        }
                    }
                });
    }

    @OnClick(R.id.sbdetail)
    public void onViewClicked() {
        // Passes the loaded TaskBean, an empty string and "qt" to PublishTaskActivity.
        PublishTaskActivity.open(taskBean, "", "qt");

    }
}
