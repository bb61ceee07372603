/*
 * A text view for a comment count that shows the number, or a fixed label when the count is zero
 * or below, and sets itself selected when the state is 1 so that selector resources can show the
 * commented look.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 评论按钮：显示评论数（0 时显示“评论”），自己评论过时为 selected 状态
 */
public class CommentTextView extends AppCompatTextView {

    public CommentTextView(Context context) {
        super(context);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFabulousNum(int num) {
        // Negative counts also show the label, the same as zero.
        setText(num > 0 ? String.valueOf(num) : "评论");
    }

    /**
     * @param state 1 评论过
     */
    public void setIsComment(int state) {
        setSelected(state == 1);
    }
}
