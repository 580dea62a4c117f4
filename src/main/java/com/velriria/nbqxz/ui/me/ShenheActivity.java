/*
 * Shows one submitted task order for review and sends the reviewer's verdict. open puts the order
 * id into the launch extras. onCreate reads it, binds the views and calls loadData, which fetches
 * the order and fills in the completer, the completion date, the images and the text. The pass and
 * reject buttons share onViewClicked, which posts the order id, the typed rejection text and a
 * verdict code. orderId is the only state shared by loading and submitting.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.SubRewardBean;
import com.velriria.nbqxz.net.AdminNetManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.view.RecyclerViewImage;

public class ShenheActivity extends MultiStatusActivity {

    @BindView(R.id.cv)
    CircleImageView cv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.renwushijian)
    TextView renwushijian;
    @BindView(R.id.wanchengshijian)
    TextView wanchengshijian;
    @BindView(R.id.tips)
    SuperButton tips;
    @BindView(R.id.recyclerviewImage)
    RecyclerViewImage recyclerviewImage;
    @BindView(R.id.conentTv)
    TextView conentTv;
    @BindView(R.id.passSB)
    SuperButton passSB;
    @BindView(R.id.noSB)
    SuperButton noSB;
    @BindView(R.id.noPassContent)
    EditText noPassContent;
    /**
     * Read once in onCreate and reused by both the detail request and the verdict request.
     */
    private String orderId;

    @Override
    public int getContentView() {
        return R.layout.activity_shenhe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "审核任务");
        // The activity must be started with extras holding orderId, as open does. Binding comes
        // before loadData so the views exist when the reply fills them.
        orderId = getIntent().getExtras().getString("orderId");
        ButterKnife.bind(this);
        loadData();
    }

    private void loadData() {
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .subrewarddetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<SubRewardBean>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<SubRewardBean> response) {
                        if (response.getCode() == 200) {
                            SubRewardBean bean = response.getData();
                            SubRewardBean.TaskUidBean taskUidBean = bean.getTask_uid();
                            if (taskUidBean == null) {
                                // A missing task_uid is replaced by an empty bean so the getters
                                // below still have an object to run on.
                                taskUidBean = new SubRewardBean.TaskUidBean();
                            }
                            renwushijian.setText(String.format("完成人: %s (%s)", taskUidBean.getUsername(), taskUidBean.getUser_code()));
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                            // order_time is in seconds and SimpleDateFormat expects milliseconds,
                            // so it is multiplied by 1000. The L suffix makes the product a long.
                            wanchengshijian.setText(String.format("完成时间:%s", format1.format(bean.getOrder_time() * 1000L)));
                            String order_images = bean.getOrder_images();
                            if (!TextUtils.isEmpty(order_images)) {
                                // A comma-separated list of relative paths becomes absolute URLs:
                                // "a.jpg,b.jpg" turns into baseUrl+"a.jpg" and baseUrl+"b.jpg". An
                                // empty or null value leaves the image list unset.
                                String[] images = order_images.split(",");
                                ArrayList<String> url = new ArrayList<>();
                                for (int i = 0; i < images.length; i++) {
                                    url.add(RetrofitManager.baseUrl + images[i]);
                                }
                                recyclerviewImage.setData(url);
                            }
                            conentTv.setText(bean.getOrder_content());
                        }
                    }
                });
    }

    /**
     * The "orderId" key must match the one onCreate reads.
     */
    public static void open(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        ActivityUtils.startActivity(bundle, ShenheActivity.class);
    }

    @OnClick({R.id.passSB, R.id.noSB})
    public void onViewClicked(View view) {
        // The verdict code sent to the server is "1" for passSB and "2" for noSB.
        String is_admin_check = null;
        switch (view.getId()) {
            case R.id.passSB:
                is_admin_check = "1";
                break;
            case R.id.noSB:
                is_admin_check = "2";
                break;
            default:
                break;
        }
        prompDialog.showLoading("");
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .checkOrder(orderId, noPassContent.getText().toString(), is_admin_check)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<String>>(prompDialog) {
                    @Override
                    public void onSuccess(CommonResonseBean<String> response) {
                        // On 200 the screen shows a toast and closes. Any other code shows the
                        // server's message and leaves the screen open, so the reviewer can submit
                        // again.
                        if (response.getCode() == 200) {
                            ToastUtils.showShort("提交成功");
                            ShenheActivity.this.finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
    }
}
