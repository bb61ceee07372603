/*
 * Holds typed references to four views of the item_multiple_moment layout, plus three bindable
 * variables: an item, a click listener and a view model. Static factories either inflate that
 * layout or attach to a view that is already inflated. The setters are abstract, so a concrete
 * subclass decides how a variable change reaches the views, while the getters here just return the
 * stored fields. Inflate and bind overloads without a component pass through to the versions that
 * take DataBindingUtil's default component.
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
import com.normevia.app.simplechat.mvvm.moment.MultipleMomentModel;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMultipleMomentBinding extends ViewDataBinding {
  @NonNull
  public final View footer;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView labelGroupIndicator;

  /**
   * Written by the subclass setter and read back by getItem; null is allowed.
   */
  @Bindable
  protected MultipleMomentInfo mItem;

  /**
   * The concrete binding reads this listener when the row is clicked; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected OnItemViewClickListener mItemClick;

  @Bindable
  protected MultipleMomentModel mViewModel;

  /**
   * The four views arrive already resolved from the layout; _localFieldCount tells the base class
   * how many observable objects it may register.
   */
  protected ItemMultipleMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View footer, View header, ImageView ivIndicator, TextView labelGroupIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    this.ivIndicator = ivIndicator;
    this.labelGroupIndicator = labelGroupIndicator;
  }

  public abstract void setItem(@Nullable MultipleMomentInfo Item);

  @Nullable
  public MultipleMomentInfo getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable MultipleMomentModel ViewModel);

  @Nullable
  public MultipleMomentModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMultipleMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultipleMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_multiple_moment into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemMultipleMomentBinding>inflateInternal(inflater, R.layout.item_multiple_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultipleMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultipleMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent until
    // the caller adds it to a hierarchy.
    return ViewDataBinding.<ItemMultipleMomentBinding>inflateInternal(inflater, R.layout.item_multiple_moment, null, false, component);
  }

  public static ItemMultipleMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultipleMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the cast assumes the view was inflated from item_multiple_moment.
    return (ItemMultipleMomentBinding)bind(component, view, R.layout.item_multiple_moment);
  }
}
