/*
 * Vertical index strip that splits its content height into one equal slot per letter, draws each
 * letter centered in its slot, and maps touch y positions back to slots. A press or drag reports a
 * letter only when it enters a new slot; it then highlights that letter and shows it on the
 * optional overlay. Lifting or cancelling clears the highlight and hides the overlay. onDraw and
 * dispatchTouchEvent use the same slot arithmetic, which keeps touches aligned with what is drawn.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：按下或滑动到某个字母时回调该字母，并在 overlay 上显示它，松手后隐藏 overlay
 */
public class SideLetterBar extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#575B61");
    private static final int COLOR_SELECTED = Color.parseColor("#2D7CFD");

    private String[] letters = new String[0];
    /**
     * Index of the highlighted letter, or -1 when no finger is on the bar.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 索引字母
     */
    public void setContent(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        // Clears the highlight, because the old index may point at a different letter, or at none,
        // in the new array.
        choose = -1;
        invalidate();
    }

    /**
     * 显示当前字母的浮层
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? COLOR_SELECTED : COLOR_NORMAL);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            canvas.drawText(letters[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return super.dispatchTouchEvent(event);
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
        // Example: 260px of content and 26 letters give 10px slots, so y = 35 with 5px top padding
        // maps to index 3. The cast truncates toward zero, so a drag up to one slot above the
        // strip still maps to 0.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Comparing with choose means the listener fires once per slot entered, not on
                // every MOVE event.
                if (index >= 0 && index < letters.length && index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(letters[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
