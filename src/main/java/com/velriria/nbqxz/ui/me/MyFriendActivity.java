/*
 * Lists the users returned by myFriends for the "userId" extra, with a single request made in
 * onCreate. The results are appended to friends and shown once. Both a failed flag and an empty
 * success lead to the empty view.
 */
package com.velriria.nbqxz.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.UserBean;
import com.velriria.nbqxz.net.N;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.common.MultiStatusActivity;
import org.mj.zippo.oberver.CommonObserver2;

/**
 * The users invited by userId; the empty state when there are none.
 */
public class MyFriendActivity extends MultiStatusActivity {
    /**
     * Backs the adapter built in onCreate. It is only ever added to, because the request runs once
     * per activity instance.
     */
    private final List<UserBean> friends = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "我的好友");
        RecyclerView recycler = findViewById(R.id.friendRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<UserBean> adapter = new CommonAdapter<UserBean>(this, R.layout.item_friend, friends) {
            @Override
            protected void convert(ViewHolder holder, UserBean user, int position) {
                holder.setText(R.id.nameTv, user.getUsername());
                holder.setText(R.id.phoneTv, user.getPhone());
            }
        };
        recycler.setAdapter(adapter);
        // The id comes from the extra that open(userId) puts in. If the activity is started
        // another way, the value passed is null.
        N.net().myFriends(getIntent().getStringExtra("userId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver2<CommonResonseBean<List<UserBean>>>(multipleStatusView) {
                    @Override
                    public void onSuccess(CommonResonseBean<List<UserBean>> bean) {
                        // The && short-circuits, so getData() is only read when the flag says
                        // success. An empty list counts the same as a failure.
                        if (bean.isScuccess() && !bean.getData().isEmpty()) {
                            // Added without clearing first, which works only because this is the
                            // single load for this activity instance.
                            friends.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            multipleStatusView.showEmpty();
                        }
                    }
                });
    }

    public static void open(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        ActivityUtils.startActivity(bundle, MyFriendActivity.class);
    }
}
