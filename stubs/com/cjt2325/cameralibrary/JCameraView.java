// Stand-in for CJT camera (com.cjt2325.cameralibrary): the app only names JCameraView as a ButterKnife view type
// (CameraActivity_ViewBinding); the camera is a device, so this is an empty FrameLayout.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
