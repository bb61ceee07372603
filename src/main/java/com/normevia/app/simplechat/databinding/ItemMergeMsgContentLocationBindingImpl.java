/*
 * Implements the location-message row binding: inputs that change set bits in mDirtyFlags, and
 * executeBindings later applies only the view updates those bits select. setItem sets 0x2,
 * setItemClick 0x4 and invalidateAll 0x8, and a change reported by the item's ContactInfo sets 0x1
 * through onFieldChange. Each pass reads the user's name and image and the content's time and
 * location from the item, then fills the texts, the head visibility and the map view. It also
 * attaches a click callback to the message background, which forwards to the listener current at
 * click time.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevia.app.simplechat.R;

public class ItemMergeMsgContentLocationBindingImpl extends ItemMergeMsgContentLocationBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_map_view has no binding tag, so it is listed by id and mapBindings puts it in slot 8,
        // after the tagged views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_map_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ItemMergeMsgContentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Per the casts below, the slots hold 0 the root, 1 the head, 2 the nickname, 3 the date,
        // 4 the message background, 5 the title, 6 the address, 7 the map web view and 8 the map
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMergeMsgContentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.normevia.app.simplechat.view.AutoWebView) bindings[7]
            );
        // Each tagged view has its binding tag cleared; llMapView is absent here since it was
        // matched by id, not by tag.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlItemMsgBg.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDate.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTitle.setTag(null);
        this.webViewMap.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
        // The first pass therefore fills every view and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing still selects every block, since each mask used
                // in executeBindings (0xb, 0xa and 0x8) contains it.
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
        // Ids 2 and 3 are those the setters pass to notifyPropertyChanged; other ids return false.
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
    public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // 0x4 fits no mask in executeBindings, so a new listener rewrites no view and is
            // picked up on the next click.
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
        // For example, field id 0 sets 0x1; the next pass then enters only the 0xb blocks,
        // refreshing the nickname and head image while the location views stay as they are.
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
            // Taking and clearing the bits in one locked step keeps a bit set by a concurrent
            // setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserInfoName = null;
        int itemShowHeadViewVISIBLEViewINVISIBLE = 0;
        java.lang.String itemContentInfoLocationInfoDetails = null;
        java.lang.String itemContentInfoLocationInfoAddress = null;
        com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
        java.lang.String itemUserInfoImg = null;
        com.normevia.app.simplechat.mvvm.MergeLocationInfo locationInfo = null;
        java.lang.String itemContentInfoTimeString = null;
        boolean itemShowHead = false;
        com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
        com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
        com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;

        // 0xb covers userInfo, item or invalidateAll, while 0xa below covers only item or
        // invalidateAll, so a contact change alone skips the content reads.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // Keeps the one observable registration on the current ContactInfo, dropping it
                // when item or userInfo is null.
                updateRegistration(0, itemUserInfo);


                if (itemUserInfo != null) {
                    // read item.userInfo.name
                    itemUserInfoName = itemUserInfo.getName();
                    // read item.userInfo.img
                    itemUserInfoImg = itemUserInfo.getImg();
                }
        }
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


                // The locationInfo object itself is kept because setMapLocation takes it whole,
                // not only its strings.
                if (itemContentInfo != null) {
                    // read item.contentInfo.locationInfo
                    locationInfo = itemContentInfo.getLocationInfo();
                    // read item.contentInfo.timeString
                    itemContentInfoTimeString = itemContentInfo.getTimeString();
                }


                // read showHead ? View.VISIBLE : View.INVISIBLE
                itemShowHeadViewVISIBLEViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // details fills tvAddress and address fills tvTitle. If item, contentInfo or
                // locationInfo is null, both strings stay null and setMapLocation gets null.
                if (locationInfo != null) {
                    // read item.contentInfo.locationInfo.details
                    itemContentInfoLocationInfoDetails = locationInfo.getDetails();
                    // read item.contentInfo.locationInfo.address
                    itemContentInfoLocationInfoAddress = locationInfo.getAddress();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // INVISIBLE keeps the head's space in the layout when showHead is false.
            this.ivHead.setVisibility(itemShowHeadViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemContentInfoLocationInfoDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemContentInfoLocationInfoAddress);
            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setMapLocation(this.webViewMap, locationInfo);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
        }
        // Set only when 0x8 is present, so on the first pass and after invalidateAll rather than
        // on each item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rlItemMsgBg.setOnClickListener(mCallback27);
        }
    }
    /**
     * item and listener are read when the click happens; with no listener the click is ignored,
     * and a null item is passed on as is.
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
