/*
 * Holds the divider view and nickname text of item_share_multiple, plus two bindable variables: a
 * TypeSelectedInfo item and a ShareMultipleModel. Static factories inflate the layout or bind to
 * an existing view, using DataBindingUtil's default component when none is given. The setters are
 * abstract, so a subclass decides which variable changes reach the views.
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
import com.normevia.app.simplechat.mvvm.TypeSelectedInfo;
import com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel;

public abstract class ItemShareMultipleBinding extends ViewDataBinding {
  /**
   * Divider whose background ItemShareMultipleBindingImpl sets from the item's selected state.
   */
  @NonNull
  public final View line1;

  /**
   * Text whose color ItemShareMultipleBindingImpl sets from the same selected state.
   */
  @NonNull
  public final TextView tvNickName;

  @Bindable
  protected TypeSelectedInfo mItem;

  /**
   * ItemShareMultipleBindingImpl only stores this model; it has no effect on the views.
   */
  @Bindable
  protected ShareMultipleModel mViewModel;

  /**
   * Views come in already resolved from the layout; the base class is set up before they are
   * stored.
   */
  protected ItemShareMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.tvNickName = tvNickName;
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
  public static ItemShareMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_share_multiple, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemShareMultipleBinding>inflateInternal(inflater, R.layout.item_share_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemShareMultipleBinding>inflateInternal(inflater, R.layout.item_share_multiple, null, false, component);
  }

  public static ItemShareMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_share_multiple.
    return (ItemShareMultipleBinding)bind(component, view, R.layout.item_share_multiple);
  }
}
