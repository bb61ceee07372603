/*
 * Shows one line of a merged chat record in txt: the sender's name, a colon, then the content
 * text. setItem and change reports from the item's ContactInfo both set bits in mDirtyFlags.
 * executeBindings reads the item's userInfo and contentInfo, registers that userInfo as the
 * watched object in slot 0, and sets the joined string. Because userInfo is watched, a change it
 * reports with field id 0 redraws the row without setItem being called again.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMergeItemBindingImpl extends ItemMergeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemMergeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one view at index 0, which is both the root and the txt TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemMergeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 reserves observer slot 0, which executeBindings fills with item.userInfo.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[0]
        );
    this.txt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies within the 0x7 mask, so the first pass and every full invalidate rebuild the
        // text.
        mDirtyFlags = 0x4L;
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
      // Bit 0x2 is in the 0x7 mask, so the next pass rereads userInfo and contentInfo from the new
      // item.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds whatever executeBindings last registered, which is always a ContactInfo, so
        // the cast matches.
        return onChangeItemUserInfo((com.normevia.app.simplechat.mvvm.ContactInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemUserInfo(com.normevia.app.simplechat.mvvm.ContactInfo ItemUserInfo, int fieldId) {
    // Only field id 0 marks the row dirty. Returning true tells ViewDataBinding to schedule a
    // rebind, while any other id returns false and leaves the text as it is.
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
      // Bits are copied and cleared under the lock, so changes made during this pass land in the
      // next one.
      mDirtyFlags = 0;
    }
    com.normevia.app.simplechat.mvvm.ContactInfo itemUserInfo = null;
    java.lang.String itemUserInfoName = null;
    com.normevia.app.simplechat.mvvm.ChatMergeItem item = mItem;
    java.lang.String itemContentInfoContent = null;
    java.lang.String itemUserInfoNameItemContentInfoContent = null;
    com.normevia.app.simplechat.mvvm.ChatMergeContentItem itemContentInfo = null;

    if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.userInfo
                itemUserInfo = item.getUserInfo();
                // read item.contentInfo
                itemContentInfo = item.getContentInfo();
            }
        // Moves the slot-0 observer to the current userInfo, or drops it when that is null. A
        // contact from a previous item then no longer redraws this row.
        updateRegistration(0, itemUserInfo);


        if (itemUserInfo != null) {
          // read item.userInfo.name
          itemUserInfoName = itemUserInfo.getName();
        }
        if (itemContentInfo != null) {
          // read item.contentInfo.content
          itemContentInfoContent = itemContentInfo.getContent();
        }


        // read (itemUserInfo.name) + (":")
        itemUserInfoNameItemContentInfoContent = (itemUserInfoName) + (":");
        // read ((itemUserInfo.name) + (":")) + (item.contentInfo.content)
        itemUserInfoNameItemContentInfoContent = (itemUserInfoNameItemContentInfoContent) + (itemContentInfoContent);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: name "Ann" and content "hi" give "Ann:hi". The colon is inserted whenever the 0x7
      // mask matches.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt, itemUserInfoNameItemContentInfoContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item.userInfo
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
