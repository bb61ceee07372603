/*
 * Exposes four views of item_share_selected_type (a check box image, a round head image, the
 * nickname text and the online-state text) and two bindable variables, a TypeSelectedInfo item and
 * a ShareMultipleModel. Static inflate and bind factories create the binding or attach it to an
 * existing view. Those without a component use DataBindingUtil's default one. The setters are
 * abstract, so a concrete binding supplies what happens when a variable changes.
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
import com.normevia.app.simplechat.mvvm.TypeSelectedInfo;
import com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public abstract class ItemShareSelectedTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnlineState;

  /**
   * Stored by the concrete setter and returned by getItem; null is allowed.
   */
  @Bindable
  protected TypeSelectedInfo mItem;

  /**
   * Stored by the concrete setter and returned by getViewModel; null is allowed.
   */
  @Bindable
  protected ShareMultipleModel mViewModel;

  /**
   * The views are passed in already resolved; the constructor stores them only after the base
   * class is initialised.
   */
  protected ItemShareSelectedTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckBox, RoundImageView ivHead, TextView tvNickName,
      TextView tvOnlineState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.tvOnlineState = tvOnlineState;
  }

  public abstract void setItem(@Nullable TypeSelectedInfo Item);

  @Nullable
  public TypeSelectedInfo getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ShareMultipleModel ViewModel);

  @Nullable
  public ShareMultipleModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShareSelectedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareSelectedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_share_selected_type, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemShareSelectedTypeBinding>inflateInternal(inflater, R.layout.item_share_selected_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareSelectedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareSelectedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ItemShareSelectedTypeBinding>inflateInternal(inflater, R.layout.item_share_selected_type, null, false, component);
  }

  public static ItemShareSelectedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareSelectedTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_share_selected_type.
    return (ItemShareSelectedTypeBinding)bind(component, view, R.layout.item_share_selected_type);
  }
}
