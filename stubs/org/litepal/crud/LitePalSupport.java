// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

/**
 * Base of the stored models. Each declared field of a supported type is a column of the table
 * named after the class; a field named id holds the row id. baseObjId is the row this object was
 * saved to or loaded from (0 = not saved yet).
 */
public class LitePalSupport {

    transient long baseObjId;

    public LitePalSupport() {
    }


    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the object, or updates its row when it was saved or loaded before. */
    public boolean save() {
        try {
            return Store.save(this);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(save());
    }

    /** Deletes this object's row; returns the number of rows deleted. */
    public int delete() {
        return Store.delete(this);
    }
}
