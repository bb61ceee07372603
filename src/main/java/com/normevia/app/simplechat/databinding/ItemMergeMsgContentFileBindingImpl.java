/*
 * Binds a file message inside a merged chat record. The avatar and nickname come from
 * item.userInfo. The date, file name, size, icon resource and head visibility come from
 * item.contentInfo and item.showHead. Separate masks split the work: a change reported by the
 * watched ContactInfo (bit 0x1) refreshes only the avatar and nickname, and a new item (0x2)
 * refreshes every bound view. invalidateAll (0x8) refreshes them as well and also sets the click
 * listener on the root layout. Taps reach the itemClick listener through a single callback
 * wrapper.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;

public class ItemMergeMsgContentFileBindingImpl extends ItemMergeMsgContentFileBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // tv_content has an id but no binding tag, so it is mapped by id into slot 7 of the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Built once in the constructor with source id 1 and set on mboundView0, so taps on the root
   * layout reach _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback30;

  public ItemMergeMsgContentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: 0 is the root ConstraintLayout, 1 to 6 are the tagged views, and 7 is tv_content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMergeMsgContentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 reserves observer slot 0 for item.userInfo. tvContent gets no setTag(null)
    // below because it was found by id, not by tag.
    super(bindingComponent, root, 1
        , (com.normevia.app.simplechat.view.imageview.RoundImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.ivHead.setTag(null);
    this.ivVoice.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView20.setTag(null);
    this.tvDate.setTag(null);
    this.tvFileSize.setTag(null);
    this.tvNickName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback30 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside the 0xb, 0xa and 0x8 masks, so the first pass fills every view and sets
        // the click listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 2 and 3 go to the typed setters, and any other id returns false without touching the
    // binding.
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
      // 0x2 is in both 0xb and 0xa, so a new item rereads userInfo and contentInfo.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
    this.mItemClick = ItemClick;
    synchronized(this) {
      // 0x4 is in no mask of executeBindings. The click path reads mItemClick when the tap
      // happens, so only the stored reference matters.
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
    // A field-id-0 report from the watched ContactInfo sets 0x1, which matches 0xb but not 0xa.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
    java.lang.String itemContentInfoTimeString = null;
    java.lang.String itemUserInfoName = null;
    int itemContentInfoGetRes = 0;
    com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
    com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
    java.lang.String itemUserInfoImg = null;
    int itemContentInfoShowHeadViewVISIBLEViewINVISIBLE = 0;
    com.normevia.app.simplechat.mvvm.CustomFileInfo itemContentInfoFileInfo = null;
    java.lang.String itemContentInfoFileInfoName = null;
    java.lang.String itemContentInfoFileInfoGetSize = null;
    com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;
    boolean itemShowHead = false;

    // 0xb combines userInfo (0x1), item (0x2) and invalidate (0x8).
    if ((dirtyFlags & 0xbL) != 0) {


            // The item is read even when only 0x1 is set, because userInfo must be fetched from
            // the current item before it is registered again.
            if (item != null) {
                // read item.userInfo
                itemUserInfo = item.getUserInfo();
            }
        // Points observer slot 0 at the current userInfo, so later reports from it reach
        // onChangeItemUserInfo.
        updateRegistration(0, itemUserInfo);


        if (itemUserInfo != null) {
          // read item.userInfo.img
          itemUserInfoImg = itemUserInfo.getImg();
          // read item.userInfo.name
          itemUserInfoName = itemUserInfo.getName();
        }
        // Example: with only 0x1 set, 0x1 & 0xa == 0. contentInfo is not read, so the date, file
        // name, size, icon and head visibility keep their values, and only the avatar and nickname
        // change.
        if ((dirtyFlags & 0xaL) != 0) {

            if (item != null) {
                // read item.contentInfo
                itemContentInfo = item.getContentInfo();
                // read item.showHead
                itemShowHead = item.getShowHead();
            }
          // When showHead is false, including when the item is null, ivHead becomes INVISIBLE,
          // which keeps its space in the layout.
          if (itemShowHead) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
          if (itemContentInfo != null) {
            // read item.contentInfo.timeString
            itemContentInfoTimeString = itemContentInfo.getTimeString();
            // read item.contentInfo.fileInfo
            itemContentInfoFileInfo = itemContentInfo.getFileInfo();
          }


          // read item.showHead ? View.VISIBLE : View.INVISIBLE
          itemContentInfoShowHeadViewVISIBLEViewINVISIBLE = ((itemShowHead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


          // With no fileInfo, the name and size stay null and the resource id stays 0. These
          // defaults are still applied below.
          if (itemContentInfoFileInfo != null) {
            // read item.contentInfo.fileInfo.name
            itemContentInfoFileInfoName = itemContentInfoFileInfo.getName();
            // read item.contentInfo.fileInfo.getRes
            itemContentInfoGetRes = itemContentInfoFileInfo.getGetRes();
            // read item.contentInfo.fileInfo.getSize
            itemContentInfoFileInfoGetSize = itemContentInfoFileInfo.getGetSize();
          }
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.ivHead.setVisibility(itemContentInfoShowHeadViewVISIBLEViewINVISIBLE);
      com.lorvinix.base.BindingAdapterUtil.setImageViewResource(this.ivVoice, itemContentInfoGetRes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, itemContentInfoFileInfoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemContentInfoTimeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, itemContentInfoFileInfoGetSize);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      com.normevia.app.simplechat.mvvm.BindingAdapterUtil.setImgUrl(this.ivHead, itemUserInfoImg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, itemUserInfoName);
    }
    // Only invalidateAll sets 0x8, so the root listener is attached on the first pass and after
    // full invalidations.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback30);
    }
  }
  /**
   * Reads mItem and mItemClick at tap time. With no listener the tap is dropped; otherwise the
   * tapped view and the current item, which may be null, are passed on.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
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
