/*
 * Binds the forward tip dialog layout: it finds six views, holds the three text views, and sends
 * their clicks to a shared OnViewClickListener. Construction maps the views, builds three
 * callbacks with source ids 1 to 3, and marks flag 0x4 dirty. The first executeBindings then
 * attaches the callbacks to textView16, 17 and 18. Each click runs _internalCallbackOnClick, which
 * passes the clicked View to the mViewClick held at that moment. mDirtyFlags links the setters to
 * executeBindings and is read and written only under the lock on this.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public class DialogForwardTipBindingImpl extends DialogForwardTipBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * view1 and view2 have only ids, so they are placed in slots 4 and 5. Slots 0 to 3 are found
     * by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.view2, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each listener carries its source id (65 is 1, 66 is 2, 67 is 3), and that id selects the
     * case when a click arrives.
     */
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;

    public DialogForwardTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are allocated because slot 5 (view2) is the highest index the casts read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogForwardTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // These four views were found by tag; the tags are cleared once the fields hold them.
        this.bgContent.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 3);
        mCallback65 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones field initializer with 0x4 so that the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant flag is set. A full invalidate re-runs just the listener
                // wiring, since nothing else is bound.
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
        // 6 is the viewClick variable, 7 the viewModel variable
        boolean variableSet = true;
        // Unknown ids return false. A variable of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setViewClick((OnViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // viewClick is flag 0 here, hence 0x1. The lock pairs with the snapshot-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Only stores the model. No bit is set and no rebind is requested, because executeBindings
        // does not use it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags in the same lock as the read means no concurrent setter's bit is
            // lost. It stays set for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewClick
        OnViewClickListener viewClick = mViewClick;

        // Example: the first pass has 0x4 and attaches all three listeners. A pass after
        // setViewClick has 0x1, so this is skipped, and the click callbacks pick up the new
        // listener anyway.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView16.setOnClickListener(mCallback65);
            this.textView17.setOnClickListener(mCallback66);
            this.textView18.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1, 2 and 3 belong to textView16, 17 and 18. They all forward the same View
        // argument, so the listener distinguishes buttons by that View.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick
                OnViewClickListener viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                // A null listener makes the click a no-op.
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
            case 3: {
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
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
