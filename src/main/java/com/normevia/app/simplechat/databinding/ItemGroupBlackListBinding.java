/*
 * Declares the typed view handle for the item_group_black_list layout. It exposes four views
 * (ivHeader, tvRemoveBlack, tvTime, tvUserName) and three bindable variables: item, view model and
 * click listener. Their setters are abstract, and ItemGroupBlackListBindingImpl supplies them.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, so callers get the concrete binding without naming it.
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
import com.normevia.app.simplechat.mvvm.GroupBlackBean;
import com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemGroupBlackListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvRemoveBlack;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the row's data. getItem reads it, and so do the subclass's executeBindings and click
   * callback.
   */
  @Bindable
  protected GroupBlackBean mItem;

  @Bindable
  protected GroupBlackViewModel mViewModel;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * Stores the views the subclass has already located. _localFieldCount is passed to
   * ViewDataBinding unchanged, which sizes its observer slots by it.
   */
  protected ItemGroupBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, TextView tvRemoveBlack, TextView tvTime, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvRemoveBlack = tvRemoveBlack;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Left abstract so that the subclass decides whether a new value marks a dirty flag and requests
   * a rebind.
   */
  public abstract void setItem(@Nullable GroupBlackBean item);

  @Nullable
  public GroupBlackBean getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable GroupBlackViewModel viewModel);

  @Nullable
  public GroupBlackViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener itemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true, the
    // inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupBlackListBinding>inflateInternal(inflater, R.layout.item_group_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is never attached, and the root's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ItemGroupBlackListBinding>inflateInternal(inflater, R.layout.item_group_black_list, null, false, component);
  }

  public static ItemGroupBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_group_black_list.
    return (ItemGroupBlackListBinding)bind(component, view, R.layout.item_group_black_list);
  }
}
