package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.group.GroupSearchSetViewModel;
import com.lorvinix.base.utils.OnViewClickListener;

/**
 * Holds the views of fragment_group_setting_search and the two bindable variables; flag tracking
 * and rebinding are done by the subclass.
 */
public abstract class FragmentGroupSettingSearchBinding extends ViewDataBinding {
  @NonNull
  public final Switch groupSearchKeyword;

  @NonNull
  public final Switch groupSearchNumber;

  @NonNull
  public final Switch groupSearchPass;

  @NonNull
  public final Switch groupSearchQrCode;

  @NonNull
  public final TextView groupSearchSetting;

  @NonNull
  public final Switch groupSearchSettingSwitch;

  @NonNull
  public final RelativeLayout groupSearchTitle;

  @NonNull
  public final TextView groupSearchType;

  @NonNull
  public final LinearLayout layoutType;

  @Bindable
  protected GroupSearchSetViewModel mViewModel;

  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the views are
   * passed in already resolved from the inflated layout.
   */
  protected FragmentGroupSettingSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch groupSearchKeyword, Switch groupSearchNumber,
      Switch groupSearchPass, Switch groupSearchQrCode, TextView groupSearchSetting,
      Switch groupSearchSettingSwitch, RelativeLayout groupSearchTitle, TextView groupSearchType,
      LinearLayout layoutType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSearchKeyword = groupSearchKeyword;
    this.groupSearchNumber = groupSearchNumber;
    this.groupSearchPass = groupSearchPass;
    this.groupSearchQrCode = groupSearchQrCode;
    this.groupSearchSetting = groupSearchSetting;
    this.groupSearchSettingSwitch = groupSearchSettingSwitch;
    this.groupSearchTitle = groupSearchTitle;
    this.groupSearchType = groupSearchType;
    this.layoutType = layoutType;
  }

  /**
   * Implementations store the model and schedule a rebind, so the switch states follow its data.
   */
  public abstract void setViewModel(@Nullable GroupSearchSetViewModel viewModel);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  /**
   * The listener receives every switch click in this layout; it is read when the click happens.
   */
  public abstract void setViewClick(@Nullable OnViewClickListener viewClick);

  @Nullable
  public GroupSearchSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupSettingSearchBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentGroupSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root view is returned unattached, and the
    // caller adds it.
    return ViewDataBinding.<FragmentGroupSettingSearchBinding>inflateInternal(inflater, R.layout.fragment_group_setting_search, null, false, component);
  }

  @NonNull
  public static FragmentGroupSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentGroupSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupSettingSearchBinding>inflateInternal(inflater, R.layout.fragment_group_setting_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupSettingSearchBinding bind(@NonNull View view) {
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
  public static FragmentGroupSettingSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_group_setting_search, or the cast and binding fail.
    return (FragmentGroupSettingSearchBinding)bind(component, view, R.layout.fragment_group_setting_search);
  }
}
