/*
 * Binds the fragment_group_scale_upgrade layout: exposes typed references to one image, twelve
 * text views and two ConstraintLayouts, and holds a click listener and a GroupUpgradeModel as
 * bindable variables. The inflate and bind factories pass this layout id to ViewDataBinding, which
 * builds the concrete subclass. That subclass fills the view fields through this constructor and
 * implements the two setters.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.group.GroupUpgradeModel;
import com.lorvinix.base.utils.OnViewClickListener;

/**
 * Abstract binding type that callers hold. View updates and listener wiring depend on the
 * subclass's setViewClick and setViewModel.
 */
public abstract class FragmentGroupScaleUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Protected so the concrete subclass can read the current listener. It is null until
   * setViewClick is called.
   */
  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * Model whose data the subclass shows. It may be null.
   */
  @Bindable
  protected GroupUpgradeModel mViewModel;

  /**
   * Stores each view that the subclass resolved from the inflated layout. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentGroupScaleUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgContent, ImageView imageView, TextView textView,
      TextView textView10, TextView textView11, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.imageView = imageView;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  public abstract void setViewModel(@Nullable GroupUpgradeModel ViewModel);

  @Nullable
  public GroupUpgradeModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupScaleUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit binding component. The non-deprecated overloads delegate here with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupScaleUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupScaleUpgradeBinding>inflateInternal(inflater, R.layout.fragment_group_scale_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and lacks container layout params until the
   * caller adds it.
   */
  @NonNull
  public static FragmentGroupScaleUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupScaleUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupScaleUpgradeBinding>inflateInternal(inflater, R.layout.fragment_group_scale_upgrade, null, false, component);
  }

  /**
   * Binds an existing view tree, which must have been inflated from fragment_group_scale_upgrade.
   */
  public static FragmentGroupScaleUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupScaleUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGroupScaleUpgradeBinding)bind(component, view, R.layout.fragment_group_scale_upgrade);
  }
}
