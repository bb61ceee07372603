/*
 * Opens a full-screen JCameraView. When a photo is taken, it saves the bitmap as a JPEG under
 * IMAGE_PATH, posts an ImageEvent on the default EventBus and closes. When a video is recorded,
 * the library writes it under the same folder, the first frame is saved as the cover, and a
 * VideoEvent carries both paths. saveBitmap is public and static and takes its own folder and
 * name, so it does not depend on this screen.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.event.ImageEvent;
import com.normevia.app.simplechat.event.VideoEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 拍照/录像页面：拍到的图片发 ImageEvent，录好的视频发 VideoEvent（附首帧图），然后关闭；图片和视频缩略图存放在 IMAGE_PATH
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * 拍照、视频缩略图和下载图片的保存目录
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "SimpleChat";

    /**
     * 由 CameraActivity_ViewBinding 绑定
     */
    JCameraView jCameraView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JCameraView cameraView = new JCameraView(this, null);
        // Set before bind because the binding finds jCameraView by this id.
        cameraView.setId(R.id.jcameraview);
        setContentView(cameraView);
        unbinder = ButterKnife.bind(this);
        jCameraView.setSaveVideoPath(IMAGE_PATH);
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                ImageEvent event = new ImageEvent();
                // On a failed save the path is "", and the event is still posted before the screen
                // closes.
                event.path = saveBitmap(bitmap, IMAGE_PATH, null);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                VideoEvent event = new VideoEvent();
                event.path = url;
                event.imagePath = saveBitmap(firstFrame, IMAGE_PATH, null);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 保存图片到 dir，name 为空时用当前时间命名；返回文件路径，失败返回 ""
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Example name: picture_<current millis>.jpg. Two saves in the same millisecond write the
        // same file.
        String fileName = name == null || name.isEmpty() ? "picture_" + System.currentTimeMillis() + ".jpg" : name;
        File file = new File(folder, fileName);
        // Try-with-resources closes the stream on both paths, and quality 100 is the top JPEG
        // setting. If the folder could not be made, the failure shows up here as an exception, and
        // the method returns "".
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
