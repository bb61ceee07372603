// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the *Async results: the database work is already done when the executor is returned;
 * listen() delivers the result on the main thread.
 */
public abstract class AsyncExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected static void deliver(Runnable callback) {
        MAIN.post(callback);
    }
}
