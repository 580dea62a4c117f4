/*
 * Lists the current IM account's conversations by title, read once from JMessageClient when the
 * page is created. With no conversations the status view switches to empty. Rows have no click
 * handling, and the list does not refresh while the page is open.
 */
package com.velriria.nbqxz.ui.me.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * The user's IM conversations; the empty state when there are none.
 */
public class ChatListActivity extends MultiStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的聊天");
        List<Conversation> list = JMessageClient.getConversationList();
        // Returning early here means the RecyclerView is never configured when the list is empty.
        if (list.isEmpty()) {
            multipleStatusView.showEmpty();
            return;
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses Android's built-in single-text row layout, so each conversation is one line whose
        // text1 holds getTitle().
        recyclerView.setAdapter(new CommonAdapter<Conversation>(this, android.R.layout.simple_list_item_1, list) {
            @Override
            protected void convert(ViewHolder holder, Conversation conversation, int position) {
                holder.setText(android.R.id.text1, conversation.getTitle());
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_chat_list;
    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), ChatListActivity.class);
    }
}
