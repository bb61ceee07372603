/*
 * Wraps MediaPlayer so that each overridden lifecycle call also records a Status, and registers
 * itself as both the prepared and the completion listener. A start issued before preparation has
 * finished is remembered and replayed from onPrepared. Callers can therefore call setDataSource,
 * prepareAsync and start in a row without waiting for the prepared event.
 */
package com.normevia.app.simplechat.util.mediaplayer;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 记录自身状态的 MediaPlayer：准备好之前调用 start 会在准备完成后开始播放
 */
public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public enum Status {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED
    }

    private Status mState;
    private boolean startWhenPrepared;

    public ManagedMediaPlayer() {
        super();
        mState = Status.IDLE;
        // Registered through super so the player keeps the state tracking; MediaPlayer holds one
        // listener of each kind, so setting another on this object replaces it.
        super.setOnCompletionListener(this);
        super.setOnPreparedListener(this);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        mState = Status.INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        super.prepareAsync();
        mState = Status.PREPARING;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mState = Status.PREPARED;
        if (startWhenPrepared) {
            // Cleared before starting so the request is used once; start now sees PREPARED and
            // plays.
            startWhenPrepared = false;
            start();
        }
    }

    @Override
    public void start() {
        // Here only the flag is set. Example: setDataSource gives INITIALIZED, start sets the
        // flag, prepareAsync gives PREPARING, and onPrepared sets PREPARED and then calls start,
        // which plays and sets STARTED.
        if (mState == Status.PREPARING || mState == Status.INITIALIZED || mState == Status.IDLE) {
            startWhenPrepared = true;
            return;
        }
        super.start();
        mState = Status.STARTED;
    }

    @Override
    public void pause() {
        super.pause();
        mState = Status.PAUSED;
    }

    @Override
    public void stop() {
        super.stop();
        mState = Status.STOPPED;
    }

    @Override
    public void reset() {
        super.reset();
        mState = Status.IDLE;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mState = Status.COMPLETED;
    }

    public Status getState() {
        return mState;
    }
}
