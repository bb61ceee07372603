// Stand-in for CJT camera (com.cjt2325.cameralibrary): the camera is a device, so this view only hands back what it
// has. Its capture button takes a picture on a tap (a plain one-colour frame of the view's size) and records on a long
// press: the clip file written to the save path holds that one frame as JPEG bytes (no encoding, no sound).
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    private String saveVideoPath;
    private JCameraListener listener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView capture = new TextView(context);
        capture.setText("轻触拍照，长按摄像");
        capture.setOnClickListener(v -> {
            if (listener != null) {
                listener.captureSuccess(frame());
            }
        });
        capture.setOnLongClickListener(v -> {
            record();
            return true;
        });
        addView(capture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    private Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    private void record() {
        Bitmap first = frame();
        File dir = new File(saveVideoPath);
        dir.mkdirs();
        File clip = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            first.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        if (listener != null) {
            listener.recordSuccess(clip.getAbsolutePath(), first);
        }
    }
}
