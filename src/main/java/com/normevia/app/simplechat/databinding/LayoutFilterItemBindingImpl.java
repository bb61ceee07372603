/*
 * Binds one row of the file selector list to a FileSelectorBean, a click listener and a
 * ChildFileItemViewModel. It writes icon, title, size, checked state and keyword-highlighted name
 * and expansion text into eight views. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose mask overlaps them. The item, its checked LiveData and the parent model's
 * searchKeywords LiveData are observed in slots 0, 2 and 1, so a change in any of them comes back
 * through onFieldChange, and both click listeners forward to the same itemClick.
 */
package com.normevia.app.simplechat.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.base.BindingAdapterUtil;

public class LayoutFilterItemBindingImpl extends LayoutFilterItemBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback45;
    /**
     * mCallback45 above carries source id 2 and is set on ivOpenFile; this one carries source id 1
     * and is set on the row's root view, and both are created once in the constructor.
     */
    private final View.OnClickListener mCallback44;

    public LayoutFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are located under root and handed to the private constructor as an array in
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for the item, 1 for the search keywords LiveData
        // and 2 for the checked LiveData; the cast order of bindings decides which index becomes
        // which view field.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Each view's tag is cleared once the view has been found, leaving the tag free for other
        // code.
        this.itemChildView.setTag(null);
        this.ivCheck.setTag(null);
        this.ivFileType.setTag(null);
        this.ivOpenFile.setTag(null);
        this.tvExpOrTime.setTag(null);
        this.tvFileName.setTag(null);
        this.tvFileSize.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone overlaps every mask in executeBindings, so
                // this one bit stands for a full rebind, and it also replaces the all-ones start
                // value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even when only the itemClick bit 0x8 is set, though no view write
            // depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 3 and 7 are this layout's variables; any other id leaves state untouched and
        // returns false.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean Item) {
        // Moves observation slot 0 to the new item before storing it, so changes on the old item
        // stop reaching this row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 overlaps the 0x21, 0x25 and 0x33 masks, so a new item refreshes every view
            // except the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings; the new listener is read from mItemClick
            // when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls only in the 0x33 mask, so a new view model re-reads the search
            // keywords and redraws the file name and expansion text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind is due; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean) object, fieldId);
            case 1 :
                return onChangeViewModelParentModelSearchKeywords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean Item, int fieldId) {
        // Property id 0 means the whole item changed, the same as setItem, while id 1 marks only
        // the checked-dependent bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentModelSearchKeywords(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelParentModelSearchKeywords, int fieldId) {
        // For LiveData slots id 0 is a value change; bit 0x2 refreshes only the
        // keyword-highlighted texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemChecked, int fieldId) {
        // Sets the same bit as a checked property change on the item, so the check box follows
        // either path.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving while views are written
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        SpannableString itemFileName4KeyWords = null;
        int itemFileTypeRes = 0;
        boolean itemCheckedValue = false;
        com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel viewModelParentModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemChecked = null;
        java.lang.String itemGroupKey = null;
        SpannableString ItemExp4KeyWords = null;
        com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParentModelSearchKeywords = null;
        java.lang.String viewModelParentModelSearchKeywordsValue = null;
        java.lang.String itemFileSize = null;

        // 0x37 is every bit except the click-listener bit 0x8, gating all value reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if (((dirtyFlags & 0x21L) != 0)) {
                    if (item != null) {
                        // read item.fileTypeRes
                        itemFileTypeRes = item.getFileTypeRes();
                        // read item.fileSize
                        itemFileSize = item.getFileSize();
                        // read item.groupKey
                        itemGroupKey = item.getGroupKey();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {


                    // read item.checked
                    itemChecked = null;
                    if (item != null) {
                        // read item.checked
                        itemChecked = item.getChecked();
                    }
                    // Re-points slot 2 at the current item's checked LiveData, or clears it when
                    // the item or its LiveData is null.
                    updateLiveDataRegistration(2, itemChecked);


                    if (itemChecked != null) {
                        // read item.checked.value
                        itemCheckedValue = ViewDataBinding.safeUnbox(itemChecked.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {



                // read viewModel.parentModel
                viewModelParentModel = null;
                if (viewModel != null) {
                    // read viewModel.parentModel
                    viewModelParentModel = viewModel.getParentModel();
                }


                // read viewModel.parentModel.searchKeywords
                viewModelParentModelSearchKeywords = null;
                if (viewModelParentModel != null) {
                    // read viewModel.parentModel.searchKeywords
                    viewModelParentModelSearchKeywords = viewModelParentModel.getSearchKeywords();
                }
                // Re-points slot 1 at the current keywords LiveData; with no view model, parent
                // model or LiveData the slot is cleared and the keyword value stays null.
                updateLiveDataRegistration(1, viewModelParentModelSearchKeywords);


                if (viewModelParentModelSearchKeywords != null) {
                    // read viewModel.parentModel.searchKeywords.value
                    viewModelParentModelSearchKeywordsValue = viewModelParentModelSearchKeywords.getValue();
                }


                // The keyword value, possibly null, goes to both highlighting getters; with a null
                // item both texts are set to null.
                if (item != null) {
                    // read item.getFileName4KeyWords(viewModel.parentModel.searchKeywords.value)
                    itemFileName4KeyWords = item.getFileName4KeyWords(viewModelParentModelSearchKeywordsValue);
                    // read item.getExpName4KeyWords(viewModel.parentModel.searchKeywords.value)
                    ItemExp4KeyWords = item.getExpName4KeyWords(viewModelParentModelSearchKeywordsValue);
                }
        }
        // Listeners are attached only on a full rebind, since the callback objects never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemChildView.setOnClickListener(mCallback44);
            this.ivOpenFile.setOnClickListener(mCallback45);
        }
        // Example: a checked LiveData change sets 0x4, which hits 0x25 here but neither 0x21 nor
        // 0x33, so only the check box is rewritten.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheck, itemCheckedValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapterUtil.setImageViewResource(this.ivFileType, itemFileTypeRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, itemFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGroupKey);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpOrTime, ItemExp4KeyWords);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName4KeyWords);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources share one path: the row (1) and the open-file icon (2) each pass the
        // clicked view, so the listener can tell them apart by view.
        switch (sourceId) {
            case 1:
            case 2: {
                // Fields are read when the click happens, so the latest item and listener apply
                // even before a rebind runs.
                com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean item = mItem;
                com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
                // itemClick != null
                boolean itemClickJavaLangObjectNull = false;



                itemClickJavaLangObjectNull = (itemClick) != (null);
                // With no listener set the click is ignored.
                if (itemClickJavaLangObjectNull) {




                    itemClick.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
