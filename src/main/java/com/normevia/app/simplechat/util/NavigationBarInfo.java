package com.normevia.app.simplechat.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * 底部导航栏信息
 */
public class NavigationBarInfo {

    /**
     * 导航栏高度（px），没有时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
