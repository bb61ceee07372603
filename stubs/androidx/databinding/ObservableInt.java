// Stand-in for androidx.databinding:databinding-runtime (ObservableInt): only the members this app calls.
package androidx.databinding;

/** An int that notifies its callbacks when set to a different value. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
