/*
 * Wires PhoneCodeEditText's four digit TextViews and its EditText, by id, into the target's
 * fields, and clears them again on unbind. The one-argument constructor searches for the views
 * under the target itself.
 */
package com.normevia.app.simplechat.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class PhoneCodeEditText_ViewBinding implements Unbinder {
  private PhoneCodeEditText target;

  public PhoneCodeEditText_ViewBinding(PhoneCodeEditText target) {
    this(target, target);
  }

  public PhoneCodeEditText_ViewBinding(PhoneCodeEditText target, View source) {
    this.target = target;

    // Each lookup is required, so a view missing from the layout or of another type fails here
    // instead of leaving a null field.
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", TextView.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", TextView.class);
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'tvNumThree'", TextView.class);
    target.tvNumFour = Utils.findRequiredViewAsType(source, R.id.tv_num_four, "field 'tvNumFour'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PhoneCodeEditText target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumOne = null;
    target.tvNumTwo = null;
    target.tvNumThree = null;
    target.tvNumFour = null;
    target.etCode = null;
  }
}
