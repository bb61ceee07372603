/*
 * Connects VipActivity's annotated fields and click handler to the views of its layout, and later
 * disconnects them. The constructor looks up each required view by id and casts it into the
 * activity field. For the five clickable ids it also installs a debouncing listener that forwards
 * to viewOnClick and keeps the view here. unbind reverses both steps and may run only once per
 * binding.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private VipActivity target;

  /**
   * The tv_chat view, held only so unbind can remove its listener; the four fields below do the
   * same for tv_pay, btnDelete, btnCreateGroup and btnAv.
   */
  private View view7f0b0586;

  private View view7f0b05f5;

  private View view7f0b00b2;

  private View view7f0b00b1;

  private View view7f0b00ae;

  public VipActivity_ViewBinding(VipActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
    target.consCard = Utils.findRequiredViewAsType(source, R.id.cons_card, "field 'consCard'", ConstraintLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // A clickable view is looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'viewOnClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view7f0b0586 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one it has just handled,
    // then passes the view to viewOnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'viewOnClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", Button.class);
    view7f0b05f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.rvVipItem = Utils.findRequiredViewAsType(source, R.id.rv_vip_item, "field 'rvVipItem'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'viewOnClick'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    view7f0b00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateGroup, "field 'btnCreateGroup' and method 'viewOnClick'");
    target.btnCreateGroup = Utils.castView(view, R.id.btnCreateGroup, "field 'btnCreateGroup'", Button.class);
    view7f0b00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // btnAv has no field in the activity, so only the listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnAv, "method 'viewOnClick'");
    view7f0b00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be alive.
    target.ivBottom = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvCardTitle = null;
    target.tvNowVersion = null;
    target.consCard = null;
    target.llItem = null;
    target.tvChat = null;
    target.tvPay = null;
    target.rvVipItem = null;
    target.tvTips = null;
    target.scrollView = null;
    target.llChat = null;
    target.btnDelete = null;
    target.btnCreateGroup = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    view7f0b0586.setOnClickListener(null);
    view7f0b0586 = null;
    view7f0b05f5.setOnClickListener(null);
    view7f0b05f5 = null;
    view7f0b00b2.setOnClickListener(null);
    view7f0b00b2 = null;
    view7f0b00b1.setOnClickListener(null);
    view7f0b00b1 = null;
    view7f0b00ae.setOnClickListener(null);
    view7f0b00ae = null;
  }
}
