/*
 * Reports request-writing progress as bytes written, content length and a done flag.
 */
package com.normevia.app.simplechat.api.progress;

/**
 *  Request Callback
 */

public interface ProgressRequestListener {

    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
