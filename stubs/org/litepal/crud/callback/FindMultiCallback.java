// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
