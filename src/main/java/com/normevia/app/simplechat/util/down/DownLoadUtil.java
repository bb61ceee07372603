/*
 * Downloads chat media, files and app updates to local storage, then hands the saved path to a
 * caller's callback. Image and video downloads are also added to the system media store and
 * followed by a media-scan broadcast. A batch method starts one ELoad task per matching Hyphenate
 * custom message, while every other method uses PRDownloader. downLoadFileProgress also writes
 * progress and the task id back onto the EMMessage as attributes and posts a ChatFileSendEvent on
 * the default EventBus. downLoadNewVersion drives an update notification and installs the APK when
 * it finishes.
 */
package com.normevia.app.simplechat.util.down;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.event.ChatFileSendEvent;
import com.normevia.app.simplechat.ui.publicui.CameraActivity;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.notice.NoticeUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import eason.linyuzai.download.ELoad;
import eason.linyuzai.download.recycle.TaskRecycler;
import eason.linyuzai.download.task.DownloadTask;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class DownLoadUtil {
    /**
     * Called at most once per started download: success with the full local path when it
     * completes, fail on a download error. It is never called when a method skips a message or
     * returns before starting.
     */
    public interface OnDownLoadListener {
        void success(String path);

        void fail();
    }

    /**
     * 下载图片至相册
     *
     */
    public static void downLoadImg(List<EMMessage> emMessages, OnDownLoadListener downLoadListener) {
        // Each qualifying message starts its own independent task, so a list of N media messages
        // can produce up to N callbacks, in completion order rather than list order.
        for (int i = 0; i < emMessages.size(); i++) {
            EMMessage emMessage = emMessages.get(i);
            // Messages that are not CUSTOM, or whose event is neither the image nor the video
            // event, are silently skipped.
            if (emMessage.getType() == EMMessage.Type.CUSTOM) {
                final EMCustomMessageBody customBody = (EMCustomMessageBody) emMessage.getBody();
                if (customBody.event().equals("EXTRA_CUSTOM_IMAGE") || customBody.event().equals("EXTRA_CUSTOM_VIDEO")) {
                    try {
                        String imageUlr = null;
                        final EMCustomMessageBody body = (EMCustomMessageBody) emMessage.getBody();
                        if (body.event().equals("EXTRA_CUSTOM_IMAGE")) {
                            // getStringAttribute throws HyphenateException when the attribute is
                            // missing; the catch below then skips just this message.
                            imageUlr = emMessage.getStringAttribute("EXTRA_IMAGE_PATH");
                        } else if (body.event().equals("EXTRA_CUSTOM_VIDEO")) {
                            imageUlr = emMessage.getStringAttribute("EXTRA_VIDEO_PATH");
                        } else if (body.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
                            imageUlr = emMessage.getStringAttribute("EXTRA_VIDEO_PATH");
                        }

                        // An empty or null URL shows a toast and moves on to the next message,
                        // with no callback for it.
                        if (TextUtils.isEmpty(imageUlr)) {
                            ToastUtils.show("下载链接为空！");
                            continue;
                        }
                        new ELoad.Builder(MyApplication.getContext()).
                                addDownloadTaskListener(new DownloadTask.DownloadTaskListener() {
                                    @Override
                                    public void onDownloadTaskStart(DownloadTask downloadTask) {

                                    }

                                    @Override
                                    public void onDownloadTaskPrepare(DownloadTask task, Observable<ResponseBody> prepare) {

                                    }

                                    @Override
                                    public void onDownloadTaskResume(DownloadTask downloadTask) {
                                    }

                                    @Override
                                    public void onDownloadTaskReset(DownloadTask downloadTask) {

                                    }

                                    @Override
                                    public void onDownloadTaskPause(DownloadTask downloadTask) {

                                    }

                                    @Override
                                    public void onDownloadTaskCancel(DownloadTask downloadTask) {

                                    }

                                    @Override
                                    public void onDownloadTaskComplete(DownloadTask downloadTask) {
                                        // The saved path is rebuilt from the task entity's
                                        // directory and file name, which makes it the path passed
                                        // to success.
                                        String imgPath = downloadTask.getEntity().getFilePath() + "/" + downloadTask.getEntity().getFileName();
                                        try {
                                            File file = new File(imgPath);
                                            // Video events are registered by inserting a row with
                                            // the file path into the external video table;
                                            // anything else is copied into the image media store
                                            // under the file's own name.
                                            if (customBody.event().equals("EXTRA_CUSTOM_VIDEO") || customBody.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
                                                ContentValues values = new ContentValues();
                                                values.put(MediaStore.Video.Media.DATA, imgPath);
                                                MyApplication.getContext().getContentResolver().insert
                                                        (MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                            } else {
                                                MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // The scan request points at the fixed sdcard/namecard
                                        // directory URI, not at imgPath, and it is sent even if
                                        // the media store insert above threw.
                                        MyApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse
                                                ("file:///sdcard/namecard/")));
                                        LogUtils.d("下载完成：" + imgPath);
                                        downLoadListener.success(imgPath);
                                    }

                                    @Override
                                    public void onDownloadTaskError(DownloadTask downloadTask, Throwable e) {
                                        LogUtils.d("下载错误:" + e.getMessage());
                                        downLoadListener.fail();
                                    }

                                    @Override
                                    public void onDownloadTaskRecycle(DownloadTask downloadTask, TaskRecycler taskRecycler) {

                                    }
                                }).build().url(imageUlr).filepath(CameraActivity.IMAGE_PATH).create().start();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Saves the image to CameraActivity.IMAGE_PATH under a "duoChat_" name and publishes it to the
     * image media store.
     */
    public static void downLoadImg(String url, OnDownLoadListener loadListener) {
        String fileName = "";
        if (url.lastIndexOf(".") == -1) {
            fileName = "duoChat_" + System.currentTimeMillis() + ".jpg";
        } else {
            fileName = "duoChat_" + url.substring(url.lastIndexOf("/") + 1);
        }

        // The listener needs an effectively final copy because fileName is reassigned above.
        String finalFileName = fileName;
        PRDownloader.download(url, CameraActivity.IMAGE_PATH, fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Must match the directory and name given to PRDownloader so that the
                        // inserted file is the one just written.
                        String imgPath = CameraActivity.IMAGE_PATH + File.separator + finalFileName;
                        try {
                            File file = new File(imgPath);
                            MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 最后通知图库更新
                        MyApplication.getContext().sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file:///sdcard/namecard/")));
                        // Success is reported even when the media store insert failed, since that
                        // exception is only printed.
                        loadListener.success(imgPath);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        loadListener.fail();
                    }
                });
    }

    /**
     * 下载视频
     *
     * @param url
     */
    public static void downLoadVideo(String url, OnDownLoadListener loadListener) {
        // Video names always come from the current time, so two downloads started in the same
        // millisecond would share a name.
        String fileName = "duoChat_" + System.currentTimeMillis() + ".mp4";

        PRDownloader.download(url, CameraActivity.IMAGE_PATH + "/", fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        String imgPath = CameraActivity.IMAGE_PATH + "/" + fileName;
                        try {
                            File file = new File(imgPath);
                            ContentValues values = new ContentValues();
                            // Only the DATA column is filled, so the media store row carries just
                            // the absolute path of the saved video.
                            values.put(MediaStore.Video.Media.DATA, imgPath);
                            MyApplication.getContext().getContentResolver().insert
                                    (MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 最后通知图库更新
                        MyApplication.getContext().sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file:///sdcard/namecard/")));
                        loadListener.success(imgPath);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        loadListener.fail();
                    }
                });
    }

    /**
     * 下载文件
     *
     * @param url
     */
    public static void downLoadFile(String url, OnDownLoadListener loadListener) {
        // Saves an arbitrary file into the "dl" folder under the primary external storage
        // directory, without touching the media store.
        String fileName;
        String filePath;
        // A URL without any dot is rejected with a toast, and the listener is not called.
        if (url.lastIndexOf(".") == -1) {
            ToastUtils.show("文件格式出错，请重试！");
            return;
        } else {
            fileName = "duoChat_" + url.substring(url.lastIndexOf("/") + 1);
            filePath = Environment.getExternalStorageDirectory()
                    .getPath() + File.separator + "dl";
        }

        PRDownloader.download(url, filePath + "/", fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Rebuilt from the same filePath and fileName given to PRDownloader, so it
                        // names the downloaded file.
                        String saveAddress = filePath + "/" + fileName;
                        // 最后通知图库更新
                        MyApplication.getContext().sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file:///sdcard/namecard/")));
                        loadListener.success(saveAddress);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        loadListener.fail();
                    }
                });
    }

    /**
     * 下载文件带进度
     *
     * @param url
     * @param emMessage
     * @param loadListener
     */
    public static void downLoadFileProgress(String url, EMMessage emMessage, OnDownLoadListener loadListener) {
        // getName keeps only the last path segment of the message's file name attribute, dropping
        // any directories. "." and ".." are cleared so that the URL-based fallback name is used
        // instead.
        String fileName = new File(emMessage.getStringAttribute("EXTRA_CUSTOM_FILE_NAME", "")).getName();
        if (fileName.equals(".") || fileName.equals("..")) {
            fileName = "";
        }
        String filePath;
        if (url.lastIndexOf(".") == -1) {
            ToastUtils.show("文件格式出错，请重试！");
            return;
        } else {
            // The name stored on the message wins; the "duoChat_" plus last URL segment form is
            // used only when that attribute is empty or unusable.
            if (fileName.equals("")) {
                fileName = "duoChat_" + url.substring(url.lastIndexOf("/") + 1);
            }
            filePath = Environment.getExternalStorageDirectory()
                    .getPath() + File.separator + "dl";
        }

        // The request is built first so that the progress listener can be attached before start
        // and the download id can be read afterwards.
        DownloadRequest id = PRDownloader.download(url, filePath + "/", fileName).build();
        String finalFileName = fileName;
        id.setOnProgressListener(progress -> {
            long total = progress.totalBytes;//文件总大小
            long current = progress.currentBytes;//当前下载好的大小
            // Integer percentage, truncated. Example: 130 of 2000 bytes gives 6.5, which becomes
            // 6.
            long progressNum = (long) (100 * (current * 1.0 / (total * 1.0)));

            // The last stored percentage throttles updates. With 0 stored, 6 gives a jump of 6 >
            // 5, so 6 is saved and an event is posted. A later 11 gives a jump of 5 and is
            // skipped, while 12 is saved. Reaching exactly 100 is always posted.
            long oldProgressNum = emMessage.getLongAttribute("EXTRA_CUSTOM_FILE_DOWN_PROGRESS", 0L);
            if (progressNum == 0) {
                // A reading of 0 resets the stored value, so a restarted download throttles from
                // zero again.
                emMessage.setAttribute("EXTRA_CUSTOM_FILE_DOWN_PROGRESS", 0L);
            }
            if (progressNum > 0) {
                long pro = progressNum - oldProgressNum;
                if (pro > 5 || progressNum == 100) {
                    emMessage.setAttribute("EXTRA_CUSTOM_FILE_DOWN_PROGRESS", progressNum);
                    LogUtils.i(progressNum + "=========================================" + pro);
                    // Subscribers receive the same message object with its updated progress
                    // attribute, tagged with type 1.
                    EventBus.getDefault().post(new ChatFileSendEvent(1, emMessage));
                }
            }


        });
        id.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                String saveAddress = filePath + "/" + finalFileName;
                // 最后通知图库更新
                MyApplication.getContext().sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file:///sdcard/namecard/")));
                loadListener.success(saveAddress);
            }

            @Override
            public void onError(com.downloader.Error error) {
                loadListener.fail();
            }
        });

        // The PRDownloader id is stored on the message only after start is called.
        emMessage.setAttribute("EXTRA_CUSTOM_FILE_DOWN_TASKID", id.getDownloadId());
    }

    /**
     * Downloads the update APK to a fixed "duoChat.apk" in the public Download folder, overwriting
     * any earlier copy at that path. The update notification tracks the download, and
     * AppHelper.installApk is handed the file when it completes.
     */
    public static void downLoadNewVersion(Context context, String downLoadPath) {
        PRDownloader.download(downLoadPath,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/",
                "duoChat.apk")
                .build()
                .setOnStartOrResumeListener(() -> {
                    LogUtils.d("开始下载");
                    NoticeUtil.createUpdateNotice(context, "下载中", "0%", 0);
                })
                .setOnProgressListener(progress -> {
                    long total = progress.totalBytes;//文件总大小
                    long current = progress.currentBytes;//当前下载好的大小
                    // Example: 49,500 of 50,000 bytes gives 99, which clears notification 1 rather
                    // than updating it. Below 99 the notification shows text such as "42%".
                    int progressNum = (int) (100 * (current * 1.0 / (total * 1.0)));
                    if (progressNum >= 99) {
                        NoticeUtil.clearNotice(1);
                    } else {
                        NoticeUtil.createUpdateNotice(context, "下载中", progressNum + "%", 1);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        LogUtils.d("下载完成");
                        // Cleared again here because the progress callback may never have reached
                        // 99 before completion.
                        NoticeUtil.clearNotice(1);
                        // Must match the directory and file name passed to PRDownloader above.
                        String downPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/duoChat.apk";
                        AppHelper.installApk(context, downPath);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        LogUtils.d("下载错误：" + error.getServerErrorMessage());
                        // On error a failure notice is posted with -1 as its last argument, and no
                        // install is attempted.
                        NoticeUtil.createUpdateNotice(context, "下载失败", "下载失败", -1);
                    }
                });
    }
}
