/*
 * Declares the views and bindable variables of the row layout item_multiple_forward_type_select,
 * together with static entry points that inflate or bind that layout. The setters are abstract so
 * that the concrete binding can record what changed and schedule a rebind. Each getter returns the
 * last value stored by its setter.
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
import com.normevia.app.simplechat.mvvm.TypeSelectedInfo;
import com.normevia.app.simplechat.mvvm.chat.ShareMultipleModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMultipleForwardTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final View footer;

  @NonNull
  public final TextView type;

  @Bindable
  protected TypeSelectedInfo mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected ShareMultipleModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the concrete binding registers. footer
   * and type are the resolved child views and are stored as final fields.
   */
  protected ItemMultipleForwardTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View footer, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.type = type;
  }

  public abstract void setItem(@Nullable TypeSelectedInfo item);

  @Nullable
  public TypeSelectedInfo getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener itemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable ShareMultipleModel viewModel);

  @Nullable
  public ShareMultipleModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component taken from DataBindingUtil.
   */
  @NonNull
  public static ItemMultipleForwardTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultipleForwardTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_multiple_forward_type_select and attaches it to root only when attachToRoot is
    // true; the cast holds because this layout maps to this binding type.
    return ViewDataBinding.<ItemMultipleForwardTypeSelectBinding>inflateInternal(inflater, R.layout.item_multiple_forward_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultipleForwardTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultipleForwardTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<ItemMultipleForwardTypeSelectBinding>inflateInternal(inflater, R.layout.item_multiple_forward_type_select, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_multiple_forward_type_select, using the
   * default component.
   */
  public static ItemMultipleForwardTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultipleForwardTypeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from this layout.
    return (ItemMultipleForwardTypeSelectBinding)bind(component, view, R.layout.item_multiple_forward_type_select);
  }
}
