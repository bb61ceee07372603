/*
 * Declares the binding for the group join-apply list layout. It exposes an empty-state container
 * (llNull), a RecyclerView and a SmartRefreshLayout, plus one bindable view model whose setter the
 * concrete class implements. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_group_join_apply_list. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.group.GroupJoinApplyViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentGroupJoinApplyListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView rvBulletin;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected GroupJoinApplyViewModel mViewModel;

  /**
   * The three views arrive already cast by the concrete class from its mapped binding array.
   */
  protected FragmentGroupJoinApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNull, RecyclerView rvBulletin,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNull = llNull;
    this.rvBulletin = rvBulletin;
    this.smartRefresh = smartRefresh;
  }

  @Nullable
  public GroupJoinApplyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GroupJoinApplyViewModel viewModel);

  @NonNull
  public static FragmentGroupJoinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupJoinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: the new root view joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentGroupJoinApplyListBinding>inflateInternal(inflater, R.layout.fragment_group_join_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupJoinApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupJoinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentGroupJoinApplyListBinding>inflateInternal(inflater, R.layout.fragment_group_join_apply_list, null, false, component);
  }

  public static FragmentGroupJoinApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupJoinApplyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from fragment_group_join_apply_list instead of inflating a
    // new one.
    return (FragmentGroupJoinApplyListBinding)bind(component, view, R.layout.fragment_group_join_apply_list);
  }
}
