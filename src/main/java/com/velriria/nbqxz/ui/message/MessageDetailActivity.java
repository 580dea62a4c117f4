/*
 * Displays one system message passed in the Intent and tells the server it has been read. onCreate
 * fills title, time and content from the MessageBean, then sends readMessage for the current user
 * and the message id. The reply is not used, so the page looks the same whether marking succeeds
 * or not.
 */
package com.velriria.nbqxz.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.MessageBean;
import com.velriria.nbqxz.net.AdminNetManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * One system message: title, time and content. Opening it marks it read on the server.
 */
public class MessageDetailActivity extends MultiStatusActivity {
    /**
     * Precondition: open() must have put it under "messageBean", because onCreate dereferences it
     * right away.
     */
    private MessageBean messageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "消息详情");
        messageBean = (MessageBean) getIntent().getExtras().getSerializable("messageBean");
        ((TextView) findViewById(R.id.titleTv)).setText(messageBean.getMes_title());
        ((TextView) findViewById(R.id.timeTv)).setText(messageBean.getMes_time());
        ((TextView) findViewById(R.id.contentTv)).setText(messageBean.getMes_content());
        RetrofitManager.getInstance().create(AdminNetManager.class)
                .readMessage(Environment.getUserID(), messageBean.getMes_id() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver2<CommonResonseBean<Object>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<Object> bean) {
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_message_detail;
    }

    public static void open(MessageBean messageBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageBean", messageBean);
        ActivityUtils.startActivity(bundle, MessageDetailActivity.class);
    }
}
