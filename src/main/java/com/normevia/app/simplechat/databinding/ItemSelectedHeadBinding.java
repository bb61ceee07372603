/*
 * Exposes the single RoundImageView of item_selected_head and one bindable ContactInfo item.
 * Static factories either inflate the layout or bind to a view that already exists. setItem is
 * abstract, so a concrete subclass decides how a new contact reaches the image, and overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ContactInfo;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public abstract class ItemSelectedHeadBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  /**
   * Stored by the subclass setter and returned by getItem; may be null.
   */
  @Bindable
  protected ContactInfo mItem;

  /**
   * _localFieldCount is how many observable objects the subclass may register;
   * ItemSelectedHeadBindingImpl passes 1 so it can observe the item.
   */
  protected ItemSelectedHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  public abstract void setItem(@Nullable ContactInfo Item);

  @Nullable
  public ContactInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_selected_head, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSelectedHeadBinding>inflateInternal(inflater, R.layout.item_selected_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ItemSelectedHeadBinding>inflateInternal(inflater, R.layout.item_selected_head, null, false, component);
  }

  public static ItemSelectedHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_selected_head.
    return (ItemSelectedHeadBinding)bind(component, view, R.layout.item_selected_head);
  }
}
