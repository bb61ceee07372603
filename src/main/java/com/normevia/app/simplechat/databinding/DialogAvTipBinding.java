/*
 * Abstract data-binding class for the dialog_av_tip layout. It exposes a background container,
 * three text views and two plain views as final fields, and keeps a BaseViewModel and a click
 * listener as bindable fields for a concrete subclass to set. Every static inflate overload and
 * bind ends in the base class with R.layout.dialog_av_tip, so each path yields a binding for that
 * layout.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class DialogAvTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Typed as BaseViewModel, so any view model of that type can be bound; getViewModel returns null
   * until the subclass's setter runs.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * Receives views already looked up by the subclass; _localFieldCount sizes the base class's
   * table of observed objects.
   */
  protected DialogAvTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgContent, TextView textView16, TextView textView17, TextView textView18,
      View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static DialogAvTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAvTipBinding>inflateInternal(inflater, R.layout.dialog_av_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root view is detached and the caller must place it.
   */
  @NonNull
  @Deprecated
  public static DialogAvTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAvTipBinding>inflateInternal(inflater, R.layout.dialog_av_tip, null, false, component);
  }

  public static DialogAvTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout and casts the base result to this class.
   */
  @Deprecated
  public static DialogAvTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAvTipBinding)bind(component, view, R.layout.dialog_av_tip);
  }
}
