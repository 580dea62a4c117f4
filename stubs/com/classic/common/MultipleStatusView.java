// Stand-in for the MultipleStatusView library (com.classic.common): a FrameLayout showing its content, an empty view or a no-network view.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Every child added to it is content. The empty and no-network views are made in code the first
 * time they are shown; showing one status hides everything else. Content shows at first.
 */
public class MultipleStatusView extends FrameLayout {
    private TextView emptyView;
    private TextView noNetworkView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = statusView("暂无数据");
        show(emptyView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) noNetworkView = statusView("网络异常");
        show(noNetworkView);
    }

    private TextView statusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows only the given status view, or with null only the content children. */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == emptyView || child == noNetworkView;
            child.setVisibility((status == null ? !isStatus : child == status) ? VISIBLE : GONE);
        }
    }
}
