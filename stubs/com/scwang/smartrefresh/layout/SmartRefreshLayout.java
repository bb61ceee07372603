// Stand-in for SmartRefreshLayout 1.x: only the members this app calls; written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Wraps one content view. Pulling the content down past the header height (content at its top)
 * starts a refresh, pulling it up past the footer height (content at its end) starts a load-more;
 * with auto load-more on, scrolling the content to its end starts a load-more too. The listener is
 * called, and the header/footer stays shown until finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int indicatorHeight;
    private final TextView header;
    private final TextView footer;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = STATE_NONE;
    private int offset;
    private boolean dragging;
    private float downY;
    private float startY;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        // Header and footer are plain grey text views that the app cannot replace. The library's
        // classic header and footer also show an arrow and a progress image, and can be swapped
        // for custom ones.
        header = createIndicator(context);
        footer = createIndicator(context);
        addView(header);
        addView(footer);
    }

    private static TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xFF666666);
        return view;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    /** Shows the header and calls the refresh listener (posted to the main looper). */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        setState(STATE_REFRESHING);
        moveTo(indicatorHeight);
        handler.post(() -> {
            if (state == STATE_REFRESHING) {
                notifyRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            setState(STATE_NONE);
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            setState(STATE_NONE);
            moveTo(0);
        }
        return this;
    }

    private void startRefresh() {
        setState(STATE_REFRESHING);
        moveTo(indicatorHeight);
        notifyRefresh();
    }

    private void startLoadMore() {
        setState(STATE_LOADING);
        moveTo(-indicatorHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            handler.postDelayed(this::finishLoadMore, 2000);
        }
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            handler.postDelayed(this::finishRefresh, 3000);
        }
    }

    private void setState(int newState) {
        state = newState;
        updateIndicators();
    }

    /**
     * Each offset change is applied at once by translating the content, header and footer. The
     * library animates the header and footer opening and closing, so here they jump.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset);
        footer.setTranslationY(offset);
        updateIndicators();
    }

    private void updateIndicators() {
        switch (state) {
            case STATE_PULL_DOWN:
                header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉可以刷新");
                break;
            case STATE_REFRESHING:
                header.setText("正在刷新...");
                break;
            case STATE_PULL_UP:
                footer.setText(-offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
                break;
            case STATE_LOADING:
                footer.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    // ---- content ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a pull may start: the content or the first scrollable view inside it. */
    private View getScrollTarget() {
        View content = getContent();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean canContentScroll(int direction) {
        View target = getScrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    private void checkAutoLoadMore() {
        if (state != STATE_NONE || dragging || !enableLoadMore || !enableAutoLoadMore) {
            return;
        }
        View target = getScrollTarget();
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Pulls are found only by watching every touch here and cancelling the child's gesture
        // once a pull starts. The library also takes pulls through nested scrolling, which this
        // stub does not implement.
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float y = e.getY();
            if (!dragging && state == STATE_NONE) {
                float dy = y - downY;
                if (dy > touchSlop && enableRefresh && !canContentScroll(-1)) {
                    dragging = true;
                    setState(STATE_PULL_DOWN);
                } else if (dy < -touchSlop && enableLoadMore && !canContentScroll(1)) {
                    dragging = true;
                    setState(STATE_PULL_UP);
                }
                if (dragging) {
                    startY = y;
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
            }
            if (dragging) {
                // The pull follows half the finger travel, linearly and with no limit. The library
                // damps the pull more strongly the further it goes.
                int distance = (int) ((y - startY) / 2);
                moveTo(state == STATE_PULL_DOWN ? Math.max(0, distance) : Math.min(0, distance));
                return true;
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            if (state == STATE_PULL_DOWN && offset >= indicatorHeight) {
                startRefresh();
            } else if (state == STATE_PULL_UP && -offset >= indicatorHeight) {
                startLoadMore();
            } else {
                setState(STATE_NONE);
                moveTo(0);
            }
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    // ---- layout ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int indicatorWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(indicatorWidthSpec, indicatorHeightSpec);
        footer.measure(indicatorWidthSpec, indicatorHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, getPaddingTop() - indicatorHeight, width, getPaddingTop());
        footer.layout(0, height - getPaddingBottom(), width, height - getPaddingBottom() + indicatorHeight);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
