/*
 * Binds the file resend tip dialog layout. One mapBindings pass finds six views, and two text
 * views (textView17 and textView18) get click callbacks. textView16 is found by id only, so it is
 * held in a field but gets no listener or tag reset. The constructor marks flag 0x4 dirty, and the
 * first executeBindings attaches both listeners. Clicks go through _internalCallbackOnClick to the
 * current mViewClick. The flag bits here differ from the sibling dialogs: viewClick is 0x2 and
 * viewModel is 0x1.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public class DialogFileResendTipBindingImpl extends DialogFileResendTipBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3, 4 and 5: view1, view2 and textView16. Slots 0 to 2 come from
        // binding tags.
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.textView16, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;

    public DialogFileResendTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5; the highest, slot 5, holds textView16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFileResendTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the super constructor, not the slot order. textView16 is
        // bindings[5], while textView17 and 18 are bindings[1] and [2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // textView16 is missing from this list because it was found by id and never carried a
        // binding tag.
        this.bgContent.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to textView17 and 2 to textView18, matching the cases in
        // _internalCallbackOnClick.
        mCallback40 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones initial value so that only the listener-wiring flag is
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 7 is the viewModel variable, 6 the viewClick variable
        boolean variableSet = true;
        // The viewModel id is checked first here. Unknown ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (7 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else if (6 == variableId) {
            setViewClick((OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Only stores the model. It requests no rebind, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setViewClick(@Nullable OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // The bit is 0x2 because viewClick is flag 1 in this class's mapping. The lock matches
            // the one executeBindings uses to read and clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means that a flag set after this snapshot stays pending for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewClick
        OnViewClickListener viewClick = mViewClick;

        // Runs only when flag 2 is set, as on the first pass after invalidateAll. A setViewClick
        // pass (0x2) skips it, and the callbacks still reach the new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView17.setOnClickListener(mCallback39);
            this.textView18.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases forward the clicked View itself, so the listener must compare it to
        // textView17 or textView18.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick
                OnViewClickListener viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                // With no listener set, the click does nothing.
                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick
                OnViewClickListener viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

// Dirty Flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewClick
        flag 2 (0x4L): null
    flag mapping end*/
}
