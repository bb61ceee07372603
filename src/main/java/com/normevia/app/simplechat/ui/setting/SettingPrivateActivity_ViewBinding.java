/*
 * Connects SettingPrivateActivity's view fields and click handler to the inflated layout, and
 * later undoes that link. The constructor looks up every bound id under the given root and assigns
 * each typed view to the activity's field. It gives the three clickable labels a
 * DebouncingOnClickListener that forwards to viewOnClick, which routes on the view id, and keeps
 * those three views so unbind can detach their listeners.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class SettingPrivateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SettingPrivateActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields serve
   * the same purpose.
   */
  private View view7f0b0562;

  private View view7f0b0579;

  private View view7f0b0596;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the required lookups below fail.
   */
  public SettingPrivateActivity_ViewBinding(SettingPrivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPrivateActivity_ViewBinding(final SettingPrivateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or of the
    // wrong type, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvAddfriendVerification = Utils.findRequiredViewAsType(source, R.id.tv_addfriend_verification, "field 'tvAddfriendVerification'", TextView.class);
    // A clickable view is found once, cast for its field, stored for unbind, and given a listener
    // that passes the clicked view to viewOnClick.
    view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType' and method 'viewOnClick'");
    target.tvAddType = Utils.castView(view, R.id.tv_add_type, "field 'tvAddType'", TextView.class);
    view7f0b0562 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'viewOnClick'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    view7f0b0579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.tvFriendStranger = Utils.findRequiredViewAsType(source, R.id.tv_friend_stranger, "field 'tvFriendStranger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commont, "field 'tvCommont' and method 'viewOnClick'");
    target.tvCommont = Utils.castView(view, R.id.tv_commont, "field 'tvCommont'", TextView.class);
    view7f0b0596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.tvCommontValue = Utils.findRequiredViewAsType(source, R.id.tv_commont_value, "field 'tvCommontValue'", TextView.class);
    target.switchVerification = Utils.findRequiredViewAsType(source, R.id.switch_verification, "field 'switchVerification'", Switch.class);
    target.switchAllow = Utils.findRequiredViewAsType(source, R.id.switch_allow, "field 'switchAllow'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingPrivateActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvAddfriendVerification = null;
    target.tvAddType = null;
    target.tvBlack = null;
    target.tvFriendStranger = null;
    target.tvCommont = null;
    target.tvCommontValue = null;
    target.switchVerification = null;
    target.switchAllow = null;

    view7f0b0562.setOnClickListener(null);
    view7f0b0562 = null;
    view7f0b0579.setOnClickListener(null);
    view7f0b0579 = null;
    view7f0b0596.setOnClickListener(null);
    view7f0b0596 = null;
  }
}
