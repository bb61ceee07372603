// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls; written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
