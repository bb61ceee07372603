/*
 * Drives autoplay of video players inside a RecyclerView, with the owner forwarding scroll-state
 * changes and scroll events. When scrolling stops, children are checked in layout order and the
 * first visible player whose vertical centre on screen lies between rangeTop and rangeBottom
 * starts. While scrolling, the current player is released once its centre leaves that band.
 * playingPlayer is the state both paths share.
 */
package com.normevia.app.simplechat.util.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表视频自动播放：滑动停止时，播放第一个中线落在 [rangeTop, rangeBottom] 区域内的视频；
 * 正在播放的视频滑出该区域时停止播放
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    /**
     * Remembered so that stopping again over the same player does not restart it.
     */
    private StandardGSYVideoPlayer playingPlayer;

    /**
     * @param playId      列表项中播放器的 id
     * @param rangeTop    自动播放区域顶部（屏幕坐标）
     * @param rangeBottom 自动播放区域底部（屏幕坐标）
     */
    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (playingPlayer != null && !inRange(playingPlayer)) {
            // releaseAllVideos stops every GSY video, not just this one; clearing the field lets
            // the next stop start a player again.
            GSYVideoManager.releaseAllVideos();
            playingPlayer = null;
        }
    }

    private void playVideo(RecyclerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            // Children without a view of this id give null, which fails the instanceof check and
            // is skipped.
            View child = view.getChildAt(i).findViewById(playId);
            if (!(child instanceof StandardGSYVideoPlayer) || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) child;
            if (inRange(player)) {
                // The loop returns on the first player in range even when it is already playing,
                // so players further down are not checked.
                if (player != playingPlayer) {
                    playingPlayer = player;
                    player.startPlayLogic();
                }
                return;
            }
        }
    }

    /**
     * 播放器的中线在自动播放区域内
     */
    private boolean inRange(View player) {
        // A view that is detached, or has no visible part on screen, counts as out of range.
        if (!player.isAttachedToWindow() || !player.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        // Example: a player with its top at 600 on screen and a height of 400 has its centre at
        // 800, which is inside a band of 300 to 1000.
        int center = location[1] + player.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }
}
