/*
 * Binds one voice-message row of a merged chat record to its views. The sender avatar and nickname
 * come from item.userInfo, and the date and voice length come from item.contentInfo. A click on
 * the voice icon is passed to itemClick together with the current item. Each setter ORs a bit into
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The userInfo object is observed as local
 * field 0, so a change in it sets bit 0x1 and refreshes the avatar and name without a new item
 * being set.
 */
package com.normevia.app.simplechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.generated.callback.OnClickListener;

public class ItemMergeMsgContentVoiceBindingImpl extends ItemMergeMsgContentVoiceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by resource id rather than by tag, and they land in slots 6
        // and 7 of the bindings array. The constructor reads them from those two slots.
        sViewsWithIds.put(R.id.type_tv, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemMergeMsgContentVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, 0 to 7; slot 0 is the root ConstraintLayout and the other slots
        // are the child views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed objects, and it matches the single registration
        // of userInfo under local field id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags that mapBindings used to find the bound views.
        this.ivHead.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        this.voiceLength.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones initial mask is replaced by bit 0x8
        // before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than ORed. With only 0x8 set, the first pass
                // meets the 0xb test (avatar, name and click listener) but not the 0xa test, so
                // the date, voice length and avatar visibility wait until setItem adds bit 0x2.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still has to be refreshed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects item and id 3 selects itemClick; any other id returns false so the caller
        // knows this layout has no such variable.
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
     * Bit 0x2 meets both the 0xa and 0xb tests, so a new item refreshes every text view, the
     * avatar and its visibility.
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
     * No view test in executeBindings includes bit 0x4, so a new listener updates no views. The
     * click handler reads mItemClick when the click happens.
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
                // Local field 0 is the userInfo object registered in executeBindings.
                return onChangeItemUserInfo((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUserInfo(com.normevia.app.simplechat.mvvm.ContactInfo ItemUserInfo, int fieldId) {
        // Only property id 0 marks the row dirty; any other property id returns false and
        // schedules no rebind.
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
            // The mask is copied and cleared in one locked step, so bits set while views are being
            // updated stay pending for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        java.lang.String itemUserInfoImg = null;
        java.lang.String stringValueDate = null;
        int stringValueIsCheck = 0;
        java.lang.String itemUserInfoName = null;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
        java.lang.String voiceLengthJavaLangStringLength = null;
        boolean isCheck = false;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem contentInfo = null;
        com.normevia.app.simplechat.mvvm.MergeFileInfo voiceInfo = null;

        // 0xb covers userInfo (0x1), item (0x2) and the initial bit (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // Moves the observation to the current userInfo, so onFieldChange follows the
                // object the row now shows.
                updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.img
                    itemUserInfoImg = itemUserInfo.getImg();
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                }
                // 0xa covers only item and the initial bit, so a change in userInfo alone (0x1)
                // skips the date, length and visibility work.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (item != null) {
                            // read item.showHead
                            isCheck = item.getShowHead();
                            // read item.contentInfo
                            contentInfo = item.getContentInfo();
                        }
                        if((dirtyFlags & 0xaL) != 0) {
                            if(isCheck) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read isCheck ? View.VISIBLE : View.INVISIBLE
                        stringValueIsCheck = ((isCheck) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                        // If contentInfo is null, the date and voiceInfo stay null and both text
                        // views are set to null.
                        if (contentInfo != null) {
                            // read item.contentInfo.timeString
                            stringValueDate = contentInfo.getTimeString();
                            // read item.contentInfo.voiceInfo
                            voiceInfo = contentInfo.getVoiceInfo();
                        }


                        if (voiceInfo != null) {
                            // read item.contentInfo.voiceInfo.length
                            voiceLengthJavaLangStringLength = voiceInfo.getLength();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // For example, a change in userInfo alone gives 0x1 & 0xa == 0, so this block is
            // skipped, while 0x1 & 0xb != 0 refreshes the avatar and name below.
            this.ivHead.setVisibility(stringValueIsCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, stringValueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceLength, voiceLengthJavaLangStringLength);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
        // mCallback never changes, so the listener is attached only on the initial bit and is not
        // attached again on later passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivVoice.setOnClickListener(mCallback);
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



        // The fields are read when the click happens. A null listener makes the click do nothing,
        // and a null item is still passed on.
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
