// Stand-in for CJT camera (com.cjt2325.cameralibrary): what the camera view hands back, a picture or a clip.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
