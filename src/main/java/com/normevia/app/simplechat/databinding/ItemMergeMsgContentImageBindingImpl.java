/*
 * Implements the image-message row binding by recording which inputs changed as bits in
 * mDirtyFlags, then applying only the matching view updates when the base class runs
 * executeBindings. The bits are 0x1 for a change reported by the item's ContactInfo, 0x2 for
 * setItem, 0x4 for setItemClick and 0x8 for invalidateAll, and each setter sets its bit and
 * requests a rebind. executeBindings takes and clears the bits under the object lock, reads the
 * user and content data from the item and writes the views. A click on the picture goes through
 * one callback that forwards to the listener current at click time.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMergeMsgContentImageBindingImpl extends ItemMergeMsgContentImageBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ItemMergeMsgContentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the views' binding tags; per the casts below, slot
        // 0 is the root, 1 the head image, 2 the nickname, 3 the date and 4 the picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used at index 0 for item.userInfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.bivPic.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone reaches every block of executeBindings, since
                // the masks 0xb, 0xa and 0x8 all contain it.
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
        // Id 2 is the item and id 3 the click listener, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.ChatMergeItem) variable);
        }
        else if (3 == variableId) {
            setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ChatMergeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in both 0xb and 0xa, so the next pass redoes the user block and the content
            // block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x4 matches no mask in executeBindings, so no view is rewritten; the new listener
            // takes effect when _internalCallbackOnClick reads mItemClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserInfo((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUserInfo(com.normevia.app.simplechat.mvvm.ContactInfo ItemUserInfo, int fieldId) {
        // Only field id 0 sets 0x1. For example, the next pass with flags 0x1 enters 0xb but not
        // 0xa or 0x8, so just the nickname and head image are refreshed. Other ids return false
        // and no rebind follows.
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
            // Copying and clearing under the lock means a setter running during this pass marks
            // its bit for the next pass instead of having it wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserInfoName = null;
        int itemShowHeadViewVISIBLEViewINVISIBLE = 0;
        java.lang.String itemContentInfoExtraData = null;
        java.lang.String itemUserInfoImg = null;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
        java.lang.String itemContentInfoTimeString = null;
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
        boolean itemShowHead = false;

        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // Moves the single registration to the current ContactInfo, or drops it when item
                // or userInfo is null, so a contact from an earlier item no longer triggers this
                // binding.
                updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                    // read item.userInfo.img
                    itemUserInfoImg = itemUserInfo.getImg();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null item, showHead stays false and the content strings stay null, so the
                // head is hidden and the picture and date receive null.
                if (item != null) {
                    // read item.showHead
                    itemShowHead = item.getShowHead();
                    // read item.contentInfo
                    itemContentInfo = item.getContentInfo();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemShowHead) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read showHead ? View.VISIBLE : View.INVISIBLE
                itemShowHeadViewVISIBLEViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                if (itemContentInfo != null) {
                    // read item.contentInfo.extraData
                    itemContentInfoExtraData = itemContentInfo.getExtraData();
                    // read item.contentInfo.timeString
                    itemContentInfoTimeString = itemContentInfo.getTimeString();
                }
        }
        // 0x8 comes from invalidateAll, so the listener is set on the first pass and after full
        // invalidations, not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bivPic.setOnClickListener(mCallback34);
        }
        // INVISIBLE rather than GONE keeps the head's space in the layout when showHead is false.
        if ((dirtyFlags & 0xaL) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrlGif(this.bivPic, itemContentInfoExtraData);
            this.ivHead.setVisibility(itemShowHeadViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
    }
    /**
     * Reads item and listener at click time; a null listener makes the click do nothing, while a
     * null item is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onItemClick(callbackArg_0, item);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.userInfo
        flag 1 (0x2L): item
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
        flag 4 (0x10L): item.showHead ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): item.showHead ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
