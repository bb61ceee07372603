/*
 * Wires the fragment_file_display layout to a click listener: btnOpen forwards taps to the
 * OnViewClickListener in mViewClick, and no other view is bound. The constructor maps the views,
 * then invalidateAll marks bit 0x2 so the first executeBindings attaches the reused click
 * callback. setViewClick only sets bit 0x1 and requests a rebind. The listener is looked up when a
 * tap happens.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentFileDisplayBindingImpl extends FragmentFileDisplayBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 (the root) and slot 1 (btnOpen) come from layout
        // tags, for 6 slots in all.
        sViewsWithIds.put(R.id.rl_tbsView, 2);
        sViewsWithIds.put(R.id.ivFileType, 3);
        sViewsWithIds.put(R.id.progressBar_download, 4);
        sViewsWithIds.put(R.id.tv_download, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One callback with source id 1, made once, so each rebind sets the same object on btnOpen.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback28;

    public FragmentFileDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFileDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable value is registered, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.btnOpen.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is kept privately as mboundView0. It is a different view from rlTbsView, which
        // sits in slot 2.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 6 is handled. Other ids return false to tell the caller the variable is not used
        // here.
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags for zero under the lock keeps bits set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // This is true after invalidateAll but not after setViewClick, whose bit is 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOpen.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        viewClickJavaLangObjectNull = (viewClick) != (null);
        // A single local copy keeps the null check and the call on one listener. Without a
        // listener the tap does nothing.
        if (viewClickJavaLangObjectNull) {


            viewClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
