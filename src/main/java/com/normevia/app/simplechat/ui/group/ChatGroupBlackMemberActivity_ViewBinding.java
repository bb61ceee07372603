/*
 * Binds the select-all image and text to the activity's fields and wires them, the title-right
 * button and the next button to viewOnClick, after the parent binding class binds its own views.
 * Every listener is a ButterKnife debouncing listener that forwards the tapped view. unbind clears
 * the fields and listeners set here, then calls the parent's unbind.
 */
package com.normevia.app.simplechat.ui.group;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.FriendListByLableActivity_ViewBinding;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public class ChatGroupBlackMemberActivity_ViewBinding extends FriendListByLableActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ChatGroupBlackMemberActivity target;

  /**
   * These view references are kept only so unbind can detach the listeners set on them.
   */
  private View muteSelectAllImageView;

  private View muteSelectAllTextView;

  private View tvTitleRightView;

  private View tvNextView;

  public ChatGroupBlackMemberActivity_ViewBinding(ChatGroupBlackMemberActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupBlackMemberActivity_ViewBinding(final ChatGroupBlackMemberActivity target,
      View source) {
    // The parent binding runs first on the same source, before this class adds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mute_select_all_image, "field 'muteSelectAllImage' and method 'viewOnClick'");
    target.muteSelectAllImage = Utils.castView(view, R.id.mute_select_all_image, "field 'muteSelectAllImage'", RoundImageView.class);
    muteSelectAllImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_select_all_text, "field 'muteSelectAllText' and method 'viewOnClick'");
    target.muteSelectAllText = Utils.castView(view, R.id.mute_select_all_text, "field 'muteSelectAllText'", TextView.class);
    muteSelectAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // These two views get only a click listener; no field is assigned here.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'viewOnClick'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'viewOnClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupBlackMemberActivity target = this.target;
    // A second unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muteSelectAllImage = null;
    target.muteSelectAllText = null;

    muteSelectAllImageView.setOnClickListener(null);
    muteSelectAllImageView = null;
    muteSelectAllTextView.setOnClickListener(null);
    muteSelectAllTextView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // Parent bindings are released last, after this class's own.
    super.unbind();
  }
}
