/*
 * Callback interface with a single no-argument, no-result method.
 */
package com.sollemex.lottocalendar.commonclass;

public interface OnLoadMoreListener {
    void onLoadMore();
}
