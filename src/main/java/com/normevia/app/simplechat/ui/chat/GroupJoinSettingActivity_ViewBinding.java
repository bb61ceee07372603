/*
 * Connects the views of the group join settings screen to fields of GroupJoinSettingActivity and
 * routes their clicks to it, using Butter Knife's helpers. The constructor finds each view by id
 * under a source view, casts it to the field's type and stores it in the activity. For six
 * clickable views it also attaches a listener that calls target.viewOnClick. Those six views are
 * kept in this object so that unbind can later detach their listeners. Binding must happen after
 * the layout is in place, and unbind may run only once, because a second call throws.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class GroupJoinSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private GroupJoinSettingActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners; the other bound views
   * need no such reference.
   */
  private View tvTitleRightView;

  private View joinModeAnyView;

  private View joinModeNeedQuestionView;

  private View joinModeProhibitView;

  private View joinCheckQuestionView;

  private View joinCheckQuestionExamineView;

  public GroupJoinSettingActivity_ViewBinding(GroupJoinSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupJoinSettingActivity_ViewBinding(final GroupJoinSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw View is also needed to attach the listener and to keep for unbind; the description
    // string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'viewOnClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // The debouncing listener drops clicks that come in quick succession, and every handler
    // forwards to the same viewOnClick, so the activity gets the clicked view itself and must tell
    // the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_mode_any, "field 'joinModeAny' and method 'viewOnClick'");
    target.joinModeAny = Utils.castView(view, R.id.join_mode_any, "field 'joinModeAny'", TextView.class);
    joinModeAnyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_mode_need_question, "field 'joinModeNeddQuestion' and method 'viewOnClick'");
    target.joinModeNeddQuestion = Utils.castView(view, R.id.join_mode_need_question, "field 'joinModeNeddQuestion'", TextView.class);
    joinModeNeedQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_mode_prohibit, "field 'joinModeProhibit' and method 'viewOnClick'");
    target.joinModeProhibit = Utils.castView(view, R.id.join_mode_prohibit, "field 'joinModeProhibit'", TextView.class);
    joinModeProhibitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_check_question, "field 'joinCheckQuestion' and method 'viewOnClick'");
    target.joinCheckQuestion = Utils.castView(view, R.id.join_check_question, "field 'joinCheckQuestion'", CheckedTextView.class);
    joinCheckQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_check_question_examine, "field 'joinCheckQuestionExamine' and method 'viewOnClick'");
    target.joinCheckQuestionExamine = Utils.castView(view, R.id.join_check_question_examine, "field 'joinCheckQuestionExamine'", CheckedTextView.class);
    joinCheckQuestionExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // The question input and its title are bound without listeners, so unbind only clears their
    // fields.
    target.joinModeQuestion = Utils.findRequiredViewAsType(source, R.id.join_mode_question, "field 'joinModeQuestion'", EditText.class);
    target.joinModeQuestionTitle = Utils.findRequiredViewAsType(source, R.id.join_mode_question_title, "field 'joinModeQuestionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupJoinSettingActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail at once with
    // IllegalStateException instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.joinModeAny = null;
    target.joinModeNeddQuestion = null;
    target.joinModeProhibit = null;
    target.joinCheckQuestion = null;
    target.joinCheckQuestionExamine = null;
    target.joinModeQuestion = null;
    target.joinModeQuestionTitle = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so views
    // that outlive the activity do not keep it reachable.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    joinModeAnyView.setOnClickListener(null);
    joinModeAnyView = null;
    joinModeNeedQuestionView.setOnClickListener(null);
    joinModeNeedQuestionView = null;
    joinModeProhibitView.setOnClickListener(null);
    joinModeProhibitView = null;
    joinCheckQuestionView.setOnClickListener(null);
    joinCheckQuestionView = null;
    joinCheckQuestionExamineView.setOnClickListener(null);
    joinCheckQuestionExamineView = null;
  }
}
