/*
 * Declares the binding for a single filter dialog row: a String item and a click listener, both
 * bindable. The concrete setters are left to a subclass. The static inflate and bind factories all
 * go to the layout_filter_dialog_item resource, and the overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class LayoutFilterDialogItemBinding extends ViewDataBinding {
  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected String mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutFilterDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return (LayoutFilterDialogItemBinding)ViewDataBinding.<LayoutFilterDialogItemBinding>inflateInternal(inflater, R.layout.layout_filter_dialog_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return (LayoutFilterDialogItemBinding)ViewDataBinding.<LayoutFilterDialogItemBinding>inflateInternal(inflater, R.layout.layout_filter_dialog_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutFilterDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterDialogItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view that has already been inflated from this layout instead of inflating a new
    // one.
    return (LayoutFilterDialogItemBinding)bind(bindingComponent, view, R.layout.layout_filter_dialog_item);
  }
}
