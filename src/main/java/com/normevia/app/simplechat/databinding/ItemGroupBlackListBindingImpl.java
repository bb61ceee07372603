/*
 * Fills a group blacklist row. executeBindings copies the item's avatar, unit time and nickname
 * into ivHeader, tvTime and tvUserName, and wires tvRemoveBlack to a click callback. That callback
 * forwards the tapped view and the current item to the itemClick listener. Setters record changes
 * as bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, then updates only the views whose mask matches. The view model is stored but feeds no
 * view.
 */
package com.normevia.app.simplechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGroupBlackListBindingImpl extends ItemGroupBlackListBinding implements com.normevia.app.simplechat.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A single wrapper is built in the constructor with source id 1. It calls back into
   * _internalCallbackOnClick, so the listener set on tvRemoveBlack never has to change.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback31;

  public ItemGroupBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns an array of 5 views, indexed 0 to 4. With no includes and
    // no id map, views are found only by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemGroupBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root ConstraintLayout, 1 is ivHeader, 2 is tvUserName, 3 is tvTime and 4 is
    // tvRemoveBlack. A field count of 0 means no observable object is ever watched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that mapBindings used to find each view, so located views no longer carry it.
    this.ivHeader.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvRemoveBlack.setTag(null);
    this.tvTime.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback31 = new com.normevia.app.simplechat.generated.callback.OnClickListener(this, 1);
    // Overwrites the all-ones initial value of mDirtyFlags with 0x8 and schedules the first pass.
    // That pass binds the item fields (mask 0x9) and attaches the click listener (mask 0x8).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone matches both masks in executeBindings, so a full invalidate refreshes every
        // view and reattaches the listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a setter or invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 2, 3 and 7 go to the typed setters, and an unknown id returns false with no side effect.
    // For a known id, an object of the wrong type fails at the cast with ClassCastException.
    if (2 == variableId) {
      setItem((com.normevia.app.simplechat.mvvm.GroupBlackBean) variable);
    }
    else if (3 == variableId) {
      setItemClick((com.lorvinix.base.utils.OnItemViewClickListener) variable);
    }
    else if (7 == variableId) {
      setViewModel((com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.normevia.app.simplechat.mvvm.GroupBlackBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is in the 0x9 mask, so the next pass rereads the avatar, unit time and nickname.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener ItemClick) {
    this.mItemClick = ItemClick;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings. The click callback reads mItemClick when the
      // tap happens, so storing the reference is what takes effect.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel ViewModel) {
    // Stores the reference only. No flag is set and no rebind is requested, so assigning it never
    // runs executeBindings.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together under the lock. A setter that runs during this pass
    // therefore sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAvatar = null;
    com.normevia.app.simplechat.mvvm.GroupBlackBean item = mItem;
    java.lang.String itemUnitTime = null;
    com.lorvinix.base.utils.OnItemViewClickListener itemClick = mItemClick;
    java.lang.String itemNickname = null;

    if ((dirtyFlags & 0x9L) != 0) {



        // A null item leaves all three strings null, and those nulls are still applied below,
        // clearing the name and time texts.
        if (item != null) {
          // read item.avatar
          itemAvatar = item.getAvatar();
          // read item.unitTime
          itemUnitTime = item.getUnitTime();
          // read item.nickname
          itemNickname = item.getNickname();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Example: setItem sets 0x1, and 0x1 & 0x9 is nonzero, so the avatar URL, unit time and
      // nickname are all applied in one pass.
      com.normevia.app.simplechat.mvvm.bind.BindAdapterEx.setImgUrlRadius2Custom(this.ivHeader, itemAvatar, 6);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemUnitTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemNickname);
    }
    // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after full
    // invalidations, not on each item change.
    if ((dirtyFlags & 0x8L) != 0) {

      this.tvRemoveBlack.setOnClickListener(mCallback31);
    }
  }
  /**
   * Reads mItem and mItemClick at tap time, so a row rebound to a new item reports the new one.
   * When no listener is set, the tap does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.normevia.app.simplechat.mvvm.GroupBlackBean item = mItem;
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
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
