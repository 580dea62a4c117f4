// Stand-in for the SmartRefreshLayout library: a container around one scrolling child; pulling past its top starts a refresh, past its end a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps the enable flags and the two listeners. A refresh or load-more starts from a pull gesture
 * or from autoRefresh()/autoLoadmore(), only when enabled and not already running, and lasts until
 * the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private final int touchSlop;
    private float downY;
    /** 1 while pulling down at the top, -1 while pulling up at the end, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /** Starts a refresh now; false when refresh is disabled or a refresh or load-more is running. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        // The library first animates its header into view and calls onRefresh once it shows; this
        // calls the listener at once, before autoRefresh returns, so a listener that calls
        // finishRefresh() straight away ends the refresh inside this call.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more now; false when load-more is disabled or a refresh or load-more is running. */
    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) return false;
        loading = true;
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only clears the flag: this layout never adds a header or footer view, whereas the
        // library lays out a header and animates it closed when the refresh finishes.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(this::finishLoadmore, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Notes a pull past the child's top or end; released more than 60dp away, it starts the refresh or load-more. */
    private void track(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0 && dy > touchSlop && enableRefresh && (child == null || !child.canScrollVertically(-1))) {
                    pulling = 1;
                } else if (pulling == 0 && dy < -touchSlop && enableLoadmore && (child == null || !child.canScrollVertically(1))) {
                    pulling = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling != 0 && Math.abs(dy) > 60 * getResources().getDisplayMetrics().density) {
                    if (pulling > 0) autoRefresh(); else autoLoadmore();
                }
                pulling = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                break;
        }
    }
}
