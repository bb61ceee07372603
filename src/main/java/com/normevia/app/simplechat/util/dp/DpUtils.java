package com.normevia.app.simplechat.util.dp;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DpUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
