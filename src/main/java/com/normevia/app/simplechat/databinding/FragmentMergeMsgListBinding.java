package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.chat.MergerMsgListModel;
import com.lorvinix.base.utils.OnViewClickListener;

import indi.liyi.viewer.ImageViewer;

/**
 * Holds the views of fragment_merge_msg_list, an ImageViewer and a RecyclerView, plus the model
 * and click variables.
 */
public abstract class FragmentMergeMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewer imageViewer;

  @NonNull
  public final RecyclerView rvFriend;

  /**
   * Read through getViewModel; changed only through the subclass's setViewModel so a rebind is
   * scheduled.
   */
  @Bindable
  protected MergerMsgListModel mViewModel;

  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * _localFieldCount is the number of observable fields the subclass registers.
   */
  protected FragmentMergeMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewer imageViewer, RecyclerView rvFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewer = imageViewer;
    this.rvFriend = rvFriend;
  }

  public abstract void setViewModel(@Nullable MergerMsgListModel viewModel);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

  @Nullable
  public MergerMsgListModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMergeMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid required compile time dependency on the Data Binding Component at
   * the call site.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param component the DataBindingComponent, typed as Object
   */
  @NonNull
  @Deprecated
  public static FragmentMergeMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root is returned unattached, and the caller
    // adds it.
    return ViewDataBinding.<FragmentMergeMsgListBinding>inflateInternal(inflater, R.layout.fragment_merge_msg_list, null, false, component);
  }

  @NonNull
  public static FragmentMergeMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid required compile time dependency on the Data Binding Component at
   * the call site.
   *
   * @param inflater the LayoutInflater used to inflate the View
   * @param root the ViewGroup that will be the parent
   * @param attachToRoot true if the inflated View should be attached as a child of root
   * @param component the DataBindingComponent, typed as Object
   */
  @NonNull
  @Deprecated
  public static FragmentMergeMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null to receive the inflated view.
    return ViewDataBinding.<FragmentMergeMsgListBinding>inflateInternal(inflater, R.layout.fragment_merge_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMergeMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid required compile time dependency on the Data Binding Component at
   * the call site.
   *
   * @param view the view that represents the root of the layout.
   * @param component the DataBindingComponent, typed as Object
   */
  @Deprecated
  public static FragmentMergeMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_merge_msg_list, or the cast and binding fail.
    return (FragmentMergeMsgListBinding)bind(component, view, R.layout.fragment_merge_msg_list);
  }
}
