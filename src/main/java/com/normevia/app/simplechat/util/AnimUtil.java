/*
 * Wraps overridePendingTransition, which affects the transition just requested, so callers invoke
 * it right after startActivity; a null activity is ignored.
 */
package com.normevia.app.simplechat.util;

import android.app.Activity;

import com.normevia.app.simplechat.R;

/**
 * 页面切换动画
 */
public class AnimUtil {

    /**
     * 新页面从底部滑入，当前页面不动
     */
    public static void overrideSlideUpOpenAnimation(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.overridePendingTransition(R.anim.anim_slide_up_in, R.anim.anim_stay);
    }
}
