/*
 * Abstract data-binding class for the activity_file_selector layout. It holds the layout's search
 * box, pop-up area, two lists, group and three text views as final fields, and keeps the bound
 * FileSelectorViewModel and click listener in bindable fields. The concrete subclass implements
 * both setters and drives the views. Every static inflate and bind overload passes through to the
 * base class with this one layout id.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.fileselector.FileSelectorViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class ActivityFileSelectorBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final View layoutPop;

  @NonNull
  public final RecyclerView recyclerViewDialog;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final Group showHideGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected FileSelectorViewModel mViewModel;

  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * Receives views the subclass has already looked up; _localFieldCount sizes the base class's
   * table of observed objects, one slot per tracked property.
   */
  protected ActivityFileSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, View layoutPop, RecyclerView recyclerViewDialog,
      RecyclerView recyclerViewList, Group showHideGroup, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.layoutPop = layoutPop;
    this.recyclerViewDialog = recyclerViewDialog;
    this.recyclerViewList = recyclerViewList;
    this.showHideGroup = showHideGroup;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FileSelectorViewModel viewModel);

  @Nullable
  public FileSelectorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the returned view itself, as with LayoutInflater.
   */
  @NonNull
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileSelectorBinding>inflateInternal(inflater, R.layout.activity_file_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root view is detached and the caller must place it.
   */
  @NonNull
  @Deprecated
  public static ActivityFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileSelectorBinding>inflateInternal(inflater, R.layout.activity_file_selector, null, false, component);
  }

  public static ActivityFileSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout and casts the base result to this
   * class.
   */
  @Deprecated
  public static ActivityFileSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileSelectorBinding)bind(component, view, R.layout.activity_file_selector);
  }
}
