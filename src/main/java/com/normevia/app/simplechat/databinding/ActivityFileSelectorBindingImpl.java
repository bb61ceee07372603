/*
 * Binds the file selector layout to its view model. Seven observable properties drive the search
 * box text and visibility, the title, the dialog and file lists, the pop-up group's visibility and
 * the confirm button's count. Four clicks go to one listener, and typed search text flows back
 * into the view model. Each change sets a bit in mDirtyFlags under the object's lock. A later
 * executeBindings takes and clears the bits, re-reads only the affected properties, re-registers
 * their observers and writes the views. The constructor's invalidateAll makes the first pass bind
 * everything, including the one-time listener wiring.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so each click wrapper made in the constructor reports back to
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityFileSelectorBindingImpl extends ActivityFileSelectorBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null: the layout has no included layouts and no views mapped by id
        // alone, so mapBindings finds all nine views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids per wrapper, set in the constructor and attached in executeBindings: 1 tvCancel,
     * 2 tvTitle, 3 tvConfirm, 4 layoutPop.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when editSearch's text changes and copies the current text into
        // viewModel.searchKeywords. With no view model or a null LiveData the edit is dropped, so
        // the view model only learns of typing once both exist.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeywords.getValue()
            //         is viewModel.searchKeywords.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // viewModel.searchKeywords
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeywords = null;
            // viewModel
            com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchKeywords = viewModel.getSearchKeywords();

                boolean viewModelSearchKeywordsJavaLangObjectNull = false;

                viewModelSearchKeywordsJavaLangObjectNull = (viewModelSearchKeywords) != (null);
                if (viewModelSearchKeywordsJavaLangObjectNull) {

                    // Writing the value notifies this binding's own observer in slot 0, which
                    // marks bit 0x1 and schedules the editSearch rebind.
                    viewModelSearchKeywords.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeywords
        flag 1 (0x2L): viewModel.showDialog
        flag 2 (0x4L): viewModel.showSearch
        flag 3 (0x8L): viewModel.dialogItems
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.showItemList
        flag 6 (0x40L): viewModel.selectList
        flag 7 (0x80L): viewClick
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): showSearch == true? View.VISIBLE: View.GONE
        flag 11 (0x800L): showSearch == true? View.VISIBLE: View.GONE
        flag 12 (0x1000L): showDialog == true? View.VISIBLE: View.GONE
        flag 13 (0x2000L): showDialog == true? View.VISIBLE: View.GONE
    flag mapping end*/
    public ActivityFileSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of nine views indexed by binding
        // position, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFileSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, local field ids 0 to 6, matching the seven cases in
        // onFieldChange and the bits 0x1 to 0x40.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers from the views once they have been mapped
        // into fields.
        this.editSearch.setTag(null);
        this.layoutPop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewDialog.setTag(null);
        this.recyclerViewList.setTag(null);
        this.showHideGroup.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback59 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x200. Every property mask in executeBindings includes 0x200, so the first
        // pass reads all seven properties and also wires the text watcher and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x200 alone already selects every
                // block in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even one like 0x80 that selects no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6 and 7 are the generated BR ids for viewClick and viewModel. Any other id returns
        // false so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        // 6: viewClick
        if (6 == variableId) {
            setViewClick((com.lorvinix.base.utils.OnViewClickListener) variable);
        }
        // 7: viewModel
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener ViewClick) {
        // The click wrappers read mViewClick only when a click arrives, so a new listener takes
        // effect without rebinding; bit 0x80 lies outside every mask executeBindings tests.
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every property mask. A new view model therefore makes the next
            // pass re-read all seven properties and move each observer to the new model's objects,
            // or drop it when the model is null.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id equals the slot passed to updateLiveDataRegistration or
        // updateRegistration, and each case marks bit 1 << id. Unknown ids return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeywords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDialog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDialogItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.normevia.app.simplechat.mvvm.fileselector.FileContent>>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeywords(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeywords, int fieldId) {
        // Only a whole-value notification (BR._all) marks the property dirty; returning true asks
        // the base class to schedule a rebind, and any other field id is ignored.
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDialog(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDialog, int fieldId) {
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSearch, int fieldId) {
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> ViewModelDialogItems, int fieldId) {
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.normevia.app.simplechat.mvvm.fileselector.FileContent>> ViewModelShowItemList, int fieldId) {
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the selection list: a change to the ObservableArrayList reported as BR._all
     * sets 0x40, which re-renders the confirm count.
     */
    private boolean onChangeViewModelSelectList(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelSelectList, int fieldId) {
        if (fieldId == com.normevia.app.simplechat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change arriving while
        // views are written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name
        com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
        // viewModel name
        com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel viewModel = mViewModel;
        // viewModel.searchKeywords.getValue()
        java.lang.String viewModelSearchKeywordsGetValue = null;
        // viewModel.fileItemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelFileItemBinding = null;
        // viewModel.dialogItems.getValue()
        java.util.ArrayList<java.lang.String> viewModelDialogItemsGetValue = null;
        // viewModel.searchKeywords
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeywords = null;
        // showSearch
        boolean showSearch = false;
        // showDialog
        boolean showDialog = false;
        // showDialog == true? View.VISIBLE: View.GONE
        int showDialogViewVISIBLEViewGONE = 0;
        // viewModel.dialogItemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelDialogItemBinding = null;
        // viewModel.showItemList.getValue()
        java.util.List<com.normevia.app.simplechat.mvvm.fileselector.FileContent> viewModelShowItemListGetValue = null;
        // showSearch == true? View.VISIBLE: View.GONE
        int showSearchViewVISIBLEViewGONE = 0;
        // viewModel.title
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        // viewModel.showSearch
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowSearch = null;
        // viewModel.dialogItems
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> viewModelDialogItems = null;
        // viewModel.selectList
        androidx.databinding.ObservableArrayList viewModelSelectList = null;
        // viewModel.showItemList
        androidx.lifecycle.MutableLiveData<java.util.List<com.normevia.app.simplechat.mvvm.fileselector.FileContent>> viewModelShowItemList = null;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleGetValue = null;
        // viewModel.showDialog
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDialog = null;
        // viewModel.showDialog.getValue()
        java.lang.Boolean viewModelShowDialogGetValue = null;
        // viewModel.showSearch.getValue()
        java.lang.Boolean viewModelShowSearchGetValue = null;
        // "完成(" + viewModel.selectList.size()
        java.lang.String javaLangStringViewModelSelectListSize = null;
        // "完成(" + viewModel.selectList.size() + ")"
        java.lang.String javaLangStringViewModelSelectListSizeJavaLangString = null;
        // viewModel.selectList.size()
        int viewModelSelectListSize = 0;

        // 0x37f covers the seven property bits plus 0x100 and 0x200. Only 0x80 falls outside, so a
        // listener change alone reads nothing.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Each block re-fetches its property from the view model (null without one), re-points
            // the observer slot, then reads the current value. Mask 0x301 means the search
            // keywords changed, the view model changed, or a full rebind.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchKeywords
                    viewModelSearchKeywords = viewModel.getSearchKeywords();
                }
                // Registering null drops the previous observer, so a removed view model stops
                // driving editSearch.
                updateLiveDataRegistration(0, viewModelSearchKeywords);

                if (viewModelSearchKeywords != null) {
                    // read viewModel.searchKeywords.getValue()
                    viewModelSearchKeywordsGetValue = viewModelSearchKeywords.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dialogItemBinding
                    viewModelDialogItemBinding = viewModel.getDialogItemBinding();
                    // read viewModel.dialogItems
                    viewModelDialogItems = viewModel.getDialogItems();
                }
                // Slot 3 observes only the dialog list LiveData; the item binding is read
                // alongside it but not observed, so replacing it alone does not trigger a rebind.
                updateLiveDataRegistration(3, viewModelDialogItems);

                if (viewModelDialogItems != null) {
                    // read viewModel.dialogItems.getValue()
                    viewModelDialogItemsGetValue = viewModelDialogItems.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDialog
                    viewModelShowDialog = viewModel.getShowDialog();
                }
                updateLiveDataRegistration(1, viewModelShowDialog);

                if (viewModelShowDialog != null) {
                    // read viewModel.showDialog.getValue()
                    viewModelShowDialogGetValue = viewModelShowDialog.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // showDialog hides the group.
                showDialog = ViewDataBinding.safeUnbox(viewModelShowDialogGetValue);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (showDialog) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // Example: showDialog true gives View.VISIBLE; false or null gives View.GONE, so
                // the group's views take no layout space.
                showDialogViewVISIBLEViewGONE = ((showDialog) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileItemBinding
                    viewModelFileItemBinding = viewModel.getFileItemBinding();
                    // read viewModel.showItemList
                    viewModelShowItemList = viewModel.getShowItemList();
                }
                // Slot 5 observes the file list shown in recyclerViewList; fileItemBinding is read
                // here without being observed.
                updateLiveDataRegistration(5, viewModelShowItemList);

                if (viewModelShowItemList != null) {
                    // read viewModel.showItemList.getValue()
                    viewModelShowItemListGetValue = viewModelShowItemList.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSearch
                    viewModelShowSearch = viewModel.getShowSearch();
                }
                updateLiveDataRegistration(2, viewModelShowSearch);

                if (viewModelShowSearch != null) {
                    // read viewModel.showSearch.getValue()
                    viewModelShowSearchGetValue = viewModelShowSearch.getValue();
                }

                // Same null-to-false rule for showSearch, which sets editSearch to VISIBLE or
                // GONE.
                showSearch = ViewDataBinding.safeUnbox(viewModelShowSearchGetValue);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (showSearch) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }

                showSearchViewVISIBLEViewGONE = ((showSearch) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Slot 4 observes the title, which is written to tvTitle as is, null included.
                updateLiveDataRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectList
                    viewModelSelectList = viewModel.getSelectList();
                }
                // The selection list is an ObservableArrayList rather than LiveData, so it uses
                // updateRegistration; adding or removing items then reports a change that sets
                // 0x40.
                updateRegistration(6, viewModelSelectList);

                // Without a view model or list the size stays 0.
                if (viewModelSelectList != null) {
                    // read viewModel.selectList.size()
                    viewModelSelectListSize = viewModelSelectList.size();
                }

                // Example: three selected items give "完成(3)"; with no view model the button reads
                // "完成(0)".
                javaLangStringViewModelSelectListSize = ("完成(") + (viewModelSelectListSize);
                javaLangStringViewModelSelectListSizeJavaLangString = (javaLangStringViewModelSelectListSize) + (")");
            }
        }
        // Writing phase: each block repeats the mask of its read block, so a view is touched only
        // when its source was re-read above.
        if ((dirtyFlags & 0x301L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText alone when the contents already
            // match, so text that came from the user's own typing is not written back again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, viewModelSearchKeywordsGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.editSearch.setVisibility(showSearchViewVISIBLEViewGONE);
        }
        // Runs only when 0x200 is set, on the first pass or after invalidateAll. The watcher
        // forwards text changes to editSearchandroidTextAttrChanged, and each of the four views
        // gets its click wrapper.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
            this.layoutPop.setOnClickListener(mCallback62);
            this.tvCancel.setOnClickListener(mCallback59);
            this.tvConfirm.setOnClickListener(mCallback61);
            this.tvTitle.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Null adapter, item ids, view holder factory and diff config leave those to the
            // library's defaults; dialogItems and dialogItemBinding decide what the dialog list
            // shows.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerViewDialog, viewModelDialogItemBinding, viewModelDialogItemsGetValue, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Bound the same way from showItemList and fileItemBinding; a null list or binding
            // comes from a missing view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerViewList, viewModelFileItemBinding, viewModelShowItemListGetValue, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // showHideGroup's visibility follows showDialog, so the views in the group are shown
            // or hidden together.
            this.showHideGroup.setVisibility(showDialogViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Confirm text is rewritten whenever the selection list or view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, javaLangStringViewModelSelectListSizeJavaLangString);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id runs the same code, so the listener must tell the four views apart by
        // its View argument. With no listener set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // Read once into a local so a concurrent setViewClick cannot change it between the
                // null check and the call.
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.lorvinix.base.utils.OnViewClickListener viewClick = mViewClick;
                if (viewClick != null) {
                    viewClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
