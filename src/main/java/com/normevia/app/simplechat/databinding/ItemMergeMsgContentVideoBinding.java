/*
 * Declares the views and bindable variables of the video message row in a merged chat list, and
 * offers static ways to create a binding for the item_merge_msg_content_video layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in the base bind call
 * with that layout id. The subclass implements the two setters and fills the views from the item.
 * mItem and mItemClick keep whatever was last set, and the getters read them back.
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

public abstract class ItemMergeMsgContentVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView textView20;

  /**
   * Held as a plain View because it acts as the click target of the row's content area rather than
   * as a text field.
   */
  @NonNull
  public final View tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected ChatMergeItem mItem;

  /**
   * Listener for clicks on the content area; while it is null, clicks have no effect.
   */
  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * _localFieldCount tells the base how many observable fields the subclass may register; the
   * views arrive already located from the mapped layout.
   */
  protected ItemMergeMsgContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivHead, ImageView ivVoice, TextView textView20, View tvContent, TextView tvDate,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivVoice = ivVoice;
    this.textView20 = textView20;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
  }

  public abstract void setItem(@Nullable ChatMergeItem item);

  @Nullable
  public ChatMergeItem getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener itemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemMergeMsgContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates item_merge_msg_content_video with an explicitly passed component.
   */
  @Deprecated
  @NonNull
  public static ItemMergeMsgContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentVideoBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeMsgContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMergeMsgContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentVideoBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_video, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the result is cast to this type, so the view must come
   * from item_merge_msg_content_video.
   */
  public static ItemMergeMsgContentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeMsgContentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMergeMsgContentVideoBinding)bind(component, view, R.layout.item_merge_msg_content_video);
  }
}
