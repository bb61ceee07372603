/*
 * Binds the add-to-blacklist fragment layout and sends clicks on its checkbox and submit button to
 * one OnViewClickListener. The constructor maps the inflated views into a six-slot array and fills
 * the superclass fields from it. It then calls invalidateAll, whose 0x2 flag makes the first
 * executeBindings attach both click callbacks and set the button label. The two callbacks read
 * mViewClick only when a click happens. Replacing the listener with setViewClick therefore takes
 * effect on the next click, even though executeBindings never tests that flag (0x1).
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentGroupAddBlackBindingImpl extends FragmentGroupAddBlackBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold views that have ids but no binding expressions; slots 0 to 2 are the
        // tagged root, checkbox and submit button used below.
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.sideBar, 4);
        sViewsWithIds.put(R.id.tvOverlay, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback64;

    public FragmentGroupAddBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-element array, one entry per slot index
        // used in the casts of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGroupAddBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (com.normevia.app.simplechat.view.SideLetterBar) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.btnSubmit.setTag(null);
        this.ivCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the 0x2 branch of executeBindings runs on the
                // next pass.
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
        // Id 6 is the viewClick variable, the same id passed to notifyPropertyChanged in
        // setViewClick; any other id returns false so the caller knows it was not applied.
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
        // This binding watches no observable fields (local field count 0), so no change from an
        // observable can make it rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so any change arriving during this pass
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback64);
            // Sets a fixed label on the submit button; it runs only on a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, "完成");
            this.ivCheckBox.setOnClickListener(mCallback63);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both branches pass the clicked view to the same listener, so the listener must tell the
        // checkbox and button apart by the view. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                viewClickJavaLangObjectNull = (viewClick) != (null);
                if (viewClickJavaLangObjectNull) {




                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewClick
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClick
        flag 1 (0x2L): null
    flag mapping end*/
}
