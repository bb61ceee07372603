/*
 * Declares the binding for R.layout.layout: four bindable variables in protected fields, abstract
 * setters that LayoutBindingImpl implements, plain getters, and static factories. Each inflate or
 * bind overload without a component passes DataBindingUtil's default component to the overload
 * that takes one, which inflates or binds R.layout.layout through the data binding framework.
 */
package com.lorvinix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.base.BaseViewModel;
import com.lorvinix.base.R;
import com.lorvinix.base.utils.OnItemViewClickListener;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class LayoutBinding extends ViewDataBinding {
  /**
   * The getters below return these fields as stored, so each one is null until its setter runs.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  @Bindable
  protected String mItem;

  @Bindable
  protected OnViewClickListener mViewClick;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public abstract void setItem(String item);

  public abstract void setViewClick(OnViewClickListener viewClick);

  public abstract void setItemClick(OnItemViewClickListener itemClick);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public String getItem() {
    return mItem;
  }

  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The layout is attached to root only when attachToRoot is true, and a binding for it is built
    // either way.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.layout, root, attachToRoot, component);
  }

  public static LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the inflated view stays detached and takes no layout params from a
    // container.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.layout, null, false, component);
  }

  public static LayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding bind(View view, Object component) {
    // The cast depends on the mapper returning a LayoutBinding for this layout id. A root view
    // whose tag does not match makes the mapper throw.
    return (LayoutBinding)bind(component, view, R.layout.layout);
  }
}
