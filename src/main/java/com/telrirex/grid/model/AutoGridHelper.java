package com.telrirex.grid.model;

/**
 * 自动排序布局帮助类
 */
public class AutoGridHelper {

    /**
     * 根据布局参数计算
     */
    public AutoGridResultBean calculateSize(AutoGridParamBean paramBean) {
        // A null parameter bean gives a null result, so callers must check before using it.
        if (paramBean == null)
            return null;
        //初始化值
        int childCount = paramBean.getItemCount(), //子View个数
                childColumns, //列数
                childRows; //行数

        int colsCount = paramBean.getGridColumn(); //总放置列
        // colsCount must be positive. Example: 3 columns, hspace 10, maxWidth 320 gives spaceW 20
        // and cells 100 wide. A grid height of -1 makes cells square.
        float spaceW = paramBean.getGridHspace() * (colsCount - 1), //间距
                maxWidth = paramBean.getMaxWidth(),
                subViewWidth = (maxWidth - spaceW) / colsCount,
                subViewHeight = paramBean.getGridHeight() != -1 ? paramBean.getGridHeight() : subViewWidth; //获取高度
        float itemWidth = 0, itemHeight = 0, resultWidth, resultHeight;
        int gridAlign = paramBean.getGridType(); //排列方式

        //childCount==1 取范围高/宽的百分比
        if (gridAlign == 0 && childCount == 1) {
            float v = paramBean.getGridOneWper(), v1 = paramBean.getGridOneHper();

            // The width fraction is clamped to 0..1 of maxWidth. The height fraction is only
            // floored at 0, and it is also scaled by maxWidth. Example: 0.6 with maxWidth 300
            // gives 180.
            return new AutoGridResultBean(1, 1, itemWidth = v <= 0 ? 0f : (v > 1 ? 1 : v) * maxWidth
                , itemHeight = v1 <= 0 ? 0f : v1 * maxWidth, itemWidth, itemHeight);
        }
        if (gridAlign == 0) {//child总数放得下行列数时，行列按自身大小；放不下时根据排序方式处理
            // When the configured rows times columns cannot hold every item, the grid keeps the
            // configured size.
            if (paramBean.getGridRow() * paramBean.getGridColumn() < childCount) {
                childRows = paramBean.getGridRow();
                childColumns = paramBean.getGridColumn();
            } else {
                // A perfect-square count whose root fits the columns gives a square grid. Example: 4 items with 3 columns
                // gives 2x2. If the count fits in one row, the grid is a single row. Any other
                // count gets ceil(count / columns) rows, so 5 items with 3 columns gives 2 rows.
                childRows = (int) Math.sqrt(childCount);
                if (childRows * childRows == childCount && childRows <= colsCount) {
                    if (childCount <= colsCount) {
                        childColumns = childCount;
                        childRows = 1;
                    } else
                        childColumns = childRows;
                } else {
                    childRows = childCount / colsCount + (childCount % colsCount == 0 ? 0 : 1);
                    childColumns = paramBean.getGridColumn();
                }

            }
        } else {
            if (paramBean.getGridRow() * paramBean.getGridColumn() < childCount) {
                childRows = paramBean.getGridRow();
                childColumns = paramBean.getGridColumn();
            } else {
                childRows = childCount / colsCount + (childCount % colsCount == 0 ? 0 : 1);
                childColumns = colsCount;
            }
        }
        //计算资源占用高宽
        resultWidth = subViewWidth * childColumns + paramBean.getGridHspace() * (childColumns - 1);
        resultHeight = subViewHeight * childRows + paramBean.getGridVspqce() * (childRows - 1);

        // Only reached with a non-zero grid type, because type 0 with one item returned earlier.
        if (childCount == 1) {
            resultWidth = subViewWidth;
        }
        return new AutoGridResultBean(childRows, childColumns, subViewWidth, subViewHeight,
                resultWidth, resultHeight);
    }

    /**
     * @param autoGridResultBean
     * @param position           child position in ViewGroup
     * @return Returns an array containing the indices of the row and column
     * which the cell at the passed cell position is occupying:
     * <br />[row, column]<br />
     */
    public int[] findPosition(AutoGridResultBean autoGridResultBean, int position) {
        if (autoGridResultBean == null)
            return null;
        // Positions run row by row. Example: position 7 with 3 columns gives [2, 1]. Zero columns
        // throws ArithmeticException.
        int[] result = new int[2];
        // Row
        result[0] = position / autoGridResultBean.getChildColumns();
        // Column
        result[1] = position - result[0] * autoGridResultBean.getChildColumns();
        return result;
    }
}
