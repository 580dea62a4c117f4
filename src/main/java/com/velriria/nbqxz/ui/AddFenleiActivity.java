/*
 * Fills a four-column grid with the categories returned by Config.type_list and lets
 * IndexCategoryAdapter handle taps. The adapter is attached to the empty list first. The POST
 * callback later adds the categories to that same list and notifies the adapter, so rows appear
 * only once the request returns.
 */
package com.velriria.nbqxz.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.LvBean;
import com.velriria.nbqxz.gson.factory.GsonFactory;
import com.velriria.nbqxz.ui.mainFragment.IndexCategoryAdapter;
import com.velriria.nbqxz.url.Config;
import com.velriria.nbqxz.url.OKhttptils;
import com.velriria.nbqxz.url.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.common.MultiStatusActivity;

/**
 * Category picker. Started with the extra "type": "fb" publishes in the picked category, "xg"
 * returns it to PublishTaskActivity (result 101).
 */
public class AddFenleiActivity extends MultiStatusActivity {
    /**
     * Owned here but read by the adapter, so it must be changed in place and followed by a notify
     * call.
     */
    private final List<LvBean.ResultBean.TypeListBean> categories = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_add_fenlei;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBarView(titlebar, "选择分类");
        RecyclerView recycler = findViewById(R.id.categoryRecycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        // A missing "type" extra reaches the adapter as null.
        IndexCategoryAdapter adapter = new IndexCategoryAdapter(this, categories, "1", getIntent().getStringExtra("type"), this);
        recycler.setAdapter(adapter);
        OKhttptils.post1(this, Config.type_list, null, new OKhttptils.HttpCallBack() {
            @Override
            public void success(String body) {
                LvBean bean = GsonFactory.create().fromJson(body, LvBean.class);
                // A reply with no result leaves the grid empty and shows nothing; only a transport
                // failure shows a toast.
                if (bean.getResult() != null) {
                    categories.addAll(bean.getResult().getType_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.show(AddFenleiActivity.this, msg);
            }
        });
    }
}
