/*
 * Declares the binding surface for the layout_filter_item_img tile: three public view references,
 * an observable FileBean item and a click listener. Static factories either inflate the layout or
 * attach to a view already inflated from it. The abstract setters leave storing values and
 * rebinding to a subclass.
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

public abstract class LayoutFilterItemImgBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemChildView;
    @NonNull
    public final android.widget.ImageView ivItem;
    @NonNull
    public final android.widget.TextView tvTitle;
  /**
   * Both bindable fields are read back through the getters below and written through the abstract
   * setters.
   */
  @Bindable
  protected com.lorvinix.base.utils.OnItemViewClickListener mItemClick;
  @Bindable
  protected com.normevia.app.simplechat.mvvm.fileselector.FileBean mItem;
    @androidx.databinding.Bindable public com.lorvinix.base.utils.OnItemViewClickListener getItemClick() {
        return mItemClick;
    }
    public abstract void setItemClick(@Nullable com.lorvinix.base.utils.OnItemViewClickListener itemClick);
    @androidx.databinding.Bindable public com.normevia.app.simplechat.mvvm.fileselector.FileBean getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable com.normevia.app.simplechat.mvvm.fileselector.FileBean item);
  /**
   * _localFieldCount sizes the base class's table of observed objects; the view arguments must be
   * the views found in the inflated layout.
   */
  protected LayoutFilterItemImgBinding(Object _bindingComponent, View _root
    , int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemChildView
    , android.widget.ImageView ivItem
    , android.widget.TextView tvTitle
  ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChildView = itemChildView;
        this.ivItem = ivItem;
        this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutFilterItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component; attachToRoot true adds the inflated root to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutFilterItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<LayoutFilterItemImgBinding>inflateInternal(inflater, R.layout.layout_filter_item_img, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutFilterItemImgBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the caller places the returned root view
      // itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutFilterItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<LayoutFilterItemImgBinding>inflateInternal(inflater, R.layout.layout_filter_item_img, null, false, component);
  }
  @NonNull
  public static LayoutFilterItemImgBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutFilterItemImgBinding bind(@NonNull View view, @Nullable Object component) {
      // Finds or creates the binding for a view inflated from layout_filter_item_img; the cast
      // assumes the view belongs to that layout.
      return (LayoutFilterItemImgBinding)bind(component, view, R.layout.layout_filter_item_img);
  }
}
