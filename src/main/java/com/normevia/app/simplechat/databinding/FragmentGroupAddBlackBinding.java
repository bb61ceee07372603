/*
 * Gives typed access to the fragment_group_add_black views: a submit text view, a search field, a
 * check box, a SideLetterBar and the tvOverlay edit text. It also holds a bindable
 * OnViewClickListener whose setter is left abstract. All static inflate and bind methods resolve
 * to ViewDataBinding with that layout resource. The no-component overloads supply
 * DataBindingUtil's default component.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.view.SideLetterBar;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class FragmentGroupAddBlackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final CheckBox ivCheckBox;

  @NonNull
  public final SideLetterBar sideBar;

  @NonNull
  public final EditText tvOverlay;

  /**
   * Holds the listener passed to the subclass setViewClick and returned by getViewClick. It is
   * null until one is set.
   */
  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * Each field is assigned once here from views already cast by the subclass, so the references
   * stay fixed.
   */
  protected FragmentGroupAddBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText editSearch, CheckBox ivCheckBox, SideLetterBar sideBar,
      EditText tvOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editSearch = editSearch;
    this.ivCheckBox = ivCheckBox;
    this.sideBar = sideBar;
    this.tvOverlay = tvOverlay;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static FragmentGroupAddBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload do the same as the deprecated one called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAddBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupAddBlackBinding>inflateInternal(inflater, R.layout.fragment_group_add_black, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupAddBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupAddBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentGroupAddBlackBinding>inflateInternal(inflater, R.layout.fragment_group_add_black, null, false, component);
  }

  public static FragmentGroupAddBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAddBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated. The cast expects its layout to be
    // fragment_group_add_black.
    return (FragmentGroupAddBlackBinding)bind(component, view, R.layout.fragment_group_add_black);
  }
}
