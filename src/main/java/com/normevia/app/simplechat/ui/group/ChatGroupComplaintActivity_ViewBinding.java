/*
 * Binds the title bar views of ChatGroupComplaintActivity and wires seven complaint reason views
 * to its viewOnClick, all found under one source view. Each of the seven blocks finds a required
 * view, stores it in a field and attaches a debouncing listener that forwards the tapped view
 * itself. That forwarded view is what lets viewOnClick read the reason text. unbind clears the
 * activity's fields and the listeners and throws on a second call.
 */
package com.normevia.app.simplechat.ui.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class ChatGroupComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private ChatGroupComplaintActivity target;

  /**
   * The seven reason view references are kept only so unbind can detach their listeners; each
   * field's digit matches the suffix of its id.
   */
  private View settingComplaint0View;

  private View settingComplaint1View;

  private View settingComplaint2View;

  private View settingComplaint3View;

  private View settingComplaint4View;

  private View settingComplaint5View;

  private View settingComplaint6View;

  public ChatGroupComplaintActivity_ViewBinding(ChatGroupComplaintActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupComplaintActivity_ViewBinding(final ChatGroupComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Reason views get no field on the activity, only a listener; p0 is the tapped view and is
    // passed on unchanged so its text can be read.
    view = Utils.findRequiredView(source, R.id.setting_complaint_0, "method 'viewOnClick'");
    settingComplaint0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complaint_1, "method 'viewOnClick'");
    settingComplaint1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complaint_2, "method 'viewOnClick'");
    settingComplaint2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complaint_3, "method 'viewOnClick'");
    settingComplaint3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complaint_4, "method 'viewOnClick'");
    settingComplaint4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complaint_5, "method 'viewOnClick'");
    settingComplaint5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complaint_6, "method 'viewOnClick'");
    settingComplaint6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  /**
   * Drops the activity's view fields and every listener set in the constructor, so the views no
   * longer refer back to the activity.
   */
  @Override
  public void unbind() {
    ChatGroupComplaintActivity target = this.target;
    // target is nulled just below, so this check makes a second unbind fail instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;

    // Each listener is removed before its reference is dropped; after the reference is null the
    // listener could no longer be reached.
    settingComplaint0View.setOnClickListener(null);
    settingComplaint0View = null;
    settingComplaint1View.setOnClickListener(null);
    settingComplaint1View = null;
    settingComplaint2View.setOnClickListener(null);
    settingComplaint2View = null;
    settingComplaint3View.setOnClickListener(null);
    settingComplaint3View = null;
    settingComplaint4View.setOnClickListener(null);
    settingComplaint4View = null;
    settingComplaint5View.setOnClickListener(null);
    settingComplaint5View = null;
    settingComplaint6View.setOnClickListener(null);
    settingComplaint6View = null;
  }
}
