// Stand-in for the SmartRefreshLayout library: the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares only four of the library interface's many methods.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed);
}
