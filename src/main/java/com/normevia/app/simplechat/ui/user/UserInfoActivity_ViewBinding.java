/*
 * Binds the views of UserInfoActivity's layout into the activity's fields and sends clicks on nine
 * of them to the activity's single viewOnClick method. The constructor looks up each id under a
 * source view and casts the result to the field's type. For each clickable view it also keeps the
 * view in a field of its own, so unbind can detach the listener after the activity's fields are
 * nulled. Binding needs the layout to be in place under the source view. unbind may run once per
 * binding; a second call throws.
 */
package com.normevia.app.simplechat.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

import indi.liyi.viewer.ImageViewer;

/**
 * Holds the activity until unbind; a null target is how unbind recognises that the bindings were
 * already cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * These nine views carry a click listener, and this class keeps its own reference to each.
     * unbind can then reach them to remove the listener even though it nulls the matching activity
     * fields first.
     */
    private View tvTitleRightView;
    private View ivHeadView;
    private View tvToChatView;
    private View tvUserIdView;
    private View tvRemarkView;
    private View tvMomentView;
    private View tvMomentBackgroundView;
    private View tvReportView;
    private View tvDeleteView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups below fail.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description in each lookup ends up in ButterKnife's error message when an id is
     * missing or its view has an unexpected type, so a layout change breaks here, at bind time.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException rather than returning null, so every
        // field set in this constructor is non-null afterwards.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        View view;
        // Clickable views are first found as a plain View and then cast, so the same instance goes
        // into the activity field and into tvTitleRightView.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'viewOnClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap reaches viewOnClick once. viewOnClick tells the nine
        // views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'viewOnClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_chat, "field 'tvToChat' and method 'viewOnClick'");
        target.tvToChat = Utils.castView(view, R.id.tv_to_chat, "field 'tvToChat'", TextView.class);
        tvToChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        target.tvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tvRemarkName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId' and method 'viewOnClick'");
        target.tvUserId = Utils.castView(view, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        tvUserIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        // viewLine is only needed as a View, so it is bound without a cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'viewOnClick'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        tvRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_moment, "field 'tvMoment' and method 'viewOnClick'");
        target.tvMoment = Utils.castView(view, R.id.tv_moment, "field 'tvMoment'", TextView.class);
        tvMomentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        target.rvMomentImg = Utils.findRequiredViewAsType(source, R.id.rv_moment_img, "field 'rvMomentImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_moment_background, "field 'tvMomentBackground' and method 'viewOnClick'");
        target.tvMomentBackground = Utils.castView(view, R.id.tv_moment_background, "field 'tvMomentBackground'", TextView.class);
        tvMomentBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
        target.switchBlack = Utils.findRequiredViewAsType(source, R.id.switch_black, "field 'switchBlack'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'viewOnClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'viewOnClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewOnClick(clickedView);
            }
        });
        target.consMain = Utils.findRequiredViewAsType(source, R.id.cons_main, "field 'consMain'", ConstraintLayout.class);
        // ImageViewer comes from an outside library; it is bound here like any other required
        // view.
        target.imageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'imageViewer'", ImageViewer.class);
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        target.tvBanned = Utils.findRequiredViewAsType(source, R.id.tv_banned, "field 'tvBanned'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and cleared before the fields are nulled, so the
        // IllegalStateException fires on any repeat call instead of a NullPointerException partway
        // through.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 26 view fields the constructor set are nulled, so the activity no longer holds the
        // views after unbind.
        target.tvTitle = null;
        target.ivBack = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.ivHead = null;
        target.tvToChat = null;
        target.tvRemarkName = null;
        target.ivSex = null;
        target.tvNickName = null;
        target.tvUserId = null;
        target.tvCity = null;
        target.tvSign = null;
        target.llSign = null;
        target.viewLine = null;
        target.tvRemark = null;
        target.tvMoment = null;
        target.rvMomentImg = null;
        target.tvMomentBackground = null;
        target.tvBlack = null;
        target.switchBlack = null;
        target.tvReport = null;
        target.tvDelete = null;
        target.consMain = null;
        target.imageViewer = null;
        target.viewBottomLine = null;
        target.tvBanned = null;

        // The anonymous listeners capture target. Detaching them keeps a view that lives on from
        // keeping the activity reachable through its click listener.
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvToChatView.setOnClickListener(null);
        tvToChatView = null;
        tvUserIdView.setOnClickListener(null);
        tvUserIdView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        tvMomentView.setOnClickListener(null);
        tvMomentView = null;
        tvMomentBackgroundView.setOnClickListener(null);
        tvMomentBackgroundView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
