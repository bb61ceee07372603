package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

/**
 * One row of the pinned-message list. The name shows "sender:text" as the chat's top bar does.
 * Owners and admins see tv_check_remove; once the item is checked it hides and textView_remove
 * shows instead. The three texts pass clicks to itemClick with the item.
 */
public class ItemTopMessageBindingImpl extends ItemTopMessageBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child is found by its id, so the layout only needs the root tag
        // layout/item_top_message_0. Slot 0 is the root.
        sViewsWithIds.put(R.id.fl_remove, 1);
        sViewsWithIds.put(R.id.image_to_top, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.textView_remove, 4);
        sViewsWithIds.put(R.id.tv_check_remove, 5);
        sViewsWithIds.put(R.id.tv_nick_name, 6);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public ItemTopMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the item (for checked) and 1 is viewModel.isOwner.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewRemove.setTag(null);
        this.tvCheckRemove.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask below and is the only bit that attaches the listeners.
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
        // Ids 2, 3 and 7 are item, itemClick and viewModel. Any other id returns false.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.TopMessageInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.dialog.TopMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.TopMessageInfo Item) {
        // Slot 0 now watches the new item, so a change of checked arrives in onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x4 is tested nowhere. The click handler reads mItemClick at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.dialog.TopMessageModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.normevia.app.simplechat.mvvm.TopMessageInfo) object, fieldId);
            case 1 :
                return onChangeViewModelIsOwner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.normevia.app.simplechat.mvvm.TopMessageInfo Item, int fieldId) {
        switch (fieldId) {
            // Field 0 means every property changed, so the name is read again too.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 1 is checked. Only the two remove controls depend on it.
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        // LiveData updates arrive with fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.normevia.app.simplechat.mvvm.TopMessageInfo item = mItem;
        com.normevia.app.simplechat.mvvm.dialog.TopMessageModel viewModel = mViewModel;
        java.lang.String itemTitle = null;
        boolean itemChecked = false;
        boolean viewModelIsOwnerValue = false;
        int textViewRemoveVisibility = 0;
        int tvCheckRemoveVisibility = 0;

        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    // read item.sendUserName + ":" + item.text
                    itemTitle = item.getSendUserName() + ":" + item.getText();
                }
            }

            if (item != null) {
                // read item.checked
                itemChecked = item.getChecked();
            }
            // A checked item offers the final remove.
            textViewRemoveVisibility = (itemChecked) ? android.view.View.VISIBLE : android.view.View.GONE;

            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOwner = null;
            if (viewModel != null) {
                // read viewModel.isOwner
                viewModelIsOwner = viewModel.isOwner();
            }
            // Slot 1 follows the current view model's isOwner. LiveData updates arrive only
            // once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(1, viewModelIsOwner);

            // read safeUnbox(viewModel.isOwner.getValue())
            viewModelIsOwnerValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwner != null ? viewModelIsOwner.getValue() : null);
            // Owners and admins may check an item for removal while it is not checked yet.
            tvCheckRemoveVisibility = (viewModelIsOwnerValue && !itemChecked) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached once, on the full pass. The callbacks read mItemClick and
            // mItem at click time.
            this.textViewRemove.setOnClickListener(mCallback3);
            this.tvCheckRemove.setOnClickListener(mCallback2);
            this.tvNickName.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.textViewRemove.setVisibility(textViewRemoveVisibility);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            this.tvCheckRemove.setVisibility(tvCheckRemoveVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.TopMessageInfo item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;

        // Sources 1 to 3 are tv_nick_name, tv_check_remove and textView_remove. The listener tells
        // them apart by the clicked view's id.
        switch(sourceId) {
            case 1:
            case 2:
            case 3: {
                if (itemClick != null) {
                    itemClick.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel.isOwner
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): item.checked
        flag 5 (0x20L): null
    flag mapping end*/
}
