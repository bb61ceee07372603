/*
 * Implements the binding for R.layout.layout, whose root ConstraintLayout is its only mapped view.
 * The constructor maps that view, clears its tag and marks the binding dirty. setVariable
 * dispatches by BR id to the four setters, and each setter only stores its value in an inherited
 * field. executeBindings clears the dirty flags and writes nothing to the views.
 */
package com.lorvinix.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.base.BR;
import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.utils.OnItemViewClickListener;
import com.lorvinix.base.utils.OnViewClickListener;

@SuppressWarnings("unchecked")
public class LayoutBindingImpl extends LayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects a single view at index 0, with no included layouts and no views
        // with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl checked, after mapBindings has already
        // used it.
        this.mboundView0.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings read and write the flags under this same lock.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the four variables returns false, and a value of the wrong
        // type for a matched id throws ClassCastException.
        if (BR.item == variableId) {
            setItem((String) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((OnItemViewClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty flag is set and no rebind is requested.
     */
    public void setItem(String Item) {
        this.mItem = Item;
    }

    public void setItemClick(OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
    }

    public void setViewModel(BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public void setViewClick(OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
