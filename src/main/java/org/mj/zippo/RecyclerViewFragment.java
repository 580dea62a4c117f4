/*
 * Gives subclasses a vertical list with pull-to-refresh and load-more already wired; they supply
 * the adapter and loadData. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView, after RxFragment has ended streams bound to the lifecycle.
 */
package org.mj.zippo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.mj.zippo.rxlife.RxFragment;

/**
 * Fragment twin of RecyclerViewActivity: a list inside a refresh layout inside a status view.
 * The adapter is asked for once; the first load runs with refresh true when the view is made,
 * a pull down reloads (true) and a pull up loads more (false).
 */
public abstract class RecyclerViewFragment extends RxFragment implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    protected MultipleStatusView multipleStatusView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain the three ids bound above, or binding fails.
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Asked for on every onCreateView, so a fragment whose view is rebuilt asks again;
        // returning the same adapter keeps its items.
        recyclerView.setAdapter(getAdapeter());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so loadData may already use recyclerView,
        // refreshLayout and multipleStatusView.
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super, which emits RxFragment's destroy event first, so bound streams stop
        // before the views are released.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadData(false);
    }

    public abstract RecyclerView.Adapter getAdapeter();

    /**
     * true reloads from the first page, false appends the next one.
     */
    public abstract void loadData(boolean refresh);
}
