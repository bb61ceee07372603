/*
 * Abstract binding for the item_top_message row. It exposes six views as final fields and holds
 * three bindable variables: an item, a click listener and a view model. Their setters are left
 * abstract for a subclass, while the getters simply return the stored fields. The static inflate
 * and bind helpers build or attach an instance through ViewDataBinding. The shorter overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads that take the
 * component explicitly.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.TopMessageInfo;
import com.normevia.app.simplechat.mvvm.dialog.TopMessageModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemTopMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRemove;

  @NonNull
  public final ImageView imageToTop;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView tvCheckRemove;

  @NonNull
  public final TextView tvNickName;

  /**
   * These three fields are written only by the subclass setters, so each getter returns null until
   * its matching setter has run.
   */
  @Bindable
  protected TopMessageInfo mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected TopMessageModel mViewModel;

  protected ItemTopMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRemove, ImageView imageToTop, View line1, TextView textViewRemove,
      TextView tvCheckRemove, TextView tvNickName) {
    // The local field count tells the base class how many observable slots the subclass may
    // register for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flRemove = flRemove;
    this.imageToTop = imageToTop;
    this.line1 = line1;
    this.textViewRemove = textViewRemove;
    this.tvCheckRemove = tvCheckRemove;
    this.tvNickName = tvNickName;
  }

  public abstract void setItem(@Nullable TopMessageInfo Item);

  @Nullable
  public TopMessageInfo getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable TopMessageModel ViewModel);

  @Nullable
  public TopMessageModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_top_message and returns its binding. When
    // attachToRoot is false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemTopMessageBinding>inflateInternal(inflater, R.layout.item_top_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout parameters and is returned
    // unattached.
    return ViewDataBinding.<ItemTopMessageBinding>inflateInternal(inflater, R.layout.item_top_message, null, false, component);
  }

  @NonNull
  public static ItemTopMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_top_message, because that is the
    // layout id handed to the base bind call.
    return (ItemTopMessageBinding)bind(component, view, R.layout.item_top_message);
  }
}
