/*
 * Binds a merged chat item to a text message row: the avatar, nickname, date and message text
 * views are taken from the inflated layout, and executeBindings copies values from a ChatMergeItem
 * into them. Setters and change callbacks only record dirty bits under a lock and ask for a
 * rebind. executeBindings later snapshots and clears those bits and refreshes only the view groups
 * whose bits are set. Bit 0x1 marks a change inside the item's ContactInfo, 0x2 a new item and 0x4
 * a full invalidation; the ContactInfo is observed through local field 0 so its notifications
 * reach onFieldChange.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMergeMsgContentTextBindingImpl extends ItemMergeMsgContentTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes nothing and every view it needs is found by
        // its binding tag, not by an id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills five slots, which the private constructor unpacks: 0 the root
     * ConstraintLayout, 1 the avatar, 2 the nickname, 3 the date and 4 the message text.
     */
    public ItemMergeMsgContentTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single ContactInfo slot used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The layout's tags are only needed to locate views, so they are cleared once each view is
        // held in a field; setRootTag then marks the root so the binding can be looked up from it.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        this.typeTv.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings fill every view even
        // if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x4 alone passes both the 0x7 and 0x6 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the only one this row accepts; any other id returns false so the caller
     * knows it was not consumed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.normevia.app.simplechat.mvvm.ChatMergeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.normevia.app.simplechat.mvvm.ChatMergeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 passes both masks, so the user-info and content views are all refreshed;
            // notifyPropertyChanged(2) informs observers of this binding, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item's ContactInfo, is observed; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserInfo((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUserInfo(com.normevia.app.simplechat.mvvm.ContactInfo ItemUserInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which passes the 0x7 mask but not 0x6, so just the avatar
        // image and nickname are rebound; any other fieldId returns false and leaves the views
        // alone.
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
        // Copying and zeroing the bits under the lock means a setter running during the rest of
        // this method adds to a fresh value and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        java.lang.String itemUserInfoName = null;
        java.lang.String itemUserInfoImg = null;
        java.lang.String itemContentInfoTimeString = null;
        int ItemContentInfoTextViewVISIBLEItemContentInfoTextViewINVISIBLE = 0;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
        java.lang.String itemContentInfoContent = null;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
        boolean itemShowHead = false;

        // Example: a ContactInfo change sets only 0x1; 0x1 & 0x7 is nonzero, so this block runs,
        // while 0x1 & 0x6 is zero, so the content block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
            // Registering the current ContactInfo moves the observer off any previous one; a null
            // item gives null here, and the name and image stay null.
            updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                    // read item.userInfo.img
                    itemUserInfoImg = itemUserInfo.getImg();
                }
        }
        // Runs only for a new item (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.showHead
                    itemShowHead = item.getShowHead();
                    // read item.contentInfo
                    itemContentInfo = item.getContentInfo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemShowHead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read showHead ? View.VISIBLE : View.INVISIBLE
                ItemContentInfoTextViewVISIBLEItemContentInfoTextViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // With a null item, showHead stays false, so the avatar becomes INVISIBLE and the
                // date and text receive null.
                if (itemContentInfo != null) {
                    // read item.contentInfo.timeString
                    itemContentInfoTimeString = itemContentInfo.getTimeString();
                    // read item.contentInfo.content
                    itemContentInfoContent = itemContentInfo.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE rather than GONE keeps the avatar's space, so rows without a head keep the
            // same alignment as rows that show one.
            this.ivHead.setVisibility(ItemContentInfoTextViewVISIBLEItemContentInfoTextViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeTv, itemContentInfoContent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar URL goes through the project's setImgUrl helper; when item or userInfo is
            // null both views receive null.
            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
