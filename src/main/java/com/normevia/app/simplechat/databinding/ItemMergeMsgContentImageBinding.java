/*
 * Declares the typed binding for the item_merge_msg_content_image layout. Final fields expose its
 * picture, round head image, date and nickname views, and two bindable variables hold the
 * ChatMergeItem to show and the OnItemViewClickListener for clicks. The static inflate and bind
 * methods pass that layout id to ViewDataBinding and return the result as this type. Callers then
 * set the item and listener through the abstract setters, which a subclass implements.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMergeMsgContentImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bivPic;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  /**
   * Holds whatever setItem last stored; getItem returns null before the first call.
   */
  @Bindable
  protected ChatMergeItem mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may track; the
   * views arrive already located by the subclass.
   */
  protected ItemMergeMsgContentImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bivPic, RoundImageView ivHead, TextView tvDate,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bivPic = bivPic;
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
  }

  public abstract void setItem(@Nullable ChatMergeItem Item);

  @Nullable
  public ChatMergeItem getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * Uses the default DataBindingComponent; root supplies the layout parameters and attachToRoot
   * decides whether the new view is added to it.
   */
  @NonNull
  public static ItemMergeMsgContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentImageBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ItemMergeMsgContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentImageBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_merge_msg_content_image instead of inflating a new
   * one.
   */
  public static ItemMergeMsgContentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeMsgContentImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMergeMsgContentImageBinding)bind(component, view, R.layout.item_merge_msg_content_image);
  }
}
