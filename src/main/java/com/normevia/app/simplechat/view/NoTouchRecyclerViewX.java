/*
 * RecyclerView used only for display. It intercepts every touch so its children never receive one,
 * then declines the touch itself, so the event travels back up to the enclosing item.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不处理触摸的 RecyclerView：只用来展示，点击和长按交给外层条目
 */
public class NoTouchRecyclerViewX extends RecyclerView {

    public NoTouchRecyclerViewX(Context context) {
        super(context);
    }

    public NoTouchRecyclerViewX(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerViewX(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because the list's own onTouchEvent also declines the events, the list cannot be scrolled by
     * finger either.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 拦截下来，子View收不到触摸
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // 不消费，触摸回到外层条目
        return false;
    }
}
