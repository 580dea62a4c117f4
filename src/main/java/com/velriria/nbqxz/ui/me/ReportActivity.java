/*
 * Shows a report form for a task in one of two modes, chosen by the open() overload that was used.
 * With a task id, it loads the task header and the list of report reasons, lets the user tick one
 * reason and type a supplement, and sends both through report(). With a ReportBean, it shows an
 * existing report read-only: one ticked reason, the stored supplement in a disabled field, and the
 * submit view hidden. onCreate also fetches contact values into Environment for the title bar's
 * customer-service link. The adapter's checkbox listener and the submit handler share lastCheckBox
 * and issue_id.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import org.mj.zippo.common.MultiStatusActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.ReportBean;
import com.velriria.nbqxz.bean.ReportItemBean;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.ui.PhotoView1Activity;

public class ReportActivity extends MultiStatusActivity {

  @BindView(R.id.stv)
  SuperTextView stv;
  @BindView(R.id.sb)
  View sb;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.supplyEt)
  EditText supplyEt;

  /**
   * Created in initView(); loadData() writes into dataList and refreshes this adapter, so onCreate
   * runs initView() first.
   */
  private CommonAdapter<ReportItemBean> adapter;
  private ArrayList<ReportItemBean> dataList;
  /**
   * Set only by open(String); a non-empty value selects the editable mode in loadData().
   */
  private String taskId;
  /**
   * Non-null only when opened with open(ReportBean), which makes the form read-only.
   */
  private ReportBean reportBean;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTitleBarView(titlebar, "举报");
    TextView rightTextView = titlebar.getRightTextView();
    rightTextView.setTextColor(getColor1(R.color.black));
    rightTextView.setText("联系客服");
    // Opens an image at basePicUrl plus the stored WeChat value; that value is written by the
    // Config.QQPhone request below, so a tap made before that request returns uses whatever value
    // was stored earlier.
    rightTextView.setOnClickListener(view -> {
      PhotoView1Activity.open(RetrofitManager.basePicUrl+ Environment.getWX());
    });
    // Both open() overloads put a bundle, so getExtras() has a value in either mode; the
    // parcelable is null when the screen is opened by task id.
    reportBean = getIntent().getExtras().getParcelable("reportBean");
    taskId = getIntent().getStringExtra("taskid");
    ButterKnife.bind(this);
    initView();
    loadData();
    HashMap<String, String> map = new HashMap<>();
    // Posts with an empty parameter map. When the code is "200", the nested data JSON supplies the
    // sys_qq and weixin_address values stored in Environment; parse errors are only printed, and
    // fail does nothing.
    OKhttptils.post(this, Config.QQPhone, map, new OKhttptils.HttpCallBack() {
      @Override public void success(String jsonstr) {
        Log.d("###", "success登录: " + jsonstr);
        try {
          JSONObject jsonObject = new JSONObject(jsonstr);
          if (jsonObject.getString("code").equals("200")) {
            String contactData = jsonObject.getString("data");
            JSONObject contact = new JSONObject(contactData);
            Environment.putQQ(contact.getString("sys_qq"));
            Environment.putWX(contact.getString("weixin_address"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public void fail(String str) {
      }
    });
  }

  /**
   * The checkbox from the most recent change, unticked when another one changes so that at most
   * one reason stays ticked.
   */
  private CheckBox lastCheckBox;
  /**
   * Reason id sent on submit; null or empty means no reason is selected.
   */
  private String issue_id;

  public void loadData() {
    // An empty or null taskId selects the read-only branch below.
    if (!TextUtils.isEmpty(taskId)) {
      RetrofitManager.getInstance()
          .create(AdminNetManager.class)
          .getTaskDetail(taskId, Environment.getUserID())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new CommonObserver2<CommonResonseBean<TaskBean>>() {
            @Override public void onSuccess(
                CommonResonseBean<TaskBean> taskBeanCommonResonseBean) {
              // Only code 200 fills the header; any other code leaves it blank without a message.
              if (taskBeanCommonResonseBean.getCode() == 200) {
                TaskBean taskBean = taskBeanCommonResonseBean.getData();
                Glide.with(ReportActivity.this)
                    .load(RetrofitManager.basePicUrl + taskBean.getCate_pic())
                    .into(stv.getLeftIconIV());
                stv.setLeftString(taskBean.getTask_title());
                // The right side shows the amount at 22dp followed by a currency unit in the
                // default size.
                stv.setRightString(new SpanUtils().append(taskBean.getTask_money() + "").setFontSize(22,true).append("元").create());
              }
            }
          });
      // The reason list is requested independently of the task request above; its items are
      // appended to dataList, and the adapter then redraws them.
      RetrofitManager.getInstance()
          .create(AdminNetManager.class)
          .reportlist()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CommonObserver2<CommonResonseBean<List<ReportItemBean>>>() {
            @Override public void onSuccess(
                CommonResonseBean<List<ReportItemBean>> listCommonResonseBean) {
              if (listCommonResonseBean.isScuccess()) {
                List<ReportItemBean> data = listCommonResonseBean.getData();
                if (data != null) {
                  dataList.addAll(data);
                  adapter.notifyDataSetChanged();
                }
              }
            }
          });
    } else {
      if (reportBean != null) {
        ImageView image = stv.getLeftIconIV();
        Glide.with(this).load(RetrofitManager.basePicUrl + reportBean.getCate_pic()).into(image);
        stv.setLeftString(reportBean.getTask_title());
        stv.setRightString("¥"+reportBean.getTask_money());
        // In read-only mode the list holds a single item built from the report's stored title.
        dataList.add(new ReportItemBean(1,reportBean.getRe_title(),1,""));
        adapter.notifyDataSetChanged();
        supplyEt.setText(reportBean.getPort_supply());
        supplyEt.setEnabled(false);
        // INVISIBLE hides the submit view but keeps the space it takes in the layout.
        sb.setVisibility(View.INVISIBLE);
      }
    }
  }

  private void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setNestedScrollingEnabled(false);
    dataList = new ArrayList<>();
    adapter = new CommonAdapter<ReportItemBean>(this, R.layout.report_adapter, dataList) {
      @Override protected void convert(ViewHolder holder, final ReportItemBean item, int position) {
        holder.setText(R.id.checkbox, item.getRe_title());
        ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unticking the previous box runs this listener again for that box with b false,
                // which sets issue_id to ""; then the current call carries on. Trace: tick A, so
                // issue_id is A's id; tick B, so A is unticked, issue_id briefly becomes "", then
                // it becomes B's id and lastCheckBox becomes B.
                if (lastCheckBox != null) {
                  lastCheckBox.setChecked(false);
                }
                lastCheckBox = (CheckBox) compoundButton;
                // Unticking the selected box leaves issue_id empty, which the submit check
                // rejects.
                if (b) {
                  issue_id = item.getRe_id() + "";

                } else {
                  issue_id = "";
                }
              }
            });
        // Read-only mode ticks the item and disables it; ticking it also sets issue_id through the
        // listener set just above.
        if (reportBean!=null){
          ((CheckBox) holder.getView(R.id.checkbox)).setChecked(true);
          ((CheckBox) holder.getView(R.id.checkbox)).setEnabled(false);
        }
      }
    };
    recyclerView.setAdapter(adapter);
  }

  /**
   * Editable mode: the task id selects the branch in loadData() that loads the task and the list
   * of reasons.
   */
  public static void open(String taskid) {
    Bundle bundle = new Bundle();
    bundle.putString("taskid", taskid);
    ActivityUtils.startActivity(bundle, ReportActivity.class);
  }
  /**
   * Read-only mode: the Parcelable carries everything shown, so no task request is made.
   */
  public static void open(ReportBean reportBean) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("reportBean", reportBean);
    ActivityUtils.startActivity(bundle, ReportActivity.class);
  }

  @Override public int getContentView() {
    return R.layout.activity_report;
  }

  /**
   * A selected reason and a non-empty supplement are both required before the loading dialog
   * appears. The dialog is handed to the observer; on success the screen shows a toast and closes,
   * otherwise it shows the server's message.
   */
  @OnClick(R.id.sb) public void onViewClicked() {
    if (issue_id == null || issue_id.isEmpty()) {
      ToastUtils.showShort("请先选择条目");
      return;
    }
    if (supplyEt.getText().toString().isEmpty()) {
      ToastUtils.showShort("请填写举报理由");
      return;
    }
    prompDialog.showLoading("");
    RetrofitManager.getInstance()
        .create(AdminNetManager.class)
        .report(Environment.getUserID(), taskId, issue_id, supplyEt.getText().toString())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonObserver2<CommonResonseBean>(prompDialog) {
          @Override public void onSuccess(CommonResonseBean commonResonseBean) {
            if (commonResonseBean.isScuccess()) {
              ToastUtils.showShort("举报成功");
              finish();
            } else {
              ToastUtils.showShort(commonResonseBean.getMsg());
            }
          }
        });
  }
}
