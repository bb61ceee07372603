/*
 * Fills FriendSortDialog's two TextView fields with views found by id under a source view, and
 * clears them again on unbind.
 */
package com.normevia.app.simplechat.ui.friend.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class FriendSortDialog_ViewBinding implements Unbinder {
  private FriendSortDialog target;

  public FriendSortDialog_ViewBinding(FriendSortDialog target) {
    // The one-argument form searches the dialog window's decor view, so the layout must be set
    // first or the id lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FriendSortDialog_ViewBinding(FriendSortDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message.
    target.tvTypeOnline = Utils.findRequiredViewAsType(source, R.id.tv_type_online, "field 'tvTypeOnline'", TextView.class);
    target.tvTypeCreate = Utils.findRequiredViewAsType(source, R.id.tv_type_create, "field 'tvTypeCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendSortDialog target = this.target;
    // unbind works once; it nulls target, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeOnline = null;
    target.tvTypeCreate = null;
  }
}
