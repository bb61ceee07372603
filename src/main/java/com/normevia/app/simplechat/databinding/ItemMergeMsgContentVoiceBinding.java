/*
 * Declares the views and bindable variables of the voice message row in a merged chat list, and
 * offers static ways to create a binding for the item_merge_msg_content_voice layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in the base bind call
 * with that layout id. The subclass is expected to implement setItem and setItemClick and fill the
 * views. The getters return whatever was last stored in mItem and mItemClick, or null before any
 * set.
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

public abstract class ItemMergeMsgContentVoiceBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Typed as a plain View, so callers can only use View methods on it, such as setting a click
   * listener.
   */
  @NonNull
  public final View tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView voiceLength;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected ChatMergeItem mItem;

  /**
   * Click listener for the row, stored by the subclass's setItemClick; null until set.
   */
  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * _localFieldCount tells the base how many observable fields the subclass may register; the
   * seven views arrive already located from the mapped layout.
   */
  protected ItemMergeMsgContentVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivHead, ImageView ivVoice, View tvContent, TextView tvDate, TextView tvNickName,
      TextView typeTv, TextView voiceLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivVoice = ivVoice;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
    this.typeTv = typeTv;
    this.voiceLength = voiceLength;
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
  public static ItemMergeMsgContentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates item_merge_msg_content_voice with an explicitly passed component.
   */
  @Deprecated
  @NonNull
  public static ItemMergeMsgContentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentVoiceBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeMsgContentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMergeMsgContentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentVoiceBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_voice, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the result is cast to this type, so the view must come
   * from item_merge_msg_content_voice.
   */
  public static ItemMergeMsgContentVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeMsgContentVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMergeMsgContentVoiceBinding)bind(component, view, R.layout.item_merge_msg_content_voice);
  }
}
