// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindCallback;

public class FindExecutor<T> extends AsyncExecutor {

    private final T result;

    public FindExecutor(T result) {
        this.result = result;
    }

    public void listen(FindCallback<T> callback) {
        deliver(() -> callback.onFinish(result));
    }
}
