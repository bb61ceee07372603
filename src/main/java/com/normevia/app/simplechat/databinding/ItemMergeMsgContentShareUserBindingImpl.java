/*
 * Binds one shared-user row to a ChatMergeItem and a click listener: it shows the sender's avatar,
 * name and date, plus the shared user's image, name and number. Setters and the userInfo observer
 * OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits
 * under the lock, reads the values behind each matching mask, then writes the views under the same
 * masks. A single click callback on consShareUser passes the current item to the current
 * itemClick.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class ItemMergeMsgContentShareUserBindingImpl extends ItemMergeMsgContentShareUserBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only one view is mapped by id, into bindings slot 8; no included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout consRoot;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public ItemMergeMsgContentShareUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the row into 9 slots (indices 0 to 8), enough for the highest index the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentShareUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observable slot, used for item.userInfo; slot 0 of the
        // array is the root ConstraintLayout, kept as consRoot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.consShareUser.setTag(null);
        this.ivHead.setTag(null);
        this.ivShareHead.setTag(null);
        this.consRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.consRoot.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        this.tvShareName.setTag(null);
        this.tvShareNumber.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass is a full refresh.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of ORing it. All three masks in executeBindings (0x8, 0xa, 0xb) contain
     * 0x8, so every bound view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; executeBindings resets the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 goes to setItem and id 3 to setItemClick. Any other id is ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Marks 0x2, which lies in masks 0xa and 0xb, so one new item refreshes every item-driven view
     * and moves the userInfo observer.
     */
    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ChatMergeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which no mask tests; a new listener works because the click callback reads
     * mItemClick when the click happens.
     */
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot, so any other localFieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserInfo((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1. That bit is in 0xb but not in 0xa, so a userInfo change redraws
     * only the avatar and nickname.
     */
    private boolean onChangeItemUserInfo(com.normevia.app.simplechat.mvvm.ContactInfo ItemUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first, then writes under the matching masks. Clearing the field under the lock lets
     * bits set during the pass survive for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewPrefixItemContentInfo = null;
        java.lang.String itemUserInfoImg = null;
        com.normevia.app.simplechat.mvvm.MergeShareInfo itemContentInfoShareInfo = null;
        boolean itemShowHead = false;
        int itemShowHeadViewVISIBLEViewINVISIBLE = 0;
        java.lang.String textViewPrefixItemContentInfoShareInfo = null;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        java.lang.String itemContentInfoTimeString = null;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        java.lang.String itemContentInfoShareInfoImg = null;
        java.lang.String itemUserInfoName = null;

        // Mask 0xb is userInfo, item or full refresh. A null item or userInfo sends a null image
        // URL and a null name on to the views.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // Moves the slot-0 observer to the current userInfo, so a previous one no longer
                // marks this row dirty.
                updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.img
                    itemUserInfoImg = itemUserInfo.getImg();
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                }


                // Mask 0xa (item or full refresh) leaves out 0x1, since contentInfo, shareInfo and
                // showHead come from the item itself.
                if ((dirtyFlags & 0xaL) != 0) {



                        if (item != null) {
                            // read item.contentInfo
                            itemContentInfo = item.getContentInfo();
                            // read item.showHead
                            itemShowHead = item.getShowHead();
                        }


                        if((dirtyFlags & 0xaL) != 0) {
                            if(itemShowHead) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // A null contentInfo leaves shareInfo null. The number text is then the
                        // fixed prefix followed by the characters null, by Java string
                        // concatenation; with a number such as 12 it is the prefix then 12. A null
                        // item gives showHead false, so the avatar is INVISIBLE and still keeps
                        // its layout space.
                        if (itemContentInfo != null) {
                            // read item.contentInfo.shareInfo
                            itemContentInfoShareInfo = itemContentInfo.getShareInfo();
                            // read item.contentInfo.timeString
                            itemContentInfoTimeString = itemContentInfo.getTimeString();
                        }
                        // read item.showHead ? View.VISIBLE : View.INVISIBLE
                        itemShowHeadViewVISIBLEViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                        // read "编号:" + item.contentInfo.shareInfo.number
                        textViewPrefixItemContentInfoShareInfo = ("编号:") + (itemContentInfoShareInfo != null ? itemContentInfoShareInfo.getNumber() : null);


                        // The shared user's name is stored in textViewPrefixItemContentInfo and
                        // shown in tvShareName. A null shareInfo leaves both that name and the
                        // image URL null.
                        if (itemContentInfoShareInfo != null) {
                            // read item.contentInfo.shareInfo.img
                            itemContentInfoShareInfoImg = itemContentInfoShareInfo.getImg();
                            // read item.contentInfo.shareInfo.name
                            textViewPrefixItemContentInfo = itemContentInfoShareInfo.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full refresh, since mClickCallback is final.
            this.consShareUser.setOnClickListener(mClickCallback);
        }
        // These writes use only values read under the 0xa mask.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivHead.setVisibility(itemShowHeadViewVISIBLEViewINVISIBLE);
            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivShareHead, itemContentInfoShareInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareName, textViewPrefixItemContentInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareNumber, textViewPrefixItemContentInfoShareInfo);
        }
        // These writes use only the userInfo values read under the 0xb mask.
        if ((dirtyFlags & 0xbL) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // Both fields were read into locals once, so the checked listener is the one called. With
        // no listener the click is ignored; the item passed may be null, and sourceId is not
        // checked because only id 1 exists.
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
