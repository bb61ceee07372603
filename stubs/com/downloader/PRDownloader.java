// Stand-in for PRDownloader (com.downloader): only the members this app calls; written from the app's callers.
// download(...).build().start(listener) really fetches the url over HTTP (OkHttp) into dirPath/fileName on a
// background thread; start/progress/complete/error callbacks arrive on the main thread.
package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PRDownloader {

    /** Requests that have started and not yet finished, by download id. */
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        return RUNNING.containsKey(downloadId) ? Status.RUNNING : Status.UNKNOWN;
    }

    public static void started(DownloadRequest request) {
        RUNNING.put(request.getDownloadId(), request);
    }

    public static void finished(DownloadRequest request) {
        RUNNING.remove(request.getDownloadId());
    }
}
