/*
 * ViewGroup that shows up to gridRow × gridColumn image views in a grid whose cell and total sizes
 * come from AutoGridHelper. setAdapter creates one ImageView per item and asks the adapter to load
 * each image. onMeasure passes the child count and available width to the helper and keeps the
 * result, and onLayout places each child from that stored result. onLayout therefore depends on
 * onMeasure having run for the current children.
 */
package com.telrirex.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrirex.grid.adapter.SimpleAutoGridAdapter;
import com.telrirex.grid.model.AutoGridHelper;
import com.telrirex.grid.model.AutoGridParamBean;
import com.telrirex.grid.model.AutoGridResultBean;

/**
 * 九宫格图片布局：按图片个数自动排列（最多 3 行 3 列），只有一张图时按宽高比例显示
 */
public class AutoGridView extends ViewGroup {
    private int gridColumn = 3;
    private int gridRow = 3;
    /**
     * Used as both the horizontal and the vertical gap between cells; it is 4dp.
     */
    private float gridSpace;
    /**
     * Passed to the helper as the arrangement mode; this class never changes it.
     */
    private int gridType = 0;
    /**
     * Single-image width and height ratios, both relative to the available width; their setters
     * request a new layout.
     */
    private float gridOneWpercent = 0.5f;
    private float gridOneHpercent = 0.5f;

    private final AutoGridHelper helper = new AutoGridHelper();
    private AutoGridResultBean resultBean;
    private SimpleAutoGridAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public AutoGridView(Context context) {
        this(context, null);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setGridOneWpercent(float gridOneWpercent) {
        this.gridOneWpercent = gridOneWpercent;
        requestLayout();
    }

    public void setGridOneHpercent(float gridOneHpercent) {
        this.gridOneHpercent = gridOneHpercent;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 按适配器重建子View（最多 行数×列数 个）
     */
    public void setAdapter(SimpleAutoGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Items beyond the grid's capacity are dropped; with 3 × 3, a list of 12 gives 9 views.
        int count = Math.min(adapter.getCount(), gridColumn * gridRow);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Copied to a final local so that each click listener reports its own index.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            });
            addView(imageView);
            // The load width passed is the screen width in pixels, not this view's width.
            adapter.displayImage(i, imageView, getResources().getDisplayMetrics().widthPixels);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // With no children, or no room left after padding, the result is cleared, so onLayout
        // places nothing and the size falls back to the padding.
        if (count == 0 || maxWidth <= 0) {
            resultBean = null;
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        // Passes -1 as the item height, which the parameter class documents as meaning the same as
        // the width.
        resultBean = helper.calculateSize(new AutoGridParamBean(count, gridColumn, gridRow, gridSpace, gridSpace,
                maxWidth, -1, gridType, gridOneWpercent, gridOneHpercent));
        // Every child gets the same exact size from the result, truncated to whole pixels.
        int childWidth = MeasureSpec.makeMeasureSpec((int) resultBean.getItemWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec((int) resultBean.getItemHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        // Uses the result size directly rather than resolveSize, so the parent's specs do not
        // limit it.
        setMeasuredDimension((int) resultBean.getResultWidth() + getPaddingLeft() + getPaddingRight(),
                (int) resultBean.getResultHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (resultBean == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int[] position = helper.findPosition(resultBean, i);
            // Index 1 of the position is used as the column and index 0 as the row. Example: row
            // 1, column 2 with 100px cells and 8px gaps lands at left 216 and top 108 inside the
            // padding.
            int left = getPaddingLeft() + (int) (position[1] * (resultBean.getItemWidth() + gridSpace));
            int top = getPaddingTop() + (int) (position[0] * (resultBean.getItemHeight() + gridSpace));
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
