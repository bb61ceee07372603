/*
 * Binds ChatDoubleDeleteConfirmDialog's checkbox after its parent binding has bound the base
 * dialog's views. The dialog's decor view is the lookup root when no source is given. unbind
 * clears the checkbox, then lets the parent clear the rest; a second call throws.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class ChatDoubleDeleteConfirmDialog_ViewBinding extends PublicConfirmDialog_ViewBinding {
  private ChatDoubleDeleteConfirmDialog target;

  public ChatDoubleDeleteConfirmDialog_ViewBinding(ChatDoubleDeleteConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatDoubleDeleteConfirmDialog_ViewBinding(ChatDoubleDeleteConfirmDialog target,
      View source) {
    super(target, source);
    this.target = target;

    target.cb_other = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cb_other'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChatDoubleDeleteConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_other = null;

    // Runs last so the parent's fields are cleared after this subclass's own.
    super.unbind();
  }
}
