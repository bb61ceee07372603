/*
 * Declares the binding type for the web-share dialog layout: the nine views with references, and
 * one bindable click-listener variable. The static inflate and bind methods all lead to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_web_share. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class DialogWebShareBinding extends ViewDataBinding {

  protected DialogWebShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLineCenter, LinearLayout llCopyUrl, LinearLayout llFriend,
      LinearLayout llFriendMoment, LinearLayout llOtherOpen, LinearLayout llReload,
      LinearLayout llWechat, TextView tvCancel, TextView tvTitle) {
    // The local field count given by the concrete binding is passed straight to the base class,
    // which uses it to track observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineCenter = guideLineCenter;
    this.llCopyUrl = llCopyUrl;
    this.llFriend = llFriend;
    this.llFriendMoment = llFriendMoment;
    this.llOtherOpen = llOtherOpen;
    this.llReload = llReload;
    this.llWechat = llWechat;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete binding has to store the listener and schedule a rebind. This class only declares
   * the setter.
   */
  public abstract void setViewClick(OnViewClickListener viewClick);

  public OnViewClickListener getViewClick() {
    return (OnViewClickListener) mViewClick;
  }

  public final Guideline guideLineCenter;

  public final LinearLayout llCopyUrl;

  public final LinearLayout llFriend;

  public final LinearLayout llFriendMoment;

  public final LinearLayout llOtherOpen;

  public final LinearLayout llReload;

  public final LinearLayout llWechat;

  public final TextView tvCancel;

  public final TextView tvTitle;

  /**
   * This holds the listener that the concrete binding writes and getViewClick returns. It is null
   * until a listener is set.
   */
  @Bindable
  @Nullable
  protected OnViewClickListener mViewClick;

  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for the inflated root's layout parameters. The root is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogWebShareBinding>inflateInternal(inflater, R.layout.dialog_web_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view itself.
    return ViewDataBinding.<DialogWebShareBinding>inflateInternal(inflater, R.layout.dialog_web_share, null, false, component);
  }

  public static DialogWebShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_web_share layout, because the result is cast to this
    // type.
    return (DialogWebShareBinding)bind(component, view, R.layout.dialog_web_share);
  }
}
