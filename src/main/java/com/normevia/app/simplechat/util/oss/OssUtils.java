/*
 * Uploads a local file with a plain HTTP PUT through OkHttp to the stored image host plus the
 * object key, with the saved login token as a header. Progress and outcome reach the caller on the
 * main thread through the OSS SDK callback types. The PutObjectRequest built from bucket, key and
 * path is only handed back to those callbacks, so the SDK client is not involved. Helpers also
 * build file URLs and video snapshot URLs.
 */
package com.normevia.app.simplechat.util.oss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * 文件上传：文件按 objectKey 存到图片域名（TokenUtils.getImageHost()）下，地址为 图片域名 + objectKey。
 * 上传是对该地址的 PUT 请求，结果在主线程回调。
 */
public class OssUtils {
    /**
     * The constructor is private, so every upload shares this instance and its OkHttp client with
     * one connection pool.
     */
    public static final OssUtils INSTANCE = new OssUtils();

    private static final String BUCKET = "simplechat";

    /**
     * Connecting gives up after 15 s, while writing the file and reading the reply may take up to
     * 60 s each.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Callbacks are posted here because OkHttp runs writeTo and the enqueue callbacks on its own
     * background threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OssUtils() {
    }

    /**
     * objectKey 对应的文件地址
     */
    public String getOssFileName(String objectKey) {
        // Plain concatenation with no separator added. If no host was ever saved, getImageHost
        // returns an empty string and the result is the bare key.
        return TokenUtils.getImageHost() + objectKey;
    }

    /**
     * 视频截图地址（第一秒的帧）
     */
    public String getOssVide2Image(String videoUrl) {
        // The processing parameters are added as a query string to the URL exactly as given.
        return videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast";
    }

    public String getOssVide2Image(String videoUrl, String width, String height) {
        // width and height are inserted as text without any check.
        return videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_" + width + ",h_" + height + ",m_fast";
    }

    /**
     * 上传本地文件 path，存为 objectKey
     */
    public void upload(String objectKey, String path,
                       OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback,
                       OSSProgressCallback<PutObjectRequest> progressCallback) {
        // Carries bucket, key and path back to the callbacks; the transfer itself is the OkHttp
        // request below.
        PutObjectRequest putRequest = new PutObjectRequest(BUCKET, objectKey, path);
        File file = new File(path);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The exact length lets OkHttp send a Content-Length header; for a missing file
                // File.length gives 0.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Progress is posted after each read of up to 8192 bytes. Example: a 20000-byte
                // file read in full chunks reports 8192, 16384 and 20000 against a total of 20000.
                long total = file.length();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        current += read;
                        if (progressCallback != null) {
                            // Copied into an effectively final local because the lambda cannot
                            // capture the changing counter.
                            long done = current;
                            mainHandler.post(() -> progressCallback.onProgress(putRequest, done, total));
                        }
                    }
                }
            }
        };
        Request request = new Request.Builder()
                .url(getOssFileName(objectKey))
                .header("token", TokenUtils.getTokenHeader())
                .put(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures, such as a timeout or an unreachable host, become a
                // ClientException; the service exception argument is null.
                mainHandler.post(() -> completedCallback.onFailure(putRequest, new ClientException(e.getMessage(), e), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read in full before close, which releases the connection; the status
                // code and isSuccessful stay usable after closing.
                String message = response.body() != null ? response.body().string() : "";
                response.close();
                // Any 2xx status counts as success, and only its code is copied into the result.
                if (response.isSuccessful()) {
                    PutObjectResult result = new PutObjectResult();
                    result.setStatusCode(code);
                    mainHandler.post(() -> completedCallback.onSuccess(putRequest, result));
                } else {
                    // The status code serves as both the status and the error code, and the
                    // response body serves as both the message and the raw message; the other
                    // fields are empty.
                    ServiceException serviceException = new ServiceException(code, message, String.valueOf(code), "", "", message);
                    mainHandler.post(() -> completedCallback.onFailure(putRequest, null, serviceException));
                }
            }
        });
    }
}
