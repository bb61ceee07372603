// Stand-in for PRDownloader (com.downloader): only the members this app calls; written from the app's callers.
package com.downloader;

public enum Status {
    RUNNING,
    UNKNOWN
}
