/*
 * Declares the typed handle for the item_merge_msg_content_file layout. It exposes seven views
 * plus a bindable ChatMergeItem and click listener. ItemMergeMsgContentFileBindingImpl supplies
 * the abstract setters and fills the views. The inflate and bind overloads resolve that layout id
 * through ViewDataBinding, using DataBindingUtil's default component when none is passed.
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

public abstract class ItemMergeMsgContentFileBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView textView20;

  /**
   * Typed as a plain View. The subclass finds it by id rather than by tag and never binds data to
   * it.
   */
  @NonNull
  public final View tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvNickName;

  /**
   * Read by getItem, by the subclass when it fills the row, and by the click callback at tap time.
   */
  @Bindable
  protected ChatMergeItem mItem;

  /**
   * Receives the root view and the current item when the row is tapped. A null value makes taps do
   * nothing.
   */
  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * The argument order must match the bindings array indexes that the subclass casts for each
   * parameter.
   */
  protected ItemMergeMsgContentFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivHead, ImageView ivVoice, TextView textView20,
      View tvContent, TextView tvDate, TextView tvFileSize, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivVoice = ivVoice;
    this.textView20 = textView20;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFileSize = tvFileSize;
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
  public static ItemMergeMsgContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentFileBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeMsgContentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor measured against a parent's layout
    // params.
    return ViewDataBinding.<ItemMergeMsgContentFileBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_file, null, false, component);
  }

  public static ItemMergeMsgContentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeMsgContentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_merge_msg_content_file.
    return (ItemMergeMsgContentFileBinding)bind(component, view, R.layout.item_merge_msg_content_file);
  }
}
