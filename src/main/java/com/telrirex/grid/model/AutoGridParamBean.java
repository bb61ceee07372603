/*
 * Inputs for one grid size calculation, each set once in the constructor, with no setters, and
 * read back through getters. AutoGridView builds a new one on each measure pass from its child
 * count, row and column limits, spacing, available width and single-item ratios.
 */
package com.telrirex.grid.model;

/**
 * 自动排序布局参数
 */
public class AutoGridParamBean {
    private int itemCount; //子View个数
    private int gridColumn; //最大列数
    private int gridRow; //最大行数
    private float gridHspace; //水平间距
    private float gridVspqce; //垂直间距
    private float maxWidth; //可用宽度
    private float gridHeight; //子View高度，-1 时与宽度相同
    private int gridType; //排列方式：0 按个数自动排列，其他按列数依次排列
    private float gridOneWper; //只有一个子View时宽度占 maxWidth 的比例
    private float gridOneHper; //只有一个子View时高度占 maxWidth 的比例

    /**
     * Arguments follow the field order; AutoGridView passes the same spacing for both gaps and -1
     * for the height.
     */
    public AutoGridParamBean(int itemCount, int gridColumn, int gridRow, float gridHspace, float gridVspqce,
                             float maxWidth, float gridHeight, int gridType, float gridOneWper, float gridOneHper) {
        this.itemCount = itemCount;
        this.gridColumn = gridColumn;
        this.gridRow = gridRow;
        this.gridHspace = gridHspace;
        this.gridVspqce = gridVspqce;
        this.maxWidth = maxWidth;
        this.gridHeight = gridHeight;
        this.gridType = gridType;
        this.gridOneWper = gridOneWper;
        this.gridOneHper = gridOneHper;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getGridColumn() {
        return gridColumn;
    }

    public int getGridRow() {
        return gridRow;
    }

    public float getGridHspace() {
        return gridHspace;
    }

    public float getGridVspqce() {
        return gridVspqce;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getGridHeight() {
        return gridHeight;
    }

    public int getGridType() {
        return gridType;
    }

    public float getGridOneWper() {
        return gridOneWper;
    }

    public float getGridOneHper() {
        return gridOneHper;
    }
}
