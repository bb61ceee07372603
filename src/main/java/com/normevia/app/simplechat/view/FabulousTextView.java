/*
 * A text view for a like count that shows the number, or a fixed label when the count is zero or
 * below, and sets itself selected when the state is 1 so that selector resources can show the
 * liked look.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 点赞按钮：显示点赞数（0 时显示“赞”），自己已点赞时为 selected 状态
 */
public class FabulousTextView extends AppCompatTextView {

    public FabulousTextView(Context context) {
        super(context);
    }

    public FabulousTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FabulousTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFabulousNum(int num) {
        // Negative counts also show the label, the same as zero.
        setText(num > 0 ? String.valueOf(num) : "赞");
    }

    /**
     * @param state 1 已点赞
     */
    public void setIsFabulous(int state) {
        setSelected(state == 1);
    }
}
