/*
 * Callback that reports progress as a count against a total.
 */
package com.normevia.app.simplechat.api.progress;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
