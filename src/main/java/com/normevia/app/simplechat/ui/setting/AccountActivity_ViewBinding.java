/*
 * Wires AccountActivity's views and click handling to its layout and later undoes that wiring. The
 * constructor looks up each required view by id, stores most of them in the activity's fields, and
 * points every clickable one at the activity's viewOnClick. References to the clickable views are
 * also kept here so that unbind can detach their listeners. unbind is meant to run once; a second
 * call throws.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Each clickable view is kept separately from the activity's field so its listener can still be
   * removed in unbind after the activity's fields are nulled.
   */
  private View tvIdView;

  private View tvPhoneView;

  private View tvPwdView;

  private View tvBindWxView;

  private View tvBindQqView;

  private View llDeletingView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set before this
   * runs or the required lookups fail.
   */
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": a missing id or a view of the wrong class throws, and the quoted
   * text names the field or method for the error message.
   */
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Views that both fill a field and take a click listener are found once with findRequiredView
    // and then cast, so the same View object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'viewOnClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdView = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled, so viewOnClick is not entered twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'viewOnClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'viewOnClick'");
    target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // tvTips, and the value and state views below, only fill fields; they get no listener and so
    // need no separate reference.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'viewOnClick'");
    target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    tvBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindQq' and method 'viewOnClick'");
    target.tvBindQq = Utils.castView(view, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    tvBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.tvIdValue = Utils.findRequiredViewAsType(source, R.id.tv_id_value, "field 'tvIdValue'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhoneValue'", TextView.class);
    target.tvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechat_state, "field 'tvWechatState'", TextView.class);
    target.tvPwdState = Utils.findRequiredViewAsType(source, R.id.tv_pwd_state, "field 'tvPwdState'", TextView.class);
    // ll_deleting only gets a click listener; the activity has no field for it, so it is reached
    // only through llDeletingView.
    view = Utils.findRequiredView(source, R.id.ll_deleting, "method 'viewOnClick'");
    llDeletingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind sees null
    // and throws instead of touching views again.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvId = null;
    target.tvPhone = null;
    target.tvPwd = null;
    target.tvTips = null;
    target.tvBindWx = null;
    target.tvBindQq = null;
    target.tvIdValue = null;
    target.tvPhoneValue = null;
    target.tvWechatState = null;
    target.tvPwdState = null;

    // Removing each listener matters because the anonymous listeners hold the activity as target;
    // leaving them would keep it reachable through its views.
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvBindWxView.setOnClickListener(null);
    tvBindWxView = null;
    tvBindQqView.setOnClickListener(null);
    tvBindQqView = null;
    llDeletingView.setOnClickListener(null);
    llDeletingView = null;
  }
}
