/*
 * Binds SettingActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. For the eleven clickable rows it also attaches a
 * debouncing click listener that forwards to viewOnClick. Each clickable view is kept here so
 * unbind can detach its listener later. unbind clears the activity's fields and these listeners
 * and may run once; a second call throws IllegalStateException.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can remove the click listener; the other view fields below serve the same
   * purpose.
   */
  private View accountView;

  private View privateView;

  private View groupMessageView;

  private View autoSendMsgView;

  private View noticeView;

  private View clearCacheView;

  private View aboutView;

  private View loginOutView;

  /**
   * These last three rows have no field in SettingActivity, so this class keeps the only reference
   * to them.
   */
  private View batchClearView;

  private View vipSettingView;

  private View chatManagerView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type raises an exception whose message includes the quoted
    // description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once and then cast for the field, so
    // the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'viewOnClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    accountView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession. Every listener here
    // calls the same viewOnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'viewOnClick'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_message, "field 'tvGroupMessage' and method 'viewOnClick'");
    target.tvGroupMessage = Utils.castView(view, R.id.tv_group_message, "field 'tvGroupMessage'", TextView.class);
    groupMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_send_msg, "field 'tvAutoSendMsg' and method 'viewOnClick'");
    target.tvAutoSendMsg = Utils.castView(view, R.id.tv_auto_send_msg, "field 'tvAutoSendMsg'", TextView.class);
    autoSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'viewOnClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'viewOnClick'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'viewOnClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'viewOnClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Display-only labels get no listener and therefore need no held reference.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // Only the click handler is wired here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_batch_clear, "method 'viewOnClick'");
    batchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_setting, "method 'viewOnClick'");
    vipSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // The last clickable row; with the ones above, this makes eleven listeners, one per id in the
    // @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.tv_chat_manager, "method 'viewOnClick'");
    chatManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so any later call sees null
    // at the guard while this call can still reach the activity.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references views after unbinding.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvAccount = null;
    target.tvPrivate = null;
    target.tvGroupMessage = null;
    target.tvAutoSendMsg = null;
    target.tvNotice = null;
    target.tvClearCache = null;
    target.tvAbout = null;
    target.tvLoginOut = null;
    target.tvCacheSize = null;
    target.tvVersionName = null;

    // Each listener is removed before its view reference is dropped, because each anonymous
    // listener holds the target activity.
    accountView.setOnClickListener(null);
    accountView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    groupMessageView.setOnClickListener(null);
    groupMessageView = null;
    autoSendMsgView.setOnClickListener(null);
    autoSendMsgView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    // Rows without an activity field are detached the same way.
    batchClearView.setOnClickListener(null);
    batchClearView = null;
    vipSettingView.setOnClickListener(null);
    vipSettingView = null;
    chatManagerView.setOnClickListener(null);
    chatManagerView = null;
  }
}
