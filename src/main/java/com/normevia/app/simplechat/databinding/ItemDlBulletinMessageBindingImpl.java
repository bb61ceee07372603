/*
 * Binds one bulletin notice row: an image, a title and a time from the item, an unread marker
 * shown only while the item is not read, and a root click that passes the item to a listener. The
 * item is observed in slot 0, so a change to it sets dirty bits that executeBindings turns into
 * view updates. A change to only its read state refreshes just the marker. The constructor ends
 * with invalidateAll so that the first pass sets everything.
 */
package com.normevia.app.simplechat.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.generated.callback.OnClickListener;

public class ItemDlBulletinMessageBindingImpl extends ItemDlBulletinMessageBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemDlBulletinMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are 0 the root, 1 the time text, 2 the image, 3 the title text and 4 the
        // unread marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDlBulletinMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.ivShowTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvIsRead.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches all three masks, 0x19, 0x11 and 0x10, so the first pass sets the
                // texts, the image, the marker and the click listener.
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
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.DlNoticeInfo) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.DlNoticeInfo Item) {
        // Registering in slot 0 moves observation from the previous item to this one, so only
        // changes to the item now shown reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in both 0x19 and 0x11, so a new item reloads every item-based view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 matches no mask, because the click handler reads the listener at the moment
            // of the tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.bulletin.DlBulletinPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.normevia.app.simplechat.mvvm.DlNoticeInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.normevia.app.simplechat.mvvm.DlNoticeInfo Item, int fieldId) {
        // Field id 0 means any property may have changed, so the whole row is redone. Id 4 sets
        // 0x8, which the flag map names Item.read and which only the 0x19 mask checks. Other ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String ItemUnitTime = null;
        java.lang.String ItemImg_url = null;
        int TvIsReadVisibility = 0;
        boolean ItemRead = false;
        java.lang.String ItemShowTitle = null;
        com.normevia.app.simplechat.mvvm.DlNoticeInfo Item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener ItemClick = mItemClick;

        if ((dirtyFlags & 0x19L) != 0) {


            // Example: after a read-only change dirtyFlags is 0x8. 0x8 & 0x19 is nonzero, so the
            // outer block runs, but 0x8 & 0x11 is zero, so the image, title and time are neither
            // read nor reset.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (Item != null) {
                        // read Item.unitTime
                        ItemUnitTime = Item.getUnitTime();
                        // read Item.img_url
                        ItemImg_url = Item.getImg_url();
                        // read Item.showTitle
                        ItemShowTitle = Item.getShowTitle();
                    }
            }

                // With a null item ItemRead stays false and its negation is true, so an empty row
                // shows the marker. Example: getRead() returning true becomes false after negation
                // and yields View.GONE.
                if (Item != null) {
                    // read Item.Read
                    ItemRead = Item.getRead();
                }


                // read !(Item.Read)
                ItemRead = !ItemRead;
            if((dirtyFlags & 0x19L) != 0) {
                if(ItemRead) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !(Item.Read) ? View.VISIBLE : View.GONE
                TvIsReadVisibility = ((ItemRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null item all three strings stay null and are handed to the adapters as null.
            com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setImgUrlRadius(this.ivShowTop, ItemImg_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, ItemUnitTime);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is final, so it needs setting only on a full pass.
            this.mboundView0.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvIsRead.setVisibility(TvIsReadVisibility);
        }
    }
    // callback impls
    @SuppressLint("RestrictedApi")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.normevia.app.simplechat.mvvm.DlNoticeInfo Item = mItem;
        // One local reference serves both the null check and the call. With no listener set the
        // tap does nothing, and the item may be null.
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
        flag 0 (0x1L): Item
        flag 1 (0x2L): ItemClick
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): Item.read
        flag 4 (0x10L): null
        flag 5 (0x20L): !(Item.Read) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !(Item.Read) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
