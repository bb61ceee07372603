/*
 * Hold-to-talk button that records AMR-NB audio into a timestamped file in the app's cache
 * directory. onTouchEvent drives it: a ready press starts the MediaRecorder, moving switches the
 * hint text, and lifting or a cancelled gesture calls finishRecording. finishRecording stops and
 * releases the recorder and then either deletes the file or hands its path and length to the
 * listener. A non-null recorder marks a running recording, and every later touch step checks it.
 */
package com.normevia.app.simplechat.chat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.io.File;

/**
 * 按住说话: records while pressed and hands the file and its length in seconds to the listener
 * on release. Sliding up out of the button cancels. Until the microphone permission is granted
 * (setIsReady(true)) a press only asks the listener for it.
 */
public class RecordButton extends AppCompatButton {

    private static final int MIN_SECONDS = 1;
    private static final int MAX_SECONDS = 60;

    private boolean isReady;
    private MediaRecorder recorder;
    private String audioPath;
    private long startTime;
    private OnFinishedRecordListener finishedListener;
    private OnVoiceTouchListener voiceTouchListener;

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setIsReady(boolean isReady) {
        this.isReady = isReady;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }

    public void setOnVoiceTouchListener(OnVoiceTouchListener listener) {
        voiceTouchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Not ready: the press is consumed without recording so the listener can ask for
                // permission; the later move and up events find recorder null and do nothing.
                if (!isReady) {
                    if (voiceTouchListener != null) {
                        voiceTouchListener.onVoiceTouch();
                    }
                    return true;
                }
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // A negative y means the finger is above the button's top edge, which a
                    // release then treats as cancel.
                    setText(event.getY() < 0 ? "松开手指 取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (recorder != null) {
                    finishRecording(event.getY() < 0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as a parent taking the touch, always discards the
                // recording.
                if (recorder != null) {
                    finishRecording(true);
                }
                break;
        }
        // Always consumes the event, and the button's own click handling never runs.
        return true;
    }

    private void startRecording() {
        // Falls back to internal cache when external cache is unavailable; the timestamp keeps
        // file names distinct.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        audioPath = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Limits the recording to MAX_SECONDS * 1000 = 60 000 ms.
            recorder.setMaxDuration(MAX_SECONDS * 1000);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            ToastUtils.show("录音失败");
        }
    }

    private void finishRecording(boolean cancel) {
        // Whole seconds, truncated: a 1.9 s hold counts as 1, a 0.8 s hold as 0, which is then
        // rejected as too short.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            // MediaRecorder.stop throws when no valid audio was captured; the file is then treated
            // as cancelled.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            cancel = true;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        File file = new File(audioPath);
        // Checked only when not already cancelled, so a cancelled recording shows no too-short
        // toast.
        if (!cancel && seconds < MIN_SECONDS) {
            ToastUtils.show("说话时间太短");
            cancel = true;
        }
        if (cancel) {
            file.delete();
        } else if (finishedListener != null) {
            // Length capped at MAX_SECONDS, so a 65 s hold reports 60.
            finishedListener.onFinishedRecord(audioPath, Math.min(seconds, MAX_SECONDS));
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    public interface OnVoiceTouchListener {
        void onVoiceTouch();
    }
}
