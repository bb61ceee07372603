/*
 * Draws a row of equal-width text segments inside one rounded outline, fills the selected segment,
 * and reports taps. setTexts replaces the labels and keeps selectedIndex in range, and onMeasure
 * sizes every segment to the widest label. onDraw and onTouchEvent split the content width evenly
 * by the label count, so a tap maps to the segment drawn under it. The listener is called on every
 * finished tap, even when the tapped segment was already selected.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 分段选择控件：几段文字并排，选中的一段高亮；点击切换时回调新的下标
 */
public class SegmentControlView extends View {
    /**
     * One color serves the outline, the selected fill, the dividers and the unselected text;
     * selected text is drawn white on top of it.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#2D7CFD");

    private String[] texts = new String[0];
    private int selectedIndex;
    private OnSegmentChangedListener onSegmentChangedListener;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Corner radius of 4dp, used by both the outer outline and the selected fill.
     */
    private final float radius;

    public SegmentControlView(Context context) {
        this(context, null);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(COLOR_SELECTED);
        fillPaint.setColor(COLOR_SELECTED);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTexts(String[] texts) {
        // Null becomes an empty array, so onDraw then draws nothing and onTouchEvent ignores
        // touches.
        this.texts = texts == null ? new String[0] : texts;
        // Falls back to the first segment when the old index no longer exists, for example index 3
        // after switching to two labels.
        if (selectedIndex >= this.texts.length) {
            selectedIndex = 0;
        }
        // The measured width depends on the labels, so both a new layout pass and a redraw are
        // needed.
        requestLayout();
        invalidate();
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener onSegmentChangedListener) {
        this.onSegmentChangedListener = onSegmentChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        float textWidth = 0;
        for (String text : texts) {
            textWidth = Math.max(textWidth, textPaint.measureText(text));
        }
        // Each segment gets the widest label plus 24dp. With labels up to 56px at density 2, three
        // segments need (56 + 48) × 3 = 312px plus padding.
        int width = (int) ((textWidth + 24 * density) * texts.length) + getPaddingLeft() + getPaddingRight();
        int height = (int) (30 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (texts.length == 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float segment = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) texts.length;
        float bottom = getHeight() - getPaddingBottom();
        // Insetting by half the stroke width keeps the outline's stroke inside the view instead of
        // letting it be cut off at the edges.
        float half = framePaint.getStrokeWidth() / 2;
        rect.set(left + half, top + half, getWidth() - getPaddingRight() - half, bottom - half);
        canvas.drawRoundRect(rect, radius, radius, framePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so the text sits vertically centered
        // between top and bottom.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < texts.length; i++) {
            float start = left + segment * i;
            if (i == selectedIndex) {
                rect.set(start + half, top + half, start + segment - half, bottom - half);
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(COLOR_SELECTED);
            }
            if (i > 0) {
                canvas.drawLine(start, top, start, bottom, framePaint);
            }
            canvas.drawText(texts[i], start + segment / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (texts.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float segment = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) texts.length;
            // Example: 300px of content and three segments give 100px each, so a tap at x = 250
            // with no padding maps to index 2. The clamp below handles taps in the padding or past
            // the last edge.
            int index = (int) ((event.getX() - getPaddingLeft()) / segment);
            index = Math.max(0, Math.min(texts.length - 1, index));
            if (index != selectedIndex) {
                selectedIndex = index;
                invalidate();
            }
            if (onSegmentChangedListener != null) {
                onSegmentChangedListener.onSegmentChanged(index);
            }
        }
        // Claims the gesture from ACTION_DOWN on, since returning false there would keep ACTION_UP
        // from arriving.
        return true;
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int newSelectedIndex);
    }
}
