// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls; written from the app's callers.
// Plain stand-in: the screen is never rotated, so the type stays portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
    }
}
