/*
 * Declares the binding for the pay_center_tip layout: public references to a center guideline and
 * four text views (title, content, cancel, confirm), plus one observable OnViewClickListener.
 * Static factories inflate the layout or bind an existing view. The abstract setViewClick leaves
 * storing the listener and rebinding to a subclass.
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

public abstract class PayCenterTipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLineCenter;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
  /**
   * Read back through getViewClick and written through the abstract setViewClick.
   */
  @Bindable
  protected com.lorvinix.base.utils.OnViewClickListener mViewClick;
    @androidx.databinding.Bindable public com.lorvinix.base.utils.OnViewClickListener getViewClick() {
        return mViewClick;
    }
    public abstract void setViewClick(@Nullable com.lorvinix.base.utils.OnViewClickListener viewClick);
  protected PayCenterTipBinding(Object _bindingComponent, View _root
    , int _localFieldCount, androidx.constraintlayout.widget.Guideline guideLineCenter
    , android.widget.TextView tvCancel
    , android.widget.TextView tvConfirm
    , android.widget.TextView tvContent
    , android.widget.TextView tvTitle
  ) {
        // _localFieldCount tells the base class how many observable slots to keep; each view
        // argument is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLineCenter = guideLineCenter;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
  }

  @NonNull
  public static PayCenterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with the default binding component; attachToRoot true adds the inflated root to
      // root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PayCenterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<PayCenterTipBinding>inflateInternal(inflater, R.layout.pay_center_tip, root, attachToRoot, component);
  }
  @NonNull
  public static PayCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PayCenterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // No parent and no attach, so the caller must place the returned root view.
      return ViewDataBinding.<PayCenterTipBinding>inflateInternal(inflater, R.layout.pay_center_tip, null, false, component);
  }
  @NonNull
  public static PayCenterTipBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PayCenterTipBinding bind(@NonNull View view, @Nullable Object component) {
      // Finds or creates the binding for view against pay_center_tip; the cast assumes the view
      // comes from that layout.
      return (PayCenterTipBinding)bind(component, view, R.layout.pay_center_tip);
  }
}
