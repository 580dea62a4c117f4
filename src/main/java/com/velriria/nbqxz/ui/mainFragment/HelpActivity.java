/*
 * Shows the help screen: a hot-question list and a question-category list, each filled once by its
 * own request in loadData, plus a line of text that leads to online support. Each list is an
 * ArrayList paired with an adapter built in onCreate. The network callbacks append to the list and
 * notify its adapter, so the adapter must exist before loadData runs. Tapping the support text
 * fetches contact settings, caches them in Environment, and opens the picture named by the
 * weixin_address value. If the request or the parsing fails, it opens the last cached picture
 * instead.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velriria.nbqxz.BsActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.b.QuestionTypeBean;
import com.velriria.nbqxz.bean.QuestionBean;
import com.velriria.nbqxz.net.AdminNetManager;
import com.velriria.nbqxz.ui.adapter.QuestionAdatper;
import com.velriria.nbqxz.ui.adapter.QuestionTypeAdatper;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.ui.PhotoView1Activity;
import org.mj.zippo.utils.QQUtils;

public class HelpActivity extends BsActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.hotQuestion)
    RecyclerView hotQuestion;
    @BindView(R.id.questionType)
    RecyclerView questionType;
    @BindView(R.id.onlinAnser)
    TextView onlinAnser;

    private ArrayList<QuestionBean> hotDataList;
    private QuestionAdatper hotAdapter;

    private ArrayList<QuestionTypeBean> questionDataList;
    private QuestionTypeAdatper questionAdatper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initTitleBarView(titlebar, "教程帮助");
        hotQuestion.setLayoutManager(new LinearLayoutManager(this));
        hotDataList = new ArrayList<>();
        hotAdapter = new QuestionAdatper(this, hotDataList);
        hotQuestion.setAdapter(hotAdapter);

        questionType.setLayoutManager(new LinearLayoutManager(this));
        questionDataList = new ArrayList<>();
        questionAdatper = new QuestionTypeAdatper(this, questionDataList);
        questionType.setAdapter(questionAdatper);

        // This runs after both adapters are attached, because the success callbacks write into
        // hotDataList and questionDataList and then notify those adapters.
        loadData();


        //构建SpannableStringBuilder
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("更多问题,请联系").append("在线客服").setForegroundColor(getResources().getColor(R.color.blue_text))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ToastUtils.showShort("在线客服");
                    }
                }).create();
        onlinAnser.setText(spannableStringBuilder);
        onlinAnser.setOnClickListener(v ->{
            // When no QQ client is installed, the tap does nothing at all.
            if(QQUtils.isQQClientAvailable(this)){
                HashMap<String, String> map = new HashMap<>();
                // The request is sent with an empty parameter map.
                OKhttptils.post(this, Config.QQPhone, map, new OKhttptils.HttpCallBack() {
                    @Override
                    public void success(String response) {

                        Log.d("###", "success登录: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The data field arrives as a JSON string, so it is read as text and
                            // parsed a second time. A missing sys_qq, service_phone or
                            // weixin_address key throws JSONException and lands in the catch.
                            String dataJson = jsonObject.getString("data");
                            JSONObject dataObj = new JSONObject(dataJson);
                            String sys_qq = dataObj.getString("sys_qq");
                            String service_phone = dataObj.getString("service_phone");
                            Environment.putQQ(sys_qq);
                            Environment.putPhone(service_phone);
                            Environment.putWX(dataObj.getString("weixin_address"));

                            // The picture address is the base picture URL followed by the stored
                            // weixin_address value; for example, a stored "a.png" gives basePicUrl
                            // + "a.png".
                            openPhoto(RetrofitManager.basePicUrl+Environment.getWX());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse error, whatever value Environment held before is used, so
                            // the viewer still opens.
                            openPhoto(RetrofitManager.basePicUrl+Environment.getWX());

                        }

                    }

                    @Override
                    public void fail(String message) {
                        openPhoto(RetrofitManager.basePicUrl+Environment.getWX());

                    }


                });
            }
        });
    }

    /**
     * Opens the given picture URL in PhotoView1Activity.
     */
    final void openPhoto(String url){
        PhotoView1Activity.open(url);
    }

    /**
     * Fires the two requests independently; neither waits for the other, and the results may
     * arrive in either order. A response whose success flag is false leaves its list unchanged.
     */
    private void loadData() {
        RetrofitManager.getInstance()
                .create(AdminNetManager.class)
                .help(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<List<QuestionBean>>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<List<QuestionBean>> body) {
                        if (body.isScuccess()) {
                            List<QuestionBean> list = body.getData();
                            // A null data payload is treated as an empty list, so the adapter is
                            // still notified but no rows are added.
                            hotDataList.addAll(list == null ? Collections.emptyList() : list);
                            hotAdapter.notifyDataSetChanged();
                        }
                    }
                });

        RetrofitManager.getInstance()
                .create(AdminNetManager.class)
                .problem_cate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<List<QuestionTypeBean>>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<List<QuestionTypeBean>> body) {
                        if (body.isScuccess()) {
                            List<QuestionTypeBean> list = body.getData();
                            questionDataList.addAll(list == null ? Collections.EMPTY_LIST : list);
                            questionAdatper.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Starts the activity with an empty Bundle, since it needs no arguments.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), HelpActivity.class);
    }
}
