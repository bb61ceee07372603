/*
 * Binds a large filter cell to a FileContent item and a ChildFileItemViewModel, showing the item's
 * title in a TextView and a list in a RecyclerView. Setters and observer callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the values whose bits are set and pushes them to the views. The RecyclerView
 * gets its adapter from the view model's child item binding and items list. Its layout manager
 * comes from two Integer LiveData values on the view model's parent model, which are observed
 * together with the items list.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFilterCellBigBindingImpl extends LayoutFilterCellBigBinding {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts and no id-only views to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public LayoutFilterCellBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root goes at index 0, the title at 1 and
        // the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFilterCellBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the count of observed fields: lmNum in slot 0, lmType in slot 1 and items
        // in slot 2, the same numbering onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each view's tag removes the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll must run after all views are assigned, because the first executeBindings
        // writes to every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing it is enough, because every mask tested in
                // executeBindings contains 0x20, so a full invalidate refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Variable id 2 selects item and id 7 selects viewModel; any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.fileselector.FileContent) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.fileselector.FileContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is covered only by mask 0x28, so a new item refreshes just the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in both 0x33 and 0x34, so a new view model rebuilds the layout
            // manager and the adapter and re-registers all three observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParentModelLmNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelParentModelLmType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParentModelLmNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelParentModelLmNum, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets a dirty bit; any other fieldId returns false and leaves the
            // flags unchanged.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelParentModelLmType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelParentModelLmType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.normevia.app.simplechat.mvvm.fileselector.FileContent item = mItem;
        com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.Object> viewModelChildItemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelParentModelLmNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelParentModelLmType = null;
        java.lang.Integer viewModelParentModelLmTypeGetValue = null;
        int viewModelParentModelLmTypeGetValueSafeUnboxViewModelParentModelLmTypeGetValue = 0;
        com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel viewModelParentModel = null;
        java.lang.Integer viewModelParentModelLmNumGetValue = null;
        int viewModelParentModelLmNumGetValueSafeUnboxViewModelParentModelLmNumGetValue = 0;

        // Mask 0x28 is the item bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x28L) != 0) {



                    // read item.title
                    itemTitle = item==null ? null : item.getTitle();
        }
        // 0x37 is the union of the two inner masks, 0x33 and 0x34.
        if ((dirtyFlags & 0x37L) != 0) {


            // For example, an lmNum change sets 0x1, and 0x1 & 0x33 is nonzero, so the layout
            // manager is rebuilt, but 0x1 & 0x34 is zero, so the adapter is left alone.
            if ((dirtyFlags & 0x33L) != 0) {


                        // read viewModel.parentModel
                        viewModelParentModel = viewModel!=null ? viewModel.getParentModel() : null;


                        // read viewModel.parentModel.lmNum
                        viewModelParentModelLmNum = (viewModelParentModel!=null ? viewModelParentModel.getLmNum() : null);
                        // read viewModel.parentModel.lmType
                        viewModelParentModelLmType = (viewModelParentModel!=null ? viewModelParentModel.getLmType() : null);

                // Registration runs on every pass through this branch, so if the parent model is
                // replaced, its new LiveData objects take over slots 0 and 1.
                updateLiveDataRegistration(0, viewModelParentModelLmNum);
                updateLiveDataRegistration(1, viewModelParentModelLmType);



                        // read viewModel.parentModel.lmNum.getValue()
                        viewModelParentModelLmNumGetValue = (viewModelParentModelLmNum!=null ? viewModelParentModelLmNum.getValue() : null);
                        // read viewModel.parentModel.lmType.getValue()
                        viewModelParentModelLmTypeGetValue = (viewModelParentModelLmType!=null ? viewModelParentModelLmType.getValue() : null);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.parentModel.lmNum.getValue())
                        viewModelParentModelLmNumGetValueSafeUnboxViewModelParentModelLmNumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelParentModelLmNumGetValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.parentModel.lmType.getValue())
                        viewModelParentModelLmTypeGetValueSafeUnboxViewModelParentModelLmTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelParentModelLmTypeGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                        // read viewModel.childItemBinding
                        viewModelChildItemBinding = viewModel != null ? viewModel.getChildItemBinding() : null;
                        // read viewModel.items
                        viewModelItems = viewModel != null ? viewModel.getItems() : null;

                // The items list is observed in slot 2, so changes to its contents set bit 0x4 and
                // rebind the adapter.
                updateRegistration(2, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter is bound with the current item binding and list; the optional adapter,
            // item-id, view-holder-factory and diff-config arguments are all passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelChildItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The type value is passed before the count value, the reverse of the order in which
            // they are read above.
            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setRvLayoutManager(this.mboundView2, viewModelParentModelLmTypeGetValueSafeUnboxViewModelParentModelLmTypeGetValue, viewModelParentModelLmNumGetValueSafeUnboxViewModelParentModelLmNumGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // When item is null, itemTitle stays null and that null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.parentModel.lmNum
        flag 1 (0x2L): viewModel.parentModel.lmType
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): item
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
