/*
 * Connects a LoginByPwdActivity to its layout by finding eight required views under a root view
 * and storing them in the activity's fields. The login button and the two links also get debounced
 * click listeners that call the activity's viewOnClick. Those three views are kept in this
 * object's fields, so unbind can detach their listeners after it has nulled the activity's
 * references. unbind may run only once.
 */
package com.normevia.app.simplechat.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.normevia.app.simplechat.view.MainPwdEditText;

public class LoginByPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  private LoginByPwdActivity target;

  /**
   * Only the three clickable views are kept here; the other bound views have no listener to
   * remove.
   */
  private View btnLoginView;
  private View tvLoginByCodeView;
  private View tvForgetPwdView;

  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target) {
    // Uses the decor view as the search root, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPwdActivity_ViewBinding(final LoginByPwdActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MainPwdEditText.class);
    target.ivPwdState = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state, "field 'ivPwdState'", ImageView.class);
    // The description string mentions both the field and the method, and is what the exception
    // reports if btn_login is missing.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'viewOnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", MainBlueConfirmButton.class);
    btnLoginView = view;
    // Debouncing drops a click that arrives while another bound click is still pending on the main
    // thread, which keeps a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'tvLoginByCode' and method 'viewOnClick'");
    target.tvLoginByCode = Utils.castView(view, R.id.tv_login_by_code, "field 'tvLoginByCode'", TextView.class);
    tvLoginByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'viewOnClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvTips = null;
    target.etPwd = null;
    target.ivPwdState = null;
    target.btnLogin = null;
    target.tvLoginByCode = null;
    target.tvForgetPwd = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginByCodeView.setOnClickListener(null);
    tvLoginByCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
