// Stand-in for PRDownloader (com.downloader): only the members this app calls; written from the app's callers.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
