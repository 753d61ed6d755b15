// Stand-in for SmartRefreshLayout 1.x (not the real library): the refresh-layout interface handed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
