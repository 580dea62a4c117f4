/*
 * Base list screen. After the parent builds the layout, it looks up the list and refresh views and
 * gives the list a vertical linear layout and the subclass's adapter. It then registers itself for
 * pull-to-refresh and load-more and asks for a first refresh load. Being abstract, it leaves the
 * refresh and load-more callbacks to subclasses, along with getAdapeter and loadData.
 */
package org.mj.zippo.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.mj.zippo.R;

public abstract class RecyclerViewActivity extends MultiStatusActivity implements OnLoadmoreListener, OnRefreshListener {
    public LinearLayout myll;

    public FrameLayout headerLayout;

    protected RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here, after super.onCreate has inflated getContentView's layout and
        // before setup uses them.
        initView();
        initRecyclerView();
        // Passing true asks the subclass for a fresh first load once the list and listeners are in
        // place.
        loadData(true);

    }

    private void initView() {

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.smartRefreshLayout);

        headerLayout = findViewById(R.id.headerLayout);
        myll = findViewById(R.id.myll);
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getAdapeter());
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

    }
    @Override
    public int getContentView() {
        return R.layout.activity_newrecycle;
    }
    public abstract RecyclerView.Adapter getAdapeter();

    public abstract void loadData(boolean refresh);


}
