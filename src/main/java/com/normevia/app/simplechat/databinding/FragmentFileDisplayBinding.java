/*
 * Holds typed references to the fragment_file_display views (an open button, a file-type icon, a
 * download progress bar and label, and the rlTbsView layout). It also holds a bindable click
 * listener whose setter the subclass supplies. Every static inflate or bind call ends in
 * ViewDataBinding with that layout resource. DataBindingUtil's default component is used unless a
 * deprecated overload is given one.
 */
package com.normevia.app.simplechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevia.app.simplechat.R;
import com.lorvinix.base.utils.OnViewClickListener;

public abstract class FragmentFileDisplayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final RelativeLayout rlTbsView;

  @NonNull
  public final TextView tvDownload;

  /**
   * Set through the subclass setter and returned by getViewClick. It stays null until a listener
   * is set.
   */
  @Bindable
  protected OnViewClickListener mViewClick;

  /**
   * Filled once from views the subclass cast out of the bindings array, so the references never
   * change afterwards.
   */
  protected FragmentFileDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpen, ImageView ivFileType, ProgressBar progressBarDownload,
      RelativeLayout rlTbsView, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.ivFileType = ivFileType;
    this.progressBarDownload = progressBarDownload;
    this.rlTbsView = rlTbsView;
    this.tvDownload = tvDownload;
  }

  public abstract void setViewClick(@Nullable OnViewClickListener ViewClick);

  @Nullable
  public OnViewClickListener getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static FragmentFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to layout inflation. A parent with attachToRoot true
    // receives the new view as a child.
    return ViewDataBinding.<FragmentFileDisplayBinding>inflateInternal(inflater, R.layout.fragment_file_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return ViewDataBinding.<FragmentFileDisplayBinding>inflateInternal(inflater, R.layout.fragment_file_display, null, false, component);
  }

  public static FragmentFileDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast relies on that view having been inflated from
    // fragment_file_display.
    return (FragmentFileDisplayBinding)bind(component, view, R.layout.fragment_file_display);
  }
}
