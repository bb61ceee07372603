// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the members this app calls; written from the app's callers.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
