/*
 * Status bar helpers that act on an activity's window. setColor paints an opaque colour darkened
 * according to an alpha level. setTransparent clears the colour and lets the content lay out under
 * the bar. Both rely on Window.setStatusBarColor, which exists from API 21.
 */
package com.normevia.app.simplechat.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param statusBarAlpha 透明度 0~255
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent flag is cleared because while it is set the system draws its own tint
        // and ignores the colour set below.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Each channel is scaled by statusBarAlpha / 255 toward black instead of using real
        // transparency. Example: a channel of 200 gives 200 at 255, 0 at 0, and at 128 gives 200 *
        // (1 - 127/255) + 0.5, which is 100 after truncation.
        int alpha = 255 - statusBarAlpha;
        int red = (int) (Color.red(color) * (1 - alpha / 255f) + 0.5);
        int green = (int) (Color.green(color) * (1 - alpha / 255f) + 0.5);
        int blue = (int) (Color.blue(color) * (1 - alpha / 255f) + 0.5);
        activity.getWindow().setStatusBarColor(Color.argb(255, red, green, blue));
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setTransparent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        // The existing flags are ORed in, so other UI settings are kept while the content extends
        // behind the status bar with stable insets.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
