/*
 * Looks up each view of the group-manager settings screen by resource id inside a source view,
 * casts it to the widget type the activity field expects, and stores it in that field of the
 * target activity. Taps on the clickable views all go to the activity's single viewOnClick method
 * through debouncing listeners. The constructor does all the binding in one pass, and unbind
 * reverses it once by nulling the activity fields and detaching each listener it attached. A
 * second call to unbind throws.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;

/**
 * Implements Unbinder so the owner can release view references and click listeners when the screen
 * is torn down. It keeps one private field per clickable view so that unbind can remove exactly
 * the listeners set here.
 */
public class ChatGroupManagerSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats a null value here as a sign that
     * the bindings were already released.
     */
    private ChatGroupManagerSettingActivity target;

    /**
     * Each of these twelve fields keeps a view that got a click listener in the constructor, so
     * unbind can clear it later. They include the three views that are never stored on the
     * activity.
     */
    private View view7f0b062d;
    private View view7f0b01ef;
    private View view7f0b01f7;
    private View view7f0b01f4;
    private View view7f0b01f1;
    private View view7f0b01f2;
    private View view7f0b01f3;
    private View view7f0b01ea;
    private View view7f0b01ec;
    private View view7f0b01e1;
    private View view7f0b01ed;
    private View view7f0b01f5;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window
     * content. The activity's content view must already be set, or the required lookups throw.
     */
    public ChatGroupManagerSettingActivity_ViewBinding(ChatGroupManagerSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches only the given source view. If an id is absent or its view has the
     * wrong type, the required lookup throws, and the description string names the field or method
     * involved.
     */
    public ChatGroupManagerSettingActivity_ViewBinding(final ChatGroupManagerSettingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        // The view is found and cast in two steps rather than with findRequiredViewAsType, because
        // the same object is needed both for the field and for attaching the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'viewOnClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view7f0b062d = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a fast double tap on the confirm text runs viewOnClick once. The
        // activity tells the views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_manager_join_type, "field 'groupManagerJoinType' and method 'viewOnClick'");
        target.groupManagerJoinType = Utils.castView(view, R.id.group_manager_join_type, "field 'groupManagerJoinType'", TextView.class);
        view7f0b01ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_manager_search_type, "field 'groupManagerSearchType' and method 'viewOnClick'");
        target.groupManagerSearchType = Utils.castView(view, R.id.group_manager_search_type, "field 'groupManagerSearchType'", TextView.class);
        view7f0b01f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_manager_qr, "field 'groupManagerQr' and method 'viewOnClick'");
        // The Switch gets a click listener, not a checked-change listener, so viewOnClick runs on
        // user taps but not when the checked state is set from code.
        target.groupManagerQr = Utils.castView(view, R.id.group_manager_qr, "field 'groupManagerQr'", Switch.class);
        view7f0b01f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        // Views bound with findRequiredViewAsType get no listener, so they have no matching entry
        // among the private view fields.
        target.text_view_scale = Utils.findRequiredViewAsType(source, R.id.text_view_scale, "field 'text_view_scale'", TextView.class);


        view = Utils.findRequiredView(source, R.id.group_manager_member_limit, "field 'groupManagerMemberLimit' and method 'viewOnClick'");
        target.groupManagerMemberLimit = Utils.castView(view, R.id.group_manager_member_limit, "field 'groupManagerMemberLimit'", TextView.class);
        view7f0b01f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_manager_member_protect, "field 'groupManagerMemberProtect' and method 'viewOnClick'");
        target.groupManagerMemberProtect = Utils.castView(view, R.id.group_manager_member_protect, "field 'groupManagerMemberProtect'", Switch.class);
        view7f0b01f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_manager_mute, "field 'groupManagerMute' and method 'viewOnClick'");
        target.groupManagerMute = Utils.castView(view, R.id.group_manager_mute, "field 'groupManagerMute'", TextView.class);
        view7f0b01f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        // The robot row is display-only here, because it is stored on the activity but no click is
        // routed from it.
        target.groupManagerRobot = Utils.findRequiredViewAsType(source, R.id.group_manager_robot, "field 'groupManagerRobot'", TextView.class);

        view = Utils.findRequiredView(source, R.id.group_manager_admin, "field 'groupManagerAdmin' and method 'viewOnClick'");
        target.groupManagerAdmin = Utils.castView(view, R.id.group_manager_admin, "field 'groupManagerAdmin'", TextView.class);
        view7f0b01ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_manager_admin_transfer, "field 'groupManagerAdminTransfer' and method 'viewOnClick'");
        target.groupManagerAdminTransfer = Utils.castView(view, R.id.group_manager_admin_transfer, "field 'groupManagerAdminTransfer'", TextView.class);
        view7f0b01ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The join type content, search description, admin count, apply switch and apply text are
        // stored for the activity to fill or read. Taps on them are not routed.
        target.groupManagerJoinTypeContent = Utils.findRequiredViewAsType(source, R.id.group_manager_join_type_content, "field 'groupManagerJoinTypeContent'", TextView.class);
        target.groupManagerSearchTypeDes = Utils.findRequiredViewAsType(source, R.id.group_manager_search_type_des, "field 'groupManagerSearchTypeDes'", TextView.class);
        target.groupManagerAdminCount = Utils.findRequiredViewAsType(source, R.id.group_manager_admin_count, "field 'groupManagerAdminCount'", TextView.class);
        target.switchApplyAdd = Utils.findRequiredViewAsType(source, R.id.switchApplyAdd, "field 'switchApplyAdd'", Switch.class);
        target.tvApplyShow = Utils.findRequiredViewAsType(source, R.id.tvApplyShow, "field 'tvApplyShow'", TextView.class);

        // These last three rows have no activity field, only the click route, so the private view
        // field is their only reference.
        view = Utils.findRequiredView(source, R.id.group_black_list, "method 'viewOnClick'");
        view7f0b01e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_manager_join_apply, "method 'viewOnClick'");
        view7f0b01ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_manager_qualification, "method 'viewOnClick'");
        view7f0b01f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the activity's fields can
        // still be cleared after the guard marks the binding as released.
        ChatGroupManagerSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields sees null, so it must not use
        // them once unbind has run.
        target.tvTitle = null;
        target.ivBack = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.groupManagerJoinType = null;
        target.groupManagerSearchType = null;
        target.groupManagerQr = null;
        target.text_view_scale = null;
        target.groupManagerMemberLimit = null;
        target.groupManagerMemberProtect = null;
        target.groupManagerMute = null;
        target.groupManagerRobot = null;
        target.groupManagerAdmin = null;
        target.groupManagerAdminTransfer = null;
        target.groupManagerJoinTypeContent = null;
        target.groupManagerSearchTypeDes = null;
        target.groupManagerAdminCount = null;
        target.switchApplyAdd = null;
        target.tvApplyShow = null;

        // Each listener is detached before the reference is dropped, so a late tap on a view that
        // outlives the binding cannot call back into the released activity.
        view7f0b062d.setOnClickListener(null);
        view7f0b062d = null;
        view7f0b01ef.setOnClickListener(null);
        view7f0b01ef = null;
        view7f0b01f7.setOnClickListener(null);
        view7f0b01f7 = null;
        view7f0b01f4.setOnClickListener(null);
        view7f0b01f4 = null;
        view7f0b01f1.setOnClickListener(null);
        view7f0b01f1 = null;
        view7f0b01f2.setOnClickListener(null);
        view7f0b01f2 = null;
        view7f0b01f3.setOnClickListener(null);
        view7f0b01f3 = null;
        view7f0b01ea.setOnClickListener(null);
        view7f0b01ea = null;
        view7f0b01ec.setOnClickListener(null);
        view7f0b01ec = null;

        view7f0b01e1.setOnClickListener(null);
        view7f0b01e1 = null;

        view7f0b01ed.setOnClickListener(null);
        view7f0b01ed = null;
        view7f0b01f5.setOnClickListener(null);
        view7f0b01f5 = null;
    }
}
