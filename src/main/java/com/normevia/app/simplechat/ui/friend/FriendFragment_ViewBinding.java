/*
 * Wires FriendFragment to its layout for ButterKnife. The constructor looks up each bound view in
 * source, stores it in the fragment's field and attaches debouncing click listeners that call
 * viewOnClick. unbind reverses this by clearing the fields and listeners, and can run only once.
 */
package com.normevia.app.simplechat.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.view.SideLetterBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  /**
   * Kept only so unbind can remove the add button's listener.
   */
  private View view7f0b0287;

  private View view7f0b0288;

  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    // A required lookup fails with the quoted description if the layout lacks the id.
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_friend_add, "field 'ivFriendAdd' and method 'viewOnClick'");
    target.ivFriendAdd = Utils.castView(view, R.id.iv_friend_add, "field 'ivFriendAdd'", ImageView.class);
    view7f0b0287 = view;
    // The debouncing listener drops rapid repeated clicks before they reach viewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideLetterBar.class);
    target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    // The sort button has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_friend_sort, "method 'viewOnClick'");
    view7f0b0288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriendCount = null;
    target.ivFriendAdd = null;
    target.rvFriend = null;
    target.smartRefresh = null;
    target.sideBar = null;
    target.tvOverlay = null;

    view7f0b0287.setOnClickListener(null);
    view7f0b0287 = null;
    view7f0b0288.setOnClickListener(null);
    view7f0b0288 = null;
  }
}
