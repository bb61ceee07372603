/*
 * Binds ShareActivity's views: it finds each view by id in the source view, stores four of them in
 * the activity's fields and routes all five clickable views to viewOnClick. References to every
 * clicked view are kept here so unbind can remove their listeners later. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private ShareActivity target;

  private View llWechatView;
  private View llFriendMomentView;
  private View llFriendView;
  private View llCopyUrlView;
  /**
   * ll_copy_url and ll_slogan_member have no field in the activity, so these two references are
   * the only handles kept for them.
   */
  private View llSloganMemberView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw an IllegalStateException if the id is not in
    // the layout, and the quoted string names the missing binding in that message. The cast check
    // fails the same way when the view has a different type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'viewOnClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so one tap on
    // an option triggers a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_moment, "field 'llFriendMoment' and method 'viewOnClick'");
    target.llFriendMoment = Utils.castView(view, R.id.ll_friend_moment, "field 'llFriendMoment'", LinearLayout.class);
    llFriendMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'll_friend' and method 'viewOnClick'");
    target.ll_friend = Utils.castView(view, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Only a click is bound here, so the view is held only in the local reference.
    view = Utils.findRequiredView(source, R.id.ll_copy_url, "method 'viewOnClick'");
    llCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_slogan_member, "method 'viewOnClick'");
    llSloganMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a repeated call fails at the check above instead
    // of running half-way.
    this.target = null;

    target.tvCancel = null;
    target.llWechat = null;
    target.llFriendMoment = null;
    target.ll_friend = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llFriendMomentView.setOnClickListener(null);
    llFriendMomentView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    llCopyUrlView.setOnClickListener(null);
    llCopyUrlView = null;
    llSloganMemberView.setOnClickListener(null);
    llSloganMemberView = null;
  }
}
