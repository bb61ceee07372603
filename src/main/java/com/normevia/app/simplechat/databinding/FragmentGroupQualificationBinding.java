/*
 * Binds the fragment_group_qualification layout: holds typed references to its views and two
 * bindable variables, a click listener and a GroupQualificationModel. The static inflate and bind
 * factories inflate the layout or attach to an existing view tree, then return an instance of a
 * concrete subclass. That subclass gets each view from the base ViewDataBinding, and its setter
 * overrides turn the stored variables into view updates.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.group.GroupQualificationModel;
import com.lorvinix.base.utils.OnViewClickListener;

/**
 * Abstract view-binding type for this layout. Callers use its public view fields and the two
 * variable setters. The concrete subclass that inflateInternal or bind returns provides
 * setViewClick and setViewModel and decides when views are refreshed.
 */
public abstract class FragmentGroupQualificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewContactService;

  @NonNull
  public final TextView textViewUpgrade;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Kept in a protected field so that the subclass can read it when a click arrives. Replacing it
   * through setViewClick takes effect on the next click.
   */
  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * Source of the LiveData values shown in the layout's text views. Null is allowed, and the texts
   * then bind to null.
   */
  @Bindable
  protected GroupQualificationModel mViewModel;

  /**
   * Receives views already resolved from the inflated layout and stores one per field.
   * _localFieldCount is the number of observable fields the subclass registers, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentGroupQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgContent, Guideline guideline1, Guideline guideline2,
      ImageView imageView, TextView textView10, TextView textView12, TextView textView13,
      TextView textView14, TextView textView141, TextView textView15, TextView textView151,
      TextView textView2, TextView textView3, TextView textView4, TextView textView9,
      TextView textViewContactService, TextView textViewUpgrade, TextView tvTip,
      ConstraintLayout view, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView141 = textView141;
    this.textView15 = textView15;
    this.textView151 = textView151;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.textViewContactService = textViewContactService;
    this.textViewUpgrade = textViewUpgrade;
    this.tvTip = tvTip;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  public abstract void setViewModel(@Nullable GroupQualificationModel ViewModel);

  @Nullable
  public GroupQualificationModel getViewModel() {
    return mViewModel;
  }

  /**
   * Usual entry point for a fragment: inflates under the given parent for layout params, adds to
   * it only when attachToRoot is true, and uses the process-wide default binding component.
   */
  @NonNull
  public static FragmentGroupQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shares one inflation path with the other overloads and lets the caller pass a binding
   * component explicitly.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupQualificationBinding>inflateInternal(inflater, R.layout.fragment_group_qualification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no layout params from
   * a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentGroupQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupQualificationBinding>inflateInternal(inflater, R.layout.fragment_group_qualification, null, false, component);
  }

  /**
   * Wraps an already inflated view tree. The view must come from fragment_group_qualification,
   * because ViewDataBinding.bind resolves the binding type by that layout id.
   */
  public static FragmentGroupQualificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGroupQualificationBinding)bind(component, view, R.layout.fragment_group_qualification);
  }
}
