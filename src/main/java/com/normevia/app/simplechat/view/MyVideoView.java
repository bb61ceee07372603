/*
 * Video player view that reports long presses to one listener without taking over the player's
 * normal touch handling. Every touch goes to a GestureDetector first and then to the parent
 * player's dispatch, so the detector sees the whole gesture without consuming it. The long-press
 * callback fires the listener only when one is set and the view is long-clickable.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放器：在标准播放器上加长按回调（用于长按保存视频）
 */
public class MyVideoView extends StandardGSYVideoPlayer {
    private OnLongPressListener onLongPressListener;
    private GestureDetector gestureDetector;

    public MyVideoView(Context context) {
        super(context);
        init(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongPressListener != null && isLongClickable()) {
                    onLongPressListener.onLongPress();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's return value is ignored, so the player still receives every event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }

    public interface OnLongPressListener {
        void onLongPress();
    }
}
