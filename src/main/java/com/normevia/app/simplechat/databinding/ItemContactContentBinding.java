/*
 * Holds the views and data for the item_contact_content row. The views are a clickable header
 * layout, a check box, a round avatar and two text views. The bindable values are a ContactInfo
 * item, an OnItemViewClickListener and a ContentLinearlayoutModel. Callers get an instance through
 * inflate or bind and then call the setters. Subclasses supply those setters and the logic that
 * pushes the values into the views.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ContactInfo;
import com.normevia.app.simplechat.mvvm.chat.ContentLinearlayoutModel;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemContactContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHead;

  @NonNull
  public final CheckBox ivCheckBox;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnlineState;

  /**
   * The contact whose picture, name and checked state the row shows. It is also the argument
   * handed to the click listener.
   */
  @Bindable
  protected ContactInfo mItem;

  /**
   * Receives clicks on the row and on the check box together with the current item. While it is
   * null, clicks do nothing.
   */
  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * Supplies the parent model whose isMultiple flag shows or hides the check box.
   */
  @Bindable
  protected ContentLinearlayoutModel mViewModel;

  protected ItemContactContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHead, CheckBox ivCheckBox, RoundImageView ivHead, TextView tvNickName,
      TextView tvOnlineState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHead = itemHead;
    this.ivCheckBox = ivCheckBox;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.tvOnlineState = tvOnlineState;
  }

  public abstract void setItem(@Nullable ContactInfo Item);

  @Nullable
  public ContactInfo getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setViewModel(@Nullable ContentLinearlayoutModel viewModel);

  @Nullable
  public ContentLinearlayoutModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the row is added to root or
   * only takes layout parameters from it.
   */
  @NonNull
  public static ItemContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactContentBinding>inflateInternal(inflater, R.layout.item_contact_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<ItemContactContentBinding>inflateInternal(inflater, R.layout.item_contact_content, null, false, component);
  }

  public static ItemContactContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding returned for the view. The cast to this type holds only
    // for views from item_contact_content.
    return (ItemContactContentBinding)bind(component, view, R.layout.item_contact_content);
  }
}
