// Stand-in for PRDownloader (com.downloader): only the members this app calls; written from the app's callers.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Progress is reported at most this often (ms), plus once when the body is fully read. */
    private static final long PROGRESS_INTERVAL = 200;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public int start(OnDownloadListener listener) {
        PRDownloader.started(this);
        EXECUTOR.execute(() -> run(listener));
        return downloadId;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) MAIN.post(onStartOrResumeListener::onStartOrResume);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                fail(listener, response.code() + " " + response.message());
                return;
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File dir = new File(dirPath);
            dir.mkdirs();
            long done = 0;
            long lastReport = 0;
            // Unlike the library, which writes to a temporary file and renames it when done, bytes
            // go straight into dirPath/fileName with no Range request to resume, so a failed or
            // interrupted download leaves a partial file under the final name.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        postProgress(done, total);
                    }
                }
            }
            if (onProgressListener != null) postProgress(done, total < 0 ? done : total);
            MAIN.post(() -> {
                PRDownloader.finished(this);
                listener.onDownloadComplete();
            });
        } catch (Exception e) {
            fail(listener, String.valueOf(e));
        }
    }

    private void postProgress(long current, long total) {
        Progress progress = new Progress(current, total);
        MAIN.post(() -> onProgressListener.onProgress(progress));
    }

    private void fail(OnDownloadListener listener, String message) {
        MAIN.post(() -> {
            PRDownloader.finished(this);
            listener.onError(new Error(message));
        });
    }
}
