package com.velriria.nbqxz.ui.me.chat;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * The user's IM conversations; the empty state when there are none.
 */
public class ChatListActivity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的聊天");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_chat_list;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), ChatListActivity.class);
    }
}
