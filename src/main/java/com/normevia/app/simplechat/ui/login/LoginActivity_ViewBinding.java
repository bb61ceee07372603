/*
 * Connects a LoginActivity to its layout by finding each required view under a root view, storing
 * it in the activity's fields, and sending clicks from eight views to the activity's single
 * viewOnClick method. The one-argument constructor uses the window's decor view as the root, so it
 * only finds views once the activity's content view has been set. Views that get listeners are
 * also kept in this object's own fields, so unbind can still reach them after it has nulled the
 * activity's fields. Bindings can be cleared only once; a second unbind throws.
 */
package com.normevia.app.simplechat.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each listened view is kept here and not only on the activity, because unbind nulls the
   * activity fields first and still has to detach these listeners.
   */
  private View btnLoginView;
  private View tvAgreementUserView;
  private View tvAgreementPrivateView;
  private View ivLoginWxView;
  private View ivLoginQqView;
  private View tvPhoneCityView;
  private View tvLoginByPhoneView;
  private View llCheckView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // A single lookup serves both the field and the click listener; the description string names
    // both and goes into the exception raised when the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'viewOnClick'");
    // castView checks the view's class, so a layout that puts a different widget type under
    // btn_login fails here with an error naming the field.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", MainBlueConfirmButton.class);
    btnLoginView = view;
    // Butterknife's debouncing listeners share one enabled flag, so a second click on any bound
    // view is dropped until the main thread re-enables it after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listened view calls the same method, so viewOnClick must tell them apart by the id
        // of the view it receives.
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_user, "field 'tvAgreementUser' and method 'viewOnClick'");
    target.tvAgreementUser = Utils.castView(view, R.id.tv_agreement_user, "field 'tvAgreementUser'", TextView.class);
    tvAgreementUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_private, "field 'tvAgreementPrivate' and method 'viewOnClick'");
    target.tvAgreementPrivate = Utils.castView(view, R.id.tv_agreement_private, "field 'tvAgreementPrivate'", TextView.class);
    tvAgreementPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Layout-only views such as this one are bound to fields without a listener.
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWx' and method 'viewOnClick'");
    target.ivLoginWx = Utils.castView(view, R.id.iv_login_wx, "field 'ivLoginWx'", ImageView.class);
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'viewOnClick'");
    target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.llLoginOther = Utils.findRequiredViewAsType(source, R.id.ll_login_other, "field 'llLoginOther'", LinearLayout.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_city, "field 'tvPhoneCity' and method 'viewOnClick'");
    target.tvPhoneCity = Utils.castView(view, R.id.tv_phone_city, "field 'tvPhoneCity'", TextView.class);
    tvPhoneCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "field 'tvLoginByPhone' and method 'viewOnClick'");
    target.tvLoginByPhone = Utils.castView(view, R.id.tv_login_by_phone, "field 'tvLoginByPhone'", TextView.class);
    tvLoginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // ll_check gets a listener but no activity field, so the activity can reach this view only
    // through the click it receives.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'viewOnClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading into a local before clearing the field lets a repeated unbind hit this check and
    // throw, not clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.llPhone = null;
    target.btnLogin = null;
    target.tvAgreementUser = null;
    target.tvAgreementPrivate = null;
    target.llAgreement = null;
    target.ivLoginWx = null;
    target.ivLoginQq = null;
    target.llLoginOther = null;
    target.ivAgreement = null;
    target.etPhone = null;
    target.tvPhoneCity = null;
    target.tvLoginByPhone = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable after unbind.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreementUserView.setOnClickListener(null);
    tvAgreementUserView = null;
    tvAgreementPrivateView.setOnClickListener(null);
    tvAgreementPrivateView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    tvPhoneCityView.setOnClickListener(null);
    tvPhoneCityView = null;
    tvLoginByPhoneView.setOnClickListener(null);
    tvLoginByPhoneView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
