/*
 * Abstract binding for the layout_chat_top_list screen. The screen has a title bar with back and
 * right-hand buttons, a title, an online-state line and an unread count, above a RecyclerView. It
 * holds a click listener and a TopMessageModel as bindable variables and leaves their setters
 * abstract, so a subclass decides how the model becomes view state. The static inflate and bind
 * helpers fill in DataBindingUtil's default component when none is passed and then use this
 * layout's id.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.dialog.TopMessageModel;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class LayoutChatTopListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The list that the concrete binding fills from the view model's items.
   */
  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final ConstraintLayout topTitle;

  @NonNull
  public final TextView tvNoreadNum;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Both are written only by the subclass setters, so the getters return null until those setters
   * run.
   */
  @Bindable
  protected OnViewClickListener mViewClick;

  @Bindable
  protected TopMessageModel mViewModel;

  protected LayoutChatTopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgContent, ImageView ivBack, ImageView ivTitleRight, LinearLayout llTitle,
      RecyclerView rvFriend, ConstraintLayout topTitle, TextView tvNoreadNum,
      TextView tvOnlineState, TextView tvTitle, TextView tvTitleRight) {
    // The local field count reserves the observer slots that the subclass registers its LiveData
    // and list observables in.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContent = bgContent;
    this.ivBack = ivBack;
    this.ivTitleRight = ivTitleRight;
    this.llTitle = llTitle;
    this.rvFriend = rvFriend;
    this.topTitle = topTitle;
    this.tvNoreadNum = tvNoreadNum;
    this.tvOnlineState = tvOnlineState;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  public abstract void setViewModel(@Nullable TopMessageModel ViewModel);

  @Nullable
  public TopMessageModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which is null unless one
    // was set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated screen is
    // not added to it.
    return ViewDataBinding.<LayoutChatTopListBinding>inflateInternal(inflater, R.layout.layout_chat_top_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached and without container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatTopListBinding>inflateInternal(inflater, R.layout.layout_chat_top_list, null, false, component);
  }

  @NonNull
  public static LayoutChatTopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_chat_top_list, because that
    // layout id is passed to the base bind call.
    return (LayoutChatTopListBinding)bind(component, view, R.layout.layout_chat_top_list);
  }
}
