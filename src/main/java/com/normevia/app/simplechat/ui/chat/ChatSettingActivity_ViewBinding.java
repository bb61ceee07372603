/*
 * Connects ChatSettingActivity's fields and its click handler to the views in a root view, and
 * undoes that wiring on unbind. The constructor finds each required id, casts the view to the
 * field's type and assigns it to the target. It gives six views a debounced listener that forwards
 * to viewOnClick. unbind nulls the same fields, detaches those listeners and marks itself cleared,
 * so a second call throws.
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
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private ChatSettingActivity target;

    /**
     * References are kept to the views that have click listeners so that unbind can detach them
     * later.
     */
    private View ivHeadView;
    private View tvSearchContentView;
    private View tvSearchImgView;
    private View tvReportView;
    private View tvClearView;
    private View tvChatHistoryView;

    public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has the wrong type, naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // One local is reused for each view that needs both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'viewOnClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the avatar
        // starts the profile screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        // viewLine is a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvToTop = Utils.findRequiredViewAsType(source, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
        target.switchTop = Utils.findRequiredViewAsType(source, R.id.switch_top, "field 'switchTop'", Switch.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.switchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'switchNotice'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_search_content, "field 'tvSearchContent' and method 'viewOnClick'");
        target.tvSearchContent = Utils.castView(view, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
        tvSearchContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_img, "field 'tvSearchImg' and method 'viewOnClick'");
        target.tvSearchImg = Utils.castView(view, R.id.tv_search_img, "field 'tvSearchImg'", TextView.class);
        tvSearchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'viewOnClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'viewOnClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // tv_chat_history gets only a click listener and no field, which is why unbind clears its
        // listener but no matching target field.
        view = Utils.findRequiredView(source, R.id.tv_chat_history, "method 'viewOnClick'");
        tvChatHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatSettingActivity target = this.target;
        // A second unbind fails here instead of dereferencing already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the activity no longer holds its views.
        target.tvTitle = null;
        target.ivBack = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.ivHead = null;
        target.tvNickName = null;
        target.viewLine = null;
        target.tvToTop = null;
        target.switchTop = null;
        target.tvNotice = null;
        target.switchNotice = null;
        target.tvSearchContent = null;
        target.tvSearchImg = null;
        target.tvReport = null;
        target.tvClear = null;

        // Listeners are removed so the views stop referencing the target through the forwarding
        // callbacks.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvSearchContentView.setOnClickListener(null);
        tvSearchContentView = null;
        tvSearchImgView.setOnClickListener(null);
        tvSearchImgView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvChatHistoryView.setOnClickListener(null);
        tvChatHistoryView = null;
    }
}
