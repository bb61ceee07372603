/*
 * Plays voice clips through one MediaPlayer owned by a lazily created singleton, so a new clip
 * always stops the one before it. The three play overloads differ only in where the id and source
 * path come from: a chat message's local file, a history row's file url or a merged item's voice
 * url. All of them go through start. start records the id and the completion listener, then
 * configures loudspeaker output, prepares synchronously and starts. Natural completion, stop and a
 * failed start each take the stored listener and clear the field before calling it, so only one of
 * them reaches a given listener.
 */
package com.normevia.app.simplechat.chat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.normevia.app.simplechat.mvvm.ChatMergeContentItem;
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean;

/**
 * 语音消息播放器. One player for the whole app, so starting a voice stops the one before.
 */
public class EaseChatRowVoicePlayer {

    private static EaseChatRowVoicePlayer instance;

    private final MediaPlayer mediaPlayer;
    private final AudioManager audioManager;
    /**
     * Survives natural completion as well as stop; only a failed start clears it.
     */
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    /**
     * Built from the application context, so the long-lived player keeps no activity alive.
     */
    public static EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (EaseChatRowVoicePlayer.class) {
                if (instance == null) {
                    instance = new EaseChatRowVoicePlayer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private EaseChatRowVoicePlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Id of the voice playing now: the msgId, or for history rows the row id.
     */
    public String getCurrentPlayingId() {
        return playingId;
    }

    public void play(EMMessage msg, OnVoicePlayCompleteListener listener) {
        EMVoiceMessageBody body = (EMVoiceMessageBody) msg.getBody();
        // The listener must not be null here, because the bound method reference is evaluated at
        // once.
        start(msg.getMsgId(), body.getLocalUrl(), listener::onPlayCompleted);
    }

    public void play(ChatHistoryBean msg, MediaPlayer.OnCompletionListener listener) {
        start(String.valueOf(msg.getId()), msg.getUrlfile(), listener);
    }

    public void play(ChatMergeContentItem item, MediaPlayer.OnCompletionListener listener) {
        start(item.getMsgId(), item.getVoiceInfo().getUrl(), listener);
    }

    private void start(String id, String path, MediaPlayer.OnCompletionListener listener) {
        // Stopping first lets the previous clip's listener hear that it ended, so its row can stop
        // animating.
        if (mediaPlayer.isPlaying()) {
            stop();
        }
        // Set before the try, so the failure path below can hand the same listener back.
        playingId = id;
        onCompletionListener = listener;
        try {
            mediaPlayer.reset();
            // Normal mode with the speakerphone on and the music stream sends the clip to the
            // loudspeaker.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> {
                // Clearing the field keeps a later stop from calling this listener a second time.
                onCompletionListener = null;
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            // prepare blocks the calling thread until the source can play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // With no id stored, no row counts as the one playing.
            playingId = null;
            MediaPlayer.OnCompletionListener failed = onCompletionListener;
            onCompletionListener = null;
            if (failed != null) {
                // Posted, so it runs after the caller has started the row's animation.
                new Handler(Looper.getMainLooper()).post(() -> failed.onCompletion(mediaPlayer));
            }
        }
    }

    /**
     * Stops playback and tells the listener of the stopped voice. The id stays, so a caller can
     * see whether the voice it tapped was the one playing.
     */
    public void stop() {
        mediaPlayer.stop();
        // reset returns the player to idle, which the next setDataSource in start needs.
        mediaPlayer.reset();
        MediaPlayer.OnCompletionListener listener = onCompletionListener;
        onCompletionListener = null;
        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        }
    }

    public interface OnVoicePlayCompleteListener {
        void onPlayCompleted(MediaPlayer player);
    }
}
