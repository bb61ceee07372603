// Stand-in for androidx.databinding:databinding-runtime (OnRebindCallback): the callback the
// bindingcollectionadapter 4.0.0 bytecode subclasses.
package androidx.databinding;

/** Told by ViewDataBinding.executePendingBindings() before and after it runs the bindings. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returning false holds the bindings back and calls onCanceled. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
