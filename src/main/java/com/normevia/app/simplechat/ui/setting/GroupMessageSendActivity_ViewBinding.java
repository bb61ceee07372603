/*
 * Connects the views of the group-message send screen to fields of a GroupMessageSendActivity and
 * routes three clickable views to its viewOnClick method. The constructor looks up every required
 * view id under a root view, casts it and stores it in the activity's fields. For tvSend,
 * rlQuickMsgAdd and rlQuickMsgManager it also keeps the raw view and attaches a debouncing click
 * listener. unbind later clears every field the constructor set and detaches those three
 * listeners, and it may run only once per binding.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.ui.ChatMessageListView;
import com.normevia.app.simplechat.chat.ui.RecordButton;

public class GroupMessageSendActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it stays set until unbind, and a null value marks the
     * binding as already cleared.
     */
    private GroupMessageSendActivity target;

    /**
     * Raw views that received click listeners, kept so unbind can remove those listeners after the
     * activity's own fields are nulled.
     */
    private View tvSendView;
    private View rlQuickMsgAddView;
    private View rlQuickMsgManagerView;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity content; the window must already have its content set.
     */
    public GroupMessageSendActivity_ViewBinding(GroupMessageSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception naming the quoted field if the id is absent
     * under source or the view has another type, so a layout change that drops or retypes one of
     * these views breaks construction at once.
     */
    public GroupMessageSendActivity_ViewBinding(final GroupMessageSendActivity target, View source) {
        this.target = target;

        target.includeEmoji = Utils.findRequiredViewAsType(source, R.id.include_emoji, "field 'includeEmoji'", LinearLayout.class);
        target.includeMenu = Utils.findRequiredViewAsType(source, R.id.include_menu, "field 'includeMenu'", LinearLayout.class);
        target.includeQuickMsg = Utils.findRequiredViewAsType(source, R.id.include_quick_msg, "field 'includeQuickMsg'", LinearLayout.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.chatMsgListview = Utils.findRequiredViewAsType(source, R.id.chat_msg_listview, "field 'chatMsgListview'", ChatMessageListView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.ivKeyword = Utils.findRequiredViewAsType(source, R.id.iv_keyword, "field 'ivKeyword'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", RecordButton.class);
        // Bound as a plain View with no cast, so the layout may use any view type for this id.
        target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        View view;
        // The view is found and cast in two steps so the same uncast reference can be kept in
        // tvSendView and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'viewOnClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, which
        // prevents a fast double tap from sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target method, so viewOnClick must tell the
                // views apart by their ids.
                target.viewOnClick(p0);
            }
        });
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.rvEmojiDefault = Utils.findRequiredViewAsType(source, R.id.rv_emoji_default, "field 'rvEmojiDefault'", RecyclerView.class);
        target.rvEmojiLike = Utils.findRequiredViewAsType(source, R.id.rv_emoji_like, "field 'rvEmojiLike'", RecyclerView.class);
        target.ivEmojiDefault = Utils.findRequiredViewAsType(source, R.id.iv_emoji_default, "field 'ivEmojiDefault'", ImageView.class);
        target.ivEmojiLike = Utils.findRequiredViewAsType(source, R.id.iv_emoji_like, "field 'ivEmojiLike'", ImageView.class);
        target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
        target.tvSendNickName = Utils.findRequiredViewAsType(source, R.id.tv_send_nick_name, "field 'tvSendNickName'", TextView.class);

        target.rvQuickMsg = Utils.findRequiredViewAsType(source, R.id.rv_quick_msg, "field 'rvQuickMsg'", RecyclerView.class);
        target.llQuickMsgNull = Utils.findRequiredViewAsType(source, R.id.ll_quick_msg_null, "field 'llQuickMsgNull'", LinearLayout.class);
        // The quick-message add and manager views repeat the same find, cast, keep and listen
        // steps as tvSend.
        view = Utils.findRequiredView(source, R.id.rl_quick_msg_add, "field 'rlQuickMsgAdd' and method 'viewOnClick'");
        target.rlQuickMsgAdd = Utils.castView(view, R.id.rl_quick_msg_add, "field 'rlQuickMsgAdd'", RelativeLayout.class);
        rlQuickMsgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_quick_msg_manager, "field 'rlQuickMsgManager' and method 'viewOnClick'");
        target.rlQuickMsgManager = Utils.castView(view, R.id.rl_quick_msg_manager, "field 'rlQuickMsgManager'", RelativeLayout.class);
        rlQuickMsgManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Reads the field into a local before the check, so a second unbind finds null and throws
        // instead of clearing an activity twice.
        GroupMessageSendActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails on the check above even if a step below
        // throws.
        this.target = null;

        // Releases every view the constructor assigned, so the activity no longer keeps views of a
        // discarded layout.
        target.includeEmoji = null;
        target.includeMenu = null;
        target.includeQuickMsg = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.chatMsgListview = null;
        target.ivVoice = null;
        target.ivKeyword = null;
        target.tvVoice = null;
        target.ll_content = null;
        target.etContent = null;
        target.ivEmoji = null;
        target.ivMore = null;
        target.tvSend = null;
        target.mainLayout = null;
        target.rvEmojiDefault = null;
        target.rvEmojiLike = null;
        target.ivEmojiDefault = null;
        target.ivEmojiLike = null;
        target.homeEmoji = null;
        target.rvMenu = null;
        target.bottomLayout = null;
        target.tvSendNum = null;
        target.tvSendNickName = null;
        target.rvQuickMsg = null;
        target.llQuickMsgNull = null;
        target.rlQuickMsgAdd = null;
        target.rlQuickMsgManager = null;

        // Listeners are detached here because the anonymous listeners hold a reference to the
        // target activity.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        rlQuickMsgAddView.setOnClickListener(null);
        rlQuickMsgAddView = null;
        rlQuickMsgManagerView.setOnClickListener(null);
        rlQuickMsgManagerView = null;

    }
}
