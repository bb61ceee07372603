/*
 * Declares the four child views and three bindable variables of the row layout
 * item_multiple_forward_user, together with static inflate and bind entry points that return the
 * concrete binding. The setters are abstract so that the concrete binding decides how each change
 * is handled. Each getter returns the last value stored by its setter.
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
import com.normevia.app.simplechat.mvvm.MultipleMomentInfo;
import com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMultipleForwardUserBinding extends ViewDataBinding {
  @NonNull
  public final View footer;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView labelGroupIndicator;

  @Bindable
  protected MultipleMomentInfo mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected MultipleForwardModel mViewModel;

  /**
   * The four views are already resolved when they arrive here and are kept as final fields.
   * _localFieldCount tells the base class how many objects the concrete binding will observe.
   */
  protected ItemMultipleForwardUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View footer, View header, ImageView ivIndicator,
      TextView labelGroupIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    this.ivIndicator = ivIndicator;
    this.labelGroupIndicator = labelGroupIndicator;
  }

  public abstract void setItem(@Nullable MultipleMomentInfo item);

  @Nullable
  public MultipleMomentInfo getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener itemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable MultipleForwardModel viewModel);

  @Nullable
  public MultipleForwardModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ItemMultipleForwardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultipleForwardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_multiple_forward_user into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemMultipleForwardUserBinding>inflateInternal(inflater, R.layout.item_multiple_forward_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultipleForwardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultipleForwardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ItemMultipleForwardUserBinding>inflateInternal(inflater, R.layout.item_multiple_forward_user, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_multiple_forward_user, using the default
   * component.
   */
  public static ItemMultipleForwardUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultipleForwardUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to come from item_multiple_forward_user, because the binding is
    // looked up by that layout id.
    return (ItemMultipleForwardUserBinding)bind(component, view, R.layout.item_multiple_forward_user);
  }
}
