/*
 * Binds the group join-apply list layout. It watches two observables from the view model:
 * baseLiveData.switchToEmpty (slot 0) and the items ObservableArrayList (slot 1). A switchToEmpty
 * value of exactly 1 shows mboundView1. An empty or null items list shows llNull, and the same
 * list is handed with itemBind to the RecyclerView adapter. Flags 0x1 to 0x8 mark the inputs:
 * switchToEmpty, items, view model and full invalidation. executeBindings uses mask 0xd for the
 * text visibility and 0xe for the list and its placeholder, so each change recomputes only the
 * views that depend on it.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class FragmentGroupJoinApplyListBindingImpl extends FragmentGroupJoinApplyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // smart_refresh has only an id and takes slot 4; slots 0 to 3 are the tagged root, text
        // view, RecyclerView and llNull.
        sViewsWithIds.put(R.id.smart_refresh, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentGroupJoinApplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGroupJoinApplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for switchToEmpty, slot 1 for items.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.llNull.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvBulletin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so the first pass computes both visibilities and
                // the adapter.
                mDirtyFlags = 0x8L;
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
        // Id 7 is viewModel, matching notifyPropertyChanged(7) in the setter; any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.group.GroupJoinApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.group.GroupJoinApplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks because a new view model changes every derived value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseLiveDataSwitchToEmpty((com.lorvinix.base.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 1 :
                // Slot 1 is an ObservableArrayList, registered with updateRegistration rather than
                // the LiveData variant.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseLiveDataSwitchToEmpty(com.lorvinix.base.SingleLiveEvent<java.lang.Integer> ViewModelBaseLiveDataSwitchToEmpty, int fieldId) {
        switch (fieldId) {
            // A whole-value change (fieldId 0) marks switchToEmpty dirty; returning true makes
            // ViewDataBinding schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // List changes arrive as fieldId 0 and mark items dirty, so adding or removing an
            // entry re-evaluates llNull and the adapter.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so changes arriving during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvinix.base.BaseLiveData viewModelBaseLiveData = null;
        com.lorvinix.base.SingleLiveEvent<java.lang.Integer> viewModelBaseLiveDataSwitchToEmpty = null;
        java.lang.Integer viewModelBaseLiveDataSwitchToEmptyGetValue = null;
        boolean viewModelBaseLiveDataSwitchToEmptyInt1 = false;
        int viewModelBaseLiveDataSwitchToEmptyInt1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean> viewModelItems = null;
        int viewModelItemsSize = 0;
        boolean viewModelItemsSizeInt0 = false;
        int viewModelItemsSizeInt0ViewGONEViewVISIBLE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean> viewModelItemBind = null;
        com.normevia.app.simplechat.mvvm.group.GroupJoinApplyViewModel viewModel = mViewModel;

        // 0xf matches any of the four input flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: a switchToEmpty change, a new view model or a full
            // invalidation; an items change alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseLiveData
                        viewModelBaseLiveData = viewModel.getBaseLiveData();
                    }


                    // Each link in viewModel.baseLiveData.switchToEmpty may be null. A null
                    // anywhere leaves the value null, and safeUnbox turns that into 0.
                    if (viewModelBaseLiveData != null) {
                        // read viewModel.baseLiveData.switchToEmpty
                        viewModelBaseLiveDataSwitchToEmpty = viewModelBaseLiveData.getSwitchToEmpty();
                    }
                    // Runs on every pass through the block, so the observation follows a replaced
                    // view model or baseLiveData.
                    updateLiveDataRegistration(0, viewModelBaseLiveDataSwitchToEmpty);


                    if (viewModelBaseLiveDataSwitchToEmpty != null) {
                        // read viewModel.baseLiveData.switchToEmpty.getValue()
                        viewModelBaseLiveDataSwitchToEmptyGetValue = viewModelBaseLiveDataSwitchToEmpty.getValue();
                    }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.baseLiveData.switchToEmpty.getValue()) == 1
                    viewModelBaseLiveDataSwitchToEmptyInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBaseLiveDataSwitchToEmptyGetValue) == 1;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBaseLiveDataSwitchToEmptyInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.baseLiveData.switchToEmpty.getValue()) == 1 ? View.VISIBLE : View.GONE
                    viewModelBaseLiveDataSwitchToEmptyInt1ViewVISIBLEViewGONE = ((viewModelBaseLiveDataSwitchToEmptyInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // 0xe is 0x2, 0x4 and 0x8: an items change, a new view model or a full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBind
                            viewModelItemBind = viewModel.getItemBind();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Registering here, including with null, keeps slot 1 on the current view
                        // model's list.
                        updateRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                                // read viewModel.items.size()
                                viewModelItemsSize = viewModelItems.size();
                        }

                                // read viewModel.items.size() > 0
                                viewModelItemsSizeInt0 = (viewModelItemsSize) > (0);
                            if((dirtyFlags & 0xeL) != 0) {
                                if(viewModelItemsSizeInt0) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }


                                // read viewModel.items.size() > 0 ? View.GONE : View.VISIBLE
                                viewModelItemsSizeInt0ViewGONEViewVISIBLE = ((viewModelItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The placeholder and the adapter share the 0xe mask, so they are always updated together
        // from the same list.
        if ((dirtyFlags & 0xeL) != 0) {

            this.llNull.setVisibility(viewModelItemsSizeInt0ViewGONEViewVISIBLE);
            // Passes the ObservableArrayList itself, not its size or a copy, together with the
            // view model's itemBind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBulletin, viewModelItemBind, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean>)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Depends only on the 0xd inputs, so item changes never touch this view.
            this.mboundView1.setVisibility(viewModelBaseLiveDataSwitchToEmptyInt1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.baseLiveData.switchToEmpty
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.items.size() > 0 is false
        flag 5 (0x20L): viewModel.items.size() > 0 is true
        flag 6 (0x40L): viewModel.baseLiveData.switchToEmpty == 1 is false
        flag 7 (0x80L): viewModel.baseLiveData.switchToEmpty == 1 is true
    flag mapping end*/
}
