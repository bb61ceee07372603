/*
 * Declares the typed handle for the item_merge_item layout: one TextView, txt, and a bindable
 * ChatMergeItem whose setter ItemMergeItemBindingImpl supplies. The inflate and bind overloads
 * resolve that layout id through ViewDataBinding. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;

public abstract class ItemMergeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txt;

  /**
   * getItem reads it, and so does the subclass when it rebuilds the text in txt.
   */
  @Bindable
  protected ChatMergeItem mItem;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The subclass passes 1, so exactly one
   * observable object can be watched.
   */
  protected ItemMergeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txt = txt;
  }

  public abstract void setItem(@Nullable ChatMergeItem item);

  @Nullable
  public ChatMergeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMergeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeItemBinding>inflateInternal(inflater, R.layout.item_merge_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemMergeItemBinding>inflateInternal(inflater, R.layout.item_merge_item, null, false, component);
  }

  public static ItemMergeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_merge_item.
    return (ItemMergeItemBinding)bind(component, view, R.layout.item_merge_item);
  }
}
