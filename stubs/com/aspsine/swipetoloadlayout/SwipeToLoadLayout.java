// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the members this app calls; written from the app's callers.
// A FrameLayout around the list child (id swipe_target). When the user drags upward while the list cannot scroll
// further down, it enters the loading-more state and calls the OnLoadMoreListener; setLoadingMore(false) ends it.
// An optional child with id swipe_load_more_footer is shown at the bottom while loading; swipe_refresh_header is
// kept hidden (the app uses no refresh).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private View target;
    private View footer;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findChild("swipe_target");
        if (target == null && getChildCount() > 0) target = getChildAt(0);
        View header = findChild("swipe_refresh_header");
        if (header != null) header.setVisibility(GONE);
        footer = findChild("swipe_load_more_footer");
        if (footer != null) {
            ((LayoutParams) footer.getLayoutParams()).gravity = Gravity.BOTTOM;
            footer.setVisibility(GONE);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) return;
        this.loadingMore = loadingMore;
        if (footer != null) footer.setVisibility(loadingMore ? VISIBLE : GONE);
        if (loadingMore && onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (loadMoreEnabled && !loadingMore && downY - ev.getY() > touchSlop
                        && target != null && !target.canScrollVertically(1)) {
                    setLoadingMore(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
