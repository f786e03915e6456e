// Stand-in for SmartRefreshLayout's RefreshLayout: what a load-more listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishLoadMore(boolean success);
}
