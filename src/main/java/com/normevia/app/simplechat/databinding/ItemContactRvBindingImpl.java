/*
 * Binds one contact group row: a header text taken from the item's tag, a nested RecyclerView fed
 * by the view model's observable list, and a root click passed on to an item click listener.
 * Setters and list-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose masks match.
 * The constructor ends with invalidateAll so that the first pass sets every view.
 */
package com.normevia.app.simplechat.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.generated.callback.OnClickListener;

public class ItemContactRvBindingImpl extends ItemContactRvBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public ItemContactRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the inflated tree: slot 0 is the root, 1 the
        // header text and 2 the nested list, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContactRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 holds the view model's list, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFriendContent.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed for a full pass, because it matches the masks 0x12, 0x19 and
                // 0x10 in executeBindings, so the header, the list adapter and the click listener
                // are all set.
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
        // Ids 2, 3 and 7 go to the typed setters, and any other id returns false so callers can
        // tell the variable is not part of this layout. A value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.ContactPage) variable);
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

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ContactPage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reaches only the header: 0x2 & 0x12 is nonzero but 0x2 & 0x19 is zero, so
            // the list adapter is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x4 matches no mask, because the click handler reads mItemClick when a tap
            // happens, so a new listener works without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel ViewModel) {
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
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo> ViewModelItems, int fieldId) {
        // Field id 0 is a change to the whole list. Bit 0x1 makes the next pass reset the adapter,
        // and returning true has the base class schedule that pass.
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
            // Taking and clearing under the lock means a change that lands during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTag = null;
        com.normevia.app.simplechat.mvvm.ContactPage Item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.normevia.app.simplechat.mvvm.ContactInfo> ViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.normevia.app.simplechat.mvvm.ContactInfo> ViewModelItems = null;
        com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x12L) != 0) {



                if (Item != null) {
                    // read Item.Tag
                    ItemTag = Item.getTag();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                // With a null view model both values stay null, and updateRegistration(0, null)
                // stops observing the previous list. A non-null list is watched so that its
                // changes reach onFieldChange.
                if (ViewModel != null) {
                    // read ViewModel.ItemBinding
                    ViewModelItemBinding = ViewModel.getItemBinding();
                    // read ViewModel.items
                    ViewModelItems = ViewModel.getItems();
                }


                updateRegistration(0, ViewModelItems);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object is final, so it is set only on a full pass.
            this.mboundView0.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvFriendContent, ViewModelItemBinding, ViewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, ItemTag);
        }
    }
    // callback impls
    @SuppressLint("RestrictedApi")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.normevia.app.simplechat.mvvm.ContactPage Item = mItem;
        // The listener is checked and called through one local, so a concurrent setItemClick
        // cannot split the two. With no listener the tap is ignored, and the item passed may be
        // null.
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;
        // ItemClick != null
        boolean ItemClickJavaLangObjectNull = false;



        ItemClickJavaLangObjectNull = (ItemClick) != (null);
        if (ItemClickJavaLangObjectNull) {

            ItemClick.onItemClick(callbackArg_0, Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.items
        flag 1 (0x2L): Item
        flag 2 (0x4L): ItemClick
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
