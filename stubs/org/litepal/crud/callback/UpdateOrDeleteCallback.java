// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
