// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Store;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.List;

/**
 * Entry point: initialize(Context) once (the Application does it), then static queries over the
 * models' tables in an SQLite database under the app's databases directory.
 */
public class LitePal {

    public static void initialize(Context context) {
        Store.init(context);
    }

    /** conditions: a where clause with ? placeholders followed by its arguments. */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }

    public static <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> list = Store.find(modelClass, null, "id", "1", isEager);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return Store.find(modelClass, null, "id", null, isEager);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass, boolean isEager) {
        return new FindMultiExecutor<>(findAll(modelClass, isEager));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.deleteAll(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(deleteAll(modelClass, conditions));
    }
}
