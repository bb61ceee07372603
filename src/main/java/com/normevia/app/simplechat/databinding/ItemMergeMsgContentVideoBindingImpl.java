/*
 * Binds a merged chat item to a video message row and forwards clicks on its content area to a
 * listener. Setters and the ContactInfo observer only set dirty bits under a lock and request a
 * rebind; executeBindings snapshots and clears the bits and updates the views by group. Bit 0x1
 * marks a ContactInfo change, 0x2 a new item, 0x4 a new click listener and 0x8 a full
 * invalidation; the masks 0xb, 0xa and 0x8 select the user-info views, the content views and the
 * click hookup. The click listener is created once, attached on full invalidation, and reads mItem
 * and mItemClick only at click time.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public class ItemMergeMsgContentVideoBindingImpl extends ItemMergeMsgContentVideoBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textView20 is located by its id into slot 7; it is never given a value and its tag is
        // not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView20, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public ItemMergeMsgContentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root layout, 1 avatar, 2 nickname, 3 date, 4 content area, 5 video image,
        // 6 length text, 7 textView20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHead.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 has no public field; this private view shows the video length.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes all three masks (0xb, 0xa and 0x8), so the first pass, or any
                // forced pass, sets every view and attaches the click listener.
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

    /**
     * Id 2 is the item and id 3 the click listener; any other id returns false.
     */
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

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ChatMergeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks: 0x4 & 0xb, 0x4 & 0xa and 0x4 & 0x8 are all zero, so a new
     * listener rebinds no view. The click handler still uses it because it reads mItemClick when
     * the click happens.
     */
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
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
    /**
     * Only fieldId 0 sets 0x1, which passes 0xb but not 0xa, so only the avatar image and nickname
     * refresh; other field ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together keeps any change made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        java.lang.String itemContentInfoVideoInfoLength = null;
        java.lang.String itemUserInfoName = null;
        java.lang.String itemUserInfoImg = null;
        java.lang.String itemContentInfoTimeString = null;
        int ItemContentInfoTextViewVISIBLEItemContentInfoTextViewINVISIBLE = 0;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
        java.lang.String itemContentInfoVideoInfoImg = null;
        boolean itemShowHead = false;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
        com.normevia.app.simplechat.mvvm.MergeFileInfo itemContentInfoVideoInfo = null;

        if ((dirtyFlags & 0xbL) != 0) {


                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
            // Registers local field 0 with the current ContactInfo, which moves the observer off
            // any previous one; a null item or userInfo leaves the name and image null.
            updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                    // read item.userInfo.img
                    itemUserInfoImg = itemUserInfo.getImg();
                }
        }
        // Content group for a new item or a full invalidation; a null item leaves showHead false
        // and every content string null.
        if ((dirtyFlags & 0xaL) != 0) {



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
                ItemContentInfoTextViewVISIBLEItemContentInfoTextViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // Each step down item.contentInfo.videoInfo is null-checked, and a missing level
                // leaves the length and image null, which are then passed to the views.
                if (itemContentInfo != null) {
                    // read item.contentInfo.videoInfo
                    itemContentInfoVideoInfo = itemContentInfo.getVideoInfo();
                    // read item.contentInfo.timeString
                    itemContentInfoTimeString = itemContentInfo.getTimeString();
                }


                if (itemContentInfoVideoInfo != null) {
                    // read item.contentInfo.videoInfo.length
                    itemContentInfoVideoInfoLength = itemContentInfoVideoInfo.getLength();
                    // read item.contentInfo.videoInfo.img
                    itemContentInfoVideoInfoImg = itemContentInfoVideoInfo.getImg();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The avatar becomes INVISIBLE when showHead is false, keeping its space; ivVoice gets
            // the video's image and mboundView6 its length.
            this.ivHead.setVisibility(ItemContentInfoTextViewVISIBLEItemContentInfoTextViewINVISIBLE);
            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivVoice, itemContentInfoVideoInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemContentInfoVideoInfoLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
        // Only a full invalidation attaches the listener; because mCallback33 never changes, later
        // item or listener updates do not need to attach it again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvContent.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        // itemClick
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // With no listener set, the click is dropped; otherwise the listener gets the clicked
        // content view and the item as it is at that moment, which may be null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {





            itemClick.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
