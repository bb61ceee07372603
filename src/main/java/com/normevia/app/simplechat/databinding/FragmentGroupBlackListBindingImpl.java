/*
 * Binds the group blacklist layout. It observes the view model's groupBlackList LiveData and feeds
 * its current list, with the view model's item binding, into the RecyclerView through
 * BindingRecyclerViewAdapters. It also forwards taps on tvAddBlack to the viewClick listener. A
 * change to the list (0x1), a new view model (0x4) or a full invalidation (0x10) re-reads the list
 * and resets the adapter. Only a full invalidation attaches the click callback. setItem stores the
 * bean without setting a flag, and executeBindings never reads it.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentGroupBlackListBindingImpl extends FragmentGroupBlackListBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // vvTop has only an id and takes slot 3; slots 0 to 2 are the tagged root, tvAddBlack and
        // RecyclerView.
        sViewsWithIds.put(R.id.vvTop, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private final View.OnClickListener mCallback46;

    public FragmentGroupBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGroupBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the groupBlackList LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddBlack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x15 mask as well as its own check, so a full invalidation
                // both rebuilds the list adapter and attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 7 and 6 are item, viewModel and viewClick; these match the ids the setters pass
        // to notifyPropertyChanged.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.GroupBlackBean) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel) variable);
        }
        else if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.GroupBlackBean Item) {
        // Stored only: no flag and no rebind, so changing the item alone refreshes nothing.
        this.mItem = Item;
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0x15 mask, so the next pass reads the list and item binding from
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            // 0x8 is in no mask that executeBindings tests; the click callback reads mViewClick at
            // click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered with updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelGroupBlackList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.normevia.app.simplechat.mvvm.GroupBlackBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupBlackList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.normevia.app.simplechat.mvvm.GroupBlackBean>> ViewModelGroupBlackList, int fieldId) {
        switch (fieldId) {
            // A whole-value change (fieldId 0) marks the list dirty; returning true tells
            // ViewDataBinding to schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.groupBlackList
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.normevia.app.simplechat.mvvm.GroupBlackBean>> viewModelGroupBlackList = null;
        // viewModel.onItemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.GroupBlackBean> viewModelOnItemBinding = null;
        com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel viewModel = mViewModel;
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        java.util.ArrayList<com.normevia.app.simplechat.mvvm.GroupBlackBean> viewModelGroupBlackListGetValue = null;

        // 0x15 is 0x1, 0x4 and 0x10 together. For example, setViewModel sets 0x4, and 0x4 & 0x15 =
        // 0x4 is non-zero, so this block runs.
        if ((dirtyFlags & 0x15L) != 0) {



                // With a null view model, both the LiveData and the item binding stay null, and
                // the adapter is given a null list.
                if (viewModel != null) {
                    // read viewModel.groupBlackList
                    viewModelGroupBlackList = viewModel.getGroupBlackList();
                    // read viewModel.onItemBinding
                    viewModelOnItemBinding = viewModel.getOnItemBinding();
                }
                // Runs on every pass through this block, so swapping the view model moves the
                // observation to the new LiveData; passing null drops the old registration.
                updateLiveDataRegistration(0, viewModelGroupBlackList);


                if (viewModelGroupBlackList != null) {
                    // read viewModel.groupBlackList.getValue()
                    viewModelGroupBlackListGetValue = viewModelGroupBlackList.getValue();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes only the item binding and the list's current value, leaving the adapter, item
            // ids, view-holder factory and diff config unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelOnItemBinding, viewModelGroupBlackListGetValue, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.GroupBlackBean>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.GroupBlackBean>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.GroupBlackBean>)null);
        }
        // True only after invalidateAll, so the click callback is attached once, on the first
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvAddBlack.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewClick
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // viewClick != null
        boolean viewClickJavaLangObjectNull = false;



        // No switch on sourceId is needed because source id 1 is the only callback; a null
        // listener ignores the tap.
        viewClickJavaLangObjectNull = (viewClick) != (null);
        if (viewClickJavaLangObjectNull) {




            viewClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupBlackList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewClick
        flag 4 (0x10L): null
    flag mapping end*/
}
