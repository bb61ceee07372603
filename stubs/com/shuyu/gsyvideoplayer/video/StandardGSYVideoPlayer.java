// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls; written from the app's callers.
// A plain View stand-in with no media decoding: a FrameLayout holding the thumbnail, a title, a back button and a
// fullscreen button. startPlayLogic() registers it with GSYVideoManager and reports onPrepared to the callback;
// startWindowFullscreen/GSYVideoManager.backFromWindowFull report entering and leaving fullscreen.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private GSYSampleCallBack callBack;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * No media is loaded or decoded. onPrepared is reported right away, inside this call, where
     * the library reports it only once the video is ready.
     */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this);
        if (callBack != null) callBack.onPrepared(url, title.getText());
    }

    /**
     * Returns this same view, with no layout or orientation change. The library instead builds a
     * new player and shows it in the window for fullscreen.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.instance().setFullscreen(this);
        if (callBack != null) callBack.onEnterFullscreen(url, title.getText());
        return this;
    }

    public void quitFullscreen() {
        if (callBack != null) callBack.onQuitFullscreen(url, title.getText());
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
