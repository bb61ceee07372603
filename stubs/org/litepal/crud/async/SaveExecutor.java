// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor {

    private final boolean success;

    public SaveExecutor(boolean success) {
        this.success = success;
    }

    public void listen(SaveCallback callback) {
        deliver(() -> callback.onFinish(success));
    }
}
