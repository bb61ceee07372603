/*
 * Declares the binding for one file filter row in the file selector. It exposes eight views from
 * that row as public final fields and holds three bindable variables: a FileSelectorBean item, a
 * click listener and a ChildFileItemViewModel. Concrete setters come from a subclass. The static
 * inflate and bind factories all resolve the layout_filter_item resource, with the default binding
 * component used when none is given.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class LayoutFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemChildView;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivOpenFile;

  @NonNull
  public final TextView tvExpOrTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel mViewModel;

  /**
   * The subclass passes in the views it mapped from the layout; every one is marked NonNull, so
   * the layout must contain all eight.
   */
  protected LayoutFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout itemChildView, CheckBox ivCheck,
      ImageView ivFileType, ImageView ivOpenFile, TextView tvExpOrTime, TextView tvFileName,
      TextView tvFileSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChildView = itemChildView;
    this.ivCheck = ivCheck;
    this.ivFileType = ivFileType;
    this.ivOpenFile = ivOpenFile;
    this.tvExpOrTime = tvExpOrTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter implementation is expected to store the value in the matching protected field,
   * which its getter returns as is.
   */
  public abstract void setItem(@Nullable com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean Item);

  @Nullable
  public com.normevia.app.simplechat.mvvm.fileselector.FileSelectorBean getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel ViewModel);

  @Nullable
  public com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root supplies only layout parameters and the row is not added to
    // it.
    return (LayoutFilterItemBinding)ViewDataBinding.<LayoutFilterItemBinding>inflateInternal(inflater, R.layout.layout_filter_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row's root is detached and has no parent layout parameters.
    return (LayoutFilterItemBinding)ViewDataBinding.<LayoutFilterItemBinding>inflateInternal(inflater, R.layout.layout_filter_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LayoutFilterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view that was already inflated from this layout, without inflating a new one.
    return (LayoutFilterItemBinding)bind(bindingComponent, view, R.layout.layout_filter_item);
  }
}
