/*
 * Keeps a contact row's avatar, name, check state and check box visibility in step with a
 * ContactInfo item and a ContentLinearlayoutModel. It also routes clicks on the row and on the
 * check box to the item click listener. The setters and three observed sources set bits in
 * mDirtyFlags. The observed sources are the item itself, its checked LiveData and the parent
 * model's isMultiple LiveData. executeBindings reads those bits once and updates only the views
 * whose inputs changed. Both click listeners are created once and read the current item and
 * listener when clicked.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class ItemContactContentBindingImpl extends ItemContactContentBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_online_state is found by its id and stored in slot 4 of the bindings array. It has no
        // binding expression, so it gets no setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_online_state, 4);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public ItemContactContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContactContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, matching the cases in onFieldChange: slot 0 is the
        // item, slot 1 the parent model's isMultiple and slot 2 the item's checked LiveData.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.itemHead.setTag(null);
        this.ivCheckBox.setTag(null);
        this.ivHead.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // first pass sets all views and both click listeners.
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
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.ContactInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ContactInfo Item) {
        // Registers the new item as local field 0, so its property changes reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x8 is in no mask in executeBindings. The click callbacks read mItemClick when they
            // run, so a new listener takes effect without redrawing any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x32 mask, so a new view model causes parentModel.isMultiple to
            // be read again and the check box visibility to be reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
            case 1 :
                return onChangeViewModelParentModelIsMultiple((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for all properties and sets the item bit 0x1. Field id 1 sets 0x4, which
     * reruns only the checked-state step. Any other id returns false and causes no rebind.
     */
    private boolean onChangeItem(com.normevia.app.simplechat.mvvm.ContactInfo Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A new isMultiple value sets 0x2, which through the 0x32 mask recomputes only the check box
     * visibility.
     */
    private boolean onChangeViewModelParentModelIsMultiple(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelParentModelIsMultiple, int fieldId) {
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
    /**
     * A new checked value sets 0x4. Through the 0x25 mask this reapplies the check state without
     * touching the avatar or name, which need 0x21.
     */
    private boolean onChangeItemChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemChecked, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemImg = null;
        com.normevia.app.simplechat.mvvm.ContactInfo Item = mItem;
        java.lang.String ItemName = null;
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;
        com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemChecked = null;
        boolean ViewModelParentModelIsMultipleViewModelInt8 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelParentModelIsMultiple = null;
        com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel ViewModelParentModel = null;
        boolean ItemCheckedItemBoolean = false;

        // 0x25 covers a full refresh, a new item or a checked change, and the nested 0x21 test
        // limits the image and name reads to a full refresh or a new item. Example: if only
        // checked changed, dirtyFlags is 0x4; 0x4 & 0x25 is nonzero but 0x4 & 0x21 is zero.
        if ((dirtyFlags & 0x25L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                if (Item != null) {
                    // read Item.img
                    ItemImg = Item.getImg();
                    // read Item.name
                    ItemName = Item.getName();
                }
            }

                if (Item != null) {
                    // read Item.checked
                    ItemChecked = Item.getChecked();
                }
                // Registering again on every pass moves the observer to the checked LiveData of
                // whichever item is now bound.
                updateLiveDataRegistration(2, ItemChecked);


                // read Item.checked.getValue()
                ItemCheckedItemBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ItemChecked != null ? ItemChecked.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.parentModel
                    ViewModelParentModel = ViewModel.getParentModel();
                }


                if (ViewModelParentModel != null) {
                    // read ViewModel.parentModel.isMultiple
                    ViewModelParentModelIsMultiple = ViewModelParentModel.isMultiple();
                }
                // Registering again keeps the observer on the isMultiple LiveData of the current
                // view model's parent model.
                updateLiveDataRegistration(1, ViewModelParentModelIsMultiple);


                // read ViewModel.parentModel.isMultiple.getValue()
                ViewModelParentModelIsMultipleViewModelInt8 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelParentModelIsMultiple != null ? ViewModelParentModelIsMultiple.getValue() : null);
        if((dirtyFlags & 0x32L) != 0) {
            if(ViewModelParentModelIsMultipleViewModelInt8) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        }
        int viewModelIntVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: isMultiple holding true gives VISIBLE. A false or null value, or a missing
            // view model or parent model, gives GONE.
            viewModelIntVisibility = (ViewModelParentModelIsMultipleViewModelInt8) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on the full-refresh pass, because the two callback
            // objects never change.
            this.itemHead.setOnClickListener(mCallback5);
            this.ivCheckBox.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheckBox, ItemCheckedItemBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivCheckBox.setVisibility(viewModelIntVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, ItemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, ItemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        com.normevia.app.simplechat.mvvm.ContactInfo Item = mItem;
        // ItemClick
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;
        // ItemClick != null
        boolean ItemClickJavaLangObjectNull = false;



        // Both sources pass the clicked view and the current item to the same listener, and the
        // click is dropped when no listener is set. Example: tapping the check box arrives with
        // sourceId 2 and calls onItemClick(checkBox, item).
        switch(sourceId) {
            case 1: {
                // ItemClick != null
                ItemClickJavaLangObjectNull = (ItemClick) != (null);
                if (ItemClickJavaLangObjectNull) {




                    ItemClick.onItemClick(callbackArg_0, Item);
                }
                break;
            }
            case 2: {
                // ItemClick != null
                ItemClickJavaLangObjectNull = (ItemClick) != (null);
                if (ItemClickJavaLangObjectNull) {




                    ItemClick.onItemClick(callbackArg_0, Item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
