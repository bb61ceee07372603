/*
 * Connects five GroupQrCodeActivity views to its viewOnClick, after the parent binding has bound
 * the QrCodeActivity fields. Each listener is debounced, so a rapid second click is dropped, and
 * each view is kept in a field. unbind uses those fields to remove the listeners before the parent
 * clears its own bindings; a second call throws.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class GroupQrCodeActivity_ViewBinding extends QrCodeActivity_ViewBinding {
  private GroupQrCodeActivity target;

  /**
   * Each view field exists only so unbind can detach its listener.
   */
  private View tvSave;

  private View ivTitleRight;

  private View tvShare;

  private View tvGetPass;

  private View tvUserId;

  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupQrCodeActivity_ViewBinding(final GroupQrCodeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id; the same holds for each view below.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'viewOnClick'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which tells them apart by view id.
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'viewOnClick'");
    ivTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'viewOnClick'");
    tvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetPass, "method 'viewOnClick'");
    tvGetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_id, "method 'viewOnClick'");
    tvUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing listeners stops clicks after unbind from reaching an activity that is going away.
    tvSave.setOnClickListener(null);
    tvSave = null;
    ivTitleRight.setOnClickListener(null);
    ivTitleRight = null;
    tvShare.setOnClickListener(null);
    tvShare = null;
    tvGetPass.setOnClickListener(null);
    tvGetPass = null;
    tvUserId.setOnClickListener(null);
    tvUserId = null;

    // Runs last so the parent binding clears its own views after this one.
    super.unbind();
  }
}
