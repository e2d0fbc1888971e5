// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): the old name of the served RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
