// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal;

import org.litepal.crud.Store;
import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

/**
 * A query started by LitePal.where(...) or LitePal.order(...).
 */
public class FluentQuery {

    String[] conditions;
    String orderBy;

    FluentQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions, orderBy, null, false);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(find(modelClass));
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Store.find(modelClass, conditions, orderBy, "1", false);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindExecutor<T> findFirstAsync(Class<T> modelClass) {
        return new FindExecutor<>(findFirst(modelClass));
    }
}
