/*
 * Abstract binding for the layout_filter_cell_big cell. It exposes a single title TextView and
 * holds two bindable variables, a FileContent item and a ChildFileItemViewModel. The setters are
 * abstract for a subclass to implement, while the getters return the stored fields. The static
 * inflate and bind helpers create or attach the binding, filling in DataBindingUtil's default
 * component when none is given.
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
import com.normevia.app.simplechat.mvvm.fileselector.ChildFileItemViewModel;
import com.normevia.app.simplechat.mvvm.fileselector.FileContent;

public abstract class LayoutFilterCellBigBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setters, so getItem and getViewModel return null until those
   * setters run.
   */
  @Bindable
  protected FileContent mItem;

  @Bindable
  protected ChildFileItemViewModel mViewModel;

  protected LayoutFilterCellBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // The local field count tells the base class how many observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable FileContent Item);

  @Nullable
  public FileContent getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ChildFileItemViewModel ViewModel);

  @Nullable
  public ChildFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFilterCellBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterCellBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the cell is not added
    // to it.
    return ViewDataBinding.<LayoutFilterCellBigBinding>inflateInternal(inflater, R.layout.layout_filter_cell_big, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterCellBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterCellBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the cell is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<LayoutFilterCellBigBinding>inflateInternal(inflater, R.layout.layout_filter_cell_big, null, false, component);
  }

  @NonNull
  public static LayoutFilterCellBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterCellBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_filter_cell_big, because that
    // id is passed to the base bind call.
    return (LayoutFilterCellBigBinding)bind(component, view, R.layout.layout_filter_cell_big);
  }
}
