// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls; written from the app's callers.
// A plain stand-in: no media is decoded. It keeps which player is playing or in "fullscreen" and the mute flag,
// so the app's lifecycle and back-key calls reach the player as with the library.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private StandardGSYVideoPlayer fullscreen;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Leaves fullscreen if a player is in it; returns whether it was. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.fullscreen;
        if (player == null) return false;
        INSTANCE.fullscreen = null;
        player.quitFullscreen();
        return true;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void onResume() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoResume();
    }

    public static void releaseAllVideos() {
        INSTANCE.current = null;
        INSTANCE.fullscreen = null;
    }

    public void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public void setFullscreen(StandardGSYVideoPlayer player) {
        fullscreen = player;
    }
}
