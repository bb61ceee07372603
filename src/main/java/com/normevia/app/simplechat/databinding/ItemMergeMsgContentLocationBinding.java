/*
 * Declares the typed binding for the item_merge_msg_content_location layout. Final fields expose
 * the head image, the nickname, date, title and address texts, the message background, a map
 * container and an AutoWebView, and two bindable variables hold the ChatMergeItem and the
 * OnItemViewClickListener. The static inflate and bind methods pass that layout id to
 * ViewDataBinding and return the result as this type. The abstract setters are implemented by a
 * subclass that schedules the view updates.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;
import com.normevia.app.simplechat.view.AutoWebView;
import com.normevia.app.simplechat.view.imageview.RoundImageView;
import com.lorvinix.base.utils.OnItemViewClickListener;

public abstract class ItemMergeMsgContentLocationBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  /**
   * Located by its view id rather than a binding tag, and no binding expression writes to it.
   */
  @NonNull
  public final LinearLayout llMapView;

  /**
   * The subclass attaches its click callback here, so clicks on this view reach itemClick.
   */
  @NonNull
  public final RelativeLayout rlItemMsgBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoWebView webViewMap;

  @Bindable
  protected ChatMergeItem mItem;

  @Bindable
  protected OnItemViewClickListener mItemClick;

  /**
   * _localFieldCount is the number of observable objects the base class may track for this
   * binding.
   */
  protected ItemMergeMsgContentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivHead, LinearLayout llMapView,
      RelativeLayout rlItemMsgBg, TextView tvAddress, TextView tvDate, TextView tvNickName,
      TextView tvTitle, AutoWebView webViewMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llMapView = llMapView;
    this.rlItemMsgBg = rlItemMsgBg;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.webViewMap = webViewMap;
  }

  /**
   * The stored item is read again on each binding pass and handed to the click listener when a
   * click arrives.
   */
  public abstract void setItem(@Nullable ChatMergeItem Item);

  @Nullable
  public ChatMergeItem getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable OnItemViewClickListener ItemClick);

  @Nullable
  public OnItemViewClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ItemMergeMsgContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentLocationBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_location, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ItemMergeMsgContentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeMsgContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMergeMsgContentLocationBinding>inflateInternal(inflater, R.layout.item_merge_msg_content_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_merge_msg_content_location.
   */
  public static ItemMergeMsgContentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeMsgContentLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMergeMsgContentLocationBinding)bind(component, view, R.layout.item_merge_msg_content_location);
  }
}
