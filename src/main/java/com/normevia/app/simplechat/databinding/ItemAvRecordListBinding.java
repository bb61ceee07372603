/*
 * Holds the views and data for the item_av_record_list row layout. It exposes the avatar ImageView
 * and the name TextView, and keeps the bound AvRecordInfo item and AvShowPayViewModel. Static
 * factories inflate the layout or attach to a view already inflated from it, and callers then use
 * setItem to fill the row. Subclasses implement the two setters and the step that copies item
 * values into the views.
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
import com.normevia.app.simplechat.mvvm.AvRecordInfo;
import com.normevia.app.simplechat.mvvm.av.AvShowPayViewModel;

public abstract class ItemAvRecordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Set only through setViewModel. The getter returns whatever the last call stored, or null
   * before any call.
   */
  @Bindable
  protected AvShowPayViewModel mViewModel;

  /**
   * The record shown in the row. The getter returns the last value passed to setItem.
   */
  @Bindable
  protected AvRecordInfo mItem;

  protected ItemAvRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable AvShowPayViewModel viewModel);

  @Nullable
  public AvShowPayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable AvRecordInfo Item);

  @Nullable
  public AvRecordInfo getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated row is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemAvRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAvRecordListBinding>inflateInternal(inflater, R.layout.item_av_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemAvRecordListBinding>inflateInternal(inflater, R.layout.item_av_record_list, null, false, component);
  }

  public static ItemAvRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is returned for the view, and the result is cast to
    // this type. The view must therefore come from item_av_record_list.
    return (ItemAvRecordListBinding)bind(component, view, R.layout.item_av_record_list);
  }
}
