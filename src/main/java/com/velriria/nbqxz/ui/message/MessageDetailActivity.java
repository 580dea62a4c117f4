package com.velriria.nbqxz.ui.message;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.MessageBean;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * One system message: title, time and content.
 */
public class MessageDetailActivity extends MultiStatusActivity {
    private MessageBean messageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "消息详情");
        messageBean = (MessageBean) getIntent().getExtras().getSerializable("messageBean");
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
