/*
 * Output of one grid calculation, set once in the constructor and read back through getters.
 * AutoGridView measures each child to itemWidth × itemHeight and takes resultWidth and
 * resultHeight plus padding as its own size. It also steps each cell by the item size plus the
 * spacing.
 */
package com.telrirex.grid.model;

/**
 * 自动排序布局计算结果：行列数、子View宽高和整体宽高
 */
public class AutoGridResultBean {
    private int childRows;
    private int childColumns;
    private float itemWidth;
    private float itemHeight;
    private float resultWidth;
    private float resultHeight;

    public AutoGridResultBean(int childRows, int childColumns, float itemWidth, float itemHeight,
                              float resultWidth, float resultHeight) {
        this.childRows = childRows;
        this.childColumns = childColumns;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.resultWidth = resultWidth;
        this.resultHeight = resultHeight;
    }

    public int getChildRows() {
        return childRows;
    }

    public int getChildColumns() {
        return childColumns;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public float getResultWidth() {
        return resultWidth;
    }

    public float getResultHeight() {
        return resultHeight;
    }
}
