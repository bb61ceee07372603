/*
 * Exposes the views of the fragment_double_delete layout and a bindable click listener, and leaves
 * setViewClick to the implementing subclass. Every static inflate and bind method resolves to
 * ViewDataBinding with that layout resource. The overloads without a component pass
 * DataBindingUtil's default component; the deprecated ones take it from the caller.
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
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class FragmentDoubleDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBtnNowPay;

  /**
   * Written by the subclass setter and returned by getViewClick. It is null until a listener is
   * set.
   */
  @Bindable
  protected OnViewClickListener mViewClick;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final View view2;

  /**
   * Receives views already cast out of the bindings array by the subclass and keeps them in final
   * fields, so each reference stays fixed for the life of the binding.
   */
  protected FragmentDoubleDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgContent, Guideline guidelineBottom, ImageView imageView,
      TextView textView10, TextView textView2, TextView textView9, TextView tvBtnNowPay,
      ConstraintLayout view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.guidelineBottom = guidelineBottom;
    this.imageView = imageView;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.tvBtnNowPay = tvBtnNowPay;
    this.view = view;
    this.view2 = view2;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static FragmentDoubleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed unchanged to layout inflation, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleDeleteBinding>inflateInternal(inflater, R.layout.fragment_double_delete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentDoubleDeleteBinding>inflateInternal(inflater, R.layout.fragment_double_delete, null, false, component);
  }

  public static FragmentDoubleDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one. The cast assumes the view came from
    // fragment_double_delete.
    return (FragmentDoubleDeleteBinding)bind(component, view, R.layout.fragment_double_delete);
  }
}
