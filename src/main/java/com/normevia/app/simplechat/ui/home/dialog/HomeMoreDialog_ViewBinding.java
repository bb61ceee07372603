/*
 * Binds HomeMoreDialog's three menu TextViews by id and clears them again. The one-argument
 * constructor searches the dialog window's decor view. findRequiredViewAsType throws if an id is
 * missing or has the wrong type, naming the field in its message.
 */
package com.normevia.app.simplechat.ui.home.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class HomeMoreDialog_ViewBinding implements Unbinder {
  private HomeMoreDialog target;

  public HomeMoreDialog_ViewBinding(HomeMoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreDialog_ViewBinding(HomeMoreDialog target, View source) {
    this.target = target;

    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    target.tvAddGroup = Utils.findRequiredViewAsType(source, R.id.tv_add_group, "field 'tvAddGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMoreDialog target = this.target;
    // unbind may run only once: it clears target first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddFriend = null;
    target.tvQrcode = null;
    target.tvAddGroup = null;
  }
}
