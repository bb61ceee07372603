/*
 * Binds the Av tip dialog layout: it finds six views once, keeps the three text views in fields,
 * and sends their clicks to one shared OnViewClickListener. Views are found in a single
 * mapBindings pass. The constructor then attaches one callback per text view and marks flag 0x4
 * dirty, so the first executeBindings wires the click listeners. Each click runs
 * _internalCallbackOnClick with the callback's source id and hands the clicked View to whatever
 * mViewClick holds at that moment. mDirtyFlags is the shared state between setters and
 * executeBindings, and each access to it takes the lock on this.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public class DialogAvTipBindingImpl extends DialogAvTipBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings only walks this
     * layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have only an id to fixed array slots: view1 to 4 and view2 to 5. Slots 0 to
     * 3 are filled from the views' binding tags instead.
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
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each callback wraps this binding with a source id (23 is 1, 24 is 2, 25 is 3). The id picks
     * the case in _internalCallbackOnClick. They are built once in the constructor and reused on
     * every bind.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;

    public DialogAvTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size. It must cover the highest slot in use (5, view2), or the casts in
        // the private constructor would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAvTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The tags are cleared once their views are held in fields. Only slots 0 to 3 are tagged;
        // view1 and view2 were found by id.
        this.bgContent.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2, which has no variable behind it, is set. A full rebind therefore
                // re-runs just the one-time listener wiring in executeBindings.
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
        // A variable of the wrong type fails the cast with ClassCastException. Any other id
        // returns false so the caller can tell it is not part of this layout.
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
            // The bit is set under the lock so that a concurrent executeBindings, which reads and
            // clears the flags under the same lock, cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, since
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: the local field count passed to super is 0, so there are no observed
        // fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock. Anything dirtied after this point
            // makes hasPendingBindings true and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewClick
        OnViewClickListener viewClick = mViewClick;

        // On the first pass dirtyFlags is 0x4, so the three listeners are attached. After a later
        // setViewClick it is 0x1 and this block is skipped. That is harmless, because the
        // callbacks read mViewClick at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView16.setOnClickListener(mCallback23);
            this.textView17.setOnClickListener(mCallback24);
            this.textView18.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from textView16, 17 and 18. All three cases forward the clicked View
        // unchanged, so the listener tells the buttons apart by that View.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewClick
                OnViewClickListener viewClick = mViewClick;
                // viewClick != null
                boolean viewClickJavaLangObjectNull = false;



                // If no listener has been set, the click is ignored instead of throwing.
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
