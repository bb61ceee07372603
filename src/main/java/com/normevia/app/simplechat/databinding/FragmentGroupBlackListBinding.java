/*
 * Declares the binding for the group blacklist layout. It exposes the tvAddBlack and vvTop views
 * and three bindable variables: a click listener, an item bean and a view model, whose setters the
 * concrete class implements. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_group_black_list. The overloads
 * without a component pass DataBindingUtil's default component.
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
import com.normevia.app.simplechat.mvvm.GroupBlackBean;
import com.normevia.app.simplechat.mvvm.group.GroupBlackViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class FragmentGroupBlackListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddBlack;

  @NonNull
  public final View vvTop;

  @Bindable
  protected OnViewClickListener mViewClick;

  @Bindable
  protected GroupBlackBean mItem;

  @Bindable
  protected GroupBlackViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register, here passed up
   * to ViewDataBinding.
   */
  protected FragmentGroupBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddBlack, View vvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddBlack = tvAddBlack;
    this.vvTop = vvTop;
  }

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

  @Nullable
  public GroupBlackBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable GroupBlackBean item);

  @Nullable
  public GroupBlackViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GroupBlackViewModel viewModel);

  @NonNull
  public static FragmentGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: the new root view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentGroupBlackListBinding>inflateInternal(inflater, R.layout.fragment_group_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentGroupBlackListBinding>inflateInternal(inflater, R.layout.fragment_group_black_list, null, false, component);
  }

  public static FragmentGroupBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_group_black_list instead of inflating a
    // new one.
    return (FragmentGroupBlackListBinding)bind(component, view, R.layout.fragment_group_black_list);
  }
}
