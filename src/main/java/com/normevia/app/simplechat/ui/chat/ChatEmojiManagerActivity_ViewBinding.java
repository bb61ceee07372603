/*
 * Butter Knife binding for ChatEmojiManagerActivity. The constructor looks up each bound view
 * under a root view, assigns it to the activity's field, and gives the three clickable views
 * debouncing listeners that all route to viewOnClick. unbind reverses this by clearing the fields
 * and detaching those listeners, and it may only be called once.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

import indi.liyi.viewer.ImageViewer;

public class ChatEmojiManagerActivity_ViewBinding implements Unbinder {
  private ChatEmojiManagerActivity target;

  private View tvTitleRightView;
  private View tvDeleteView;
  private View tvMoveView;

  public ChatEmojiManagerActivity_ViewBinding(ChatEmojiManagerActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatEmojiManagerActivity_ViewBinding(final ChatEmojiManagerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    View view;
    // This view is both bound and clickable, so it is also kept in its own field for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'viewOnClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run viewOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'viewOnClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove' and method 'viewOnClick'");
    target.tvMove = Utils.castView(view, R.id.tv_move, "field 'tvMove'", TextView.class);
    tvMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.consBottom = Utils.findRequiredViewAsType(source, R.id.cons_bottom, "field 'consBottom'", ConstraintLayout.class);
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'imageViewer'", ImageViewer.class);
  }

  @Override
  public void unbind() {
    ChatEmojiManagerActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tvSelectNum = null;
    target.tvDelete = null;
    target.tvMove = null;
    target.consBottom = null;
    target.rvEmoji = null;
    target.imageViewer = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvMoveView.setOnClickListener(null);
    tvMoveView = null;
  }
}
