// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;

public class FindMultiExecutor<T> extends AsyncExecutor {

    private final List<T> result;

    public FindMultiExecutor(List<T> result) {
        this.result = result;
    }

    public void listen(FindMultiCallback<T> callback) {
        deliver(() -> callback.onFinish(result));
    }
}
