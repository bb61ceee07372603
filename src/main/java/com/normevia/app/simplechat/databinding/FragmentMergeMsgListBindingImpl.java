/*
 * Binds the merged-message list screen: the constructor maps the layout's views into slots and
 * marks everything dirty, and executeBindings hands the view model's item binding and observable
 * item list to the RecyclerView adapter. State is shared through mDirtyFlags, which is guarded by
 * synchronized(this): 0x1 means the observed list changed, 0x2 means a new view model was set, and
 * 0x8 means a full invalidation. Setters and list callbacks only raise bits and request a rebind,
 * and executeBindings later reads and clears them in one step.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public class FragmentMergeMsgListBindingImpl extends FragmentMergeMsgListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only imageViewer is found by id, and it goes into slot 2; the root and rvFriend are
        // found through their binding tags and go into slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMergeMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMergeMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is tracked, and slot 0 holds the view model's item list.
        super(bindingComponent, root, 1
            , (indi.liyi.viewer.ImageViewer) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFriend.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, which the 0xb mask in executeBindings
        // accepts, so the first pass builds the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 goes to setViewModel and id 6 goes to setViewClick. An object of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.chat.MergerMsgListModel) variable);
        }
        else if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.MergerMsgListModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Stores the listener only: no dirty bit is raised and no rebind is requested.
     */
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        this.mViewClick = ViewClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ChatMergeItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ChatMergeItem> ViewModelItems, int fieldId) {
        // A list change reported with field id 0 raises 0x1 and returns true, so a rebind is
        // scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits raised while this pass runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.chat.MergerMsgListModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.ChatMergeItem> viewModelItemTypeBinding = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ChatMergeItem> viewModelItems = null;

        if ((dirtyFlags & 0xbL) != 0) {



                // With a null view model both values stay null, so updateRegistration drops the
                // observer on any earlier list and the adapter receives a null list.
                if (viewModel != null) {
                    // read viewModel.itemTypeBinding
                    viewModelItemTypeBinding = viewModel.getItemTypeBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: after setViewModel the flags are 0x2, and 0x2 & 0xb is nonzero. The new
            // model's list is therefore registered above, and the adapter is reset here with no
            // custom adapter, item ids, holder factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvFriend, viewModelItemTypeBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.normevia.app.simplechat.mvvm.ChatMergeItem>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.normevia.app.simplechat.mvvm.ChatMergeItem>) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
