/*
 * Declares the binding type for the audio/video list fragment layout. It keeps references to nine
 * views and two bindable variables, an AvShowPayViewModel and a click listener. Concrete bindings
 * must provide the setters, and the getters return the stored fields. The static inflate and bind
 * methods all lead to ViewDataBinding.inflateInternal or bind with R.layout.fragment_av_list.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel;
import com.lorvinix.base.utils.OnViewClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAvListBinding extends ViewDataBinding {

  protected FragmentAvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgContent, Guideline guideline3, ImageView ivStart, ImageView ivVoiceStart,
      RecyclerView rvBulletin, SmartRefreshLayout smartRefresh, ConstraintLayout topShowView,
      TextView tvVideoHint, TextView tvVoiceHint) {
    // The local field count comes from the concrete binding and tells the base class how many
    // observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.guideline3 = guideline3;
    this.ivStart = ivStart;
    this.ivVoiceStart = ivVoiceStart;
    this.rvBulletin = rvBulletin;
    this.smartRefresh = smartRefresh;
    this.topShowView = topShowView;
    this.tvVideoHint = tvVideoHint;
    this.tvVoiceHint = tvVoiceHint;
  }

  /**
   * Both setters are abstract, so storing the value and scheduling a rebind is left to a concrete
   * binding.
   */
  public abstract void setViewModel(AvShowPayViewModel viewModel);

  public abstract void setViewClick(OnViewClickListener viewClick);

  /**
   * This returns whatever the concrete setter stored last, or null if nothing has been set.
   */
  public AvShowPayViewModel getViewModel() {
    return (AvShowPayViewModel) mViewModel;
  }

  public OnViewClickListener getViewClick() {
    return (OnViewClickListener) mViewClick;
  }

  public final ConstraintLayout bgContent;

  public final Guideline guideline3;

  public final ImageView ivStart;

  public final ImageView ivVoiceStart;

  public final RecyclerView rvBulletin;

  public final SmartRefreshLayout smartRefresh;

  public final ConstraintLayout topShowView;

  public final TextView tvVideoHint;

  public final TextView tvVoiceHint;

  /**
   * Both variables start as null until the matching setter is called.
   */
  @Bindable
  @Nullable
  protected AvShowPayViewModel mViewModel;

  @Bindable
  @Nullable
  protected OnViewClickListener mViewClick;

  public static FragmentAvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<FragmentAvListBinding>inflateInternal(inflater, R.layout.fragment_av_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root has no layout parameters from a container and must be
    // attached by the caller.
    return ViewDataBinding.<FragmentAvListBinding>inflateInternal(inflater, R.layout.fragment_av_list, null, false, component);
  }

  public static FragmentAvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_av_list layout, because the result is cast to this
    // type.
    return (FragmentAvListBinding)bind(component, view, R.layout.fragment_av_list);
  }
}
