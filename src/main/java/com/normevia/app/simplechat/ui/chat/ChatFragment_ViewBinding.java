/*
 * Connects a ChatFragment to the views of its inflated layout using Butter Knife helpers. The
 * constructor looks up each required view by resource id, casts it to the type the fragment's
 * field expects and stores it on the fragment. Eighteen of those views also get a debouncing click
 * listener, and every one of these listeners forwards the clicked view to the fragment's single
 * viewOnClick method. The binding keeps its own references to those eighteen clickable views so
 * that unbind can detach their listeners after it has already nulled the fragment's fields. Calls
 * must go constructor first, then unbind exactly once; a second unbind throws.
 */
package com.normevia.app.simplechat.ui.chat;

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

import indi.liyi.viewer.ImageViewer;

public class ChatFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. The constructor sets it and unbind clears it, and unbind treats
     * null here as the marker that bindings are already cleared.
     */
    private ChatFragment target;

    /**
     * There is one field per view that got a click listener, eighteen in all. They duplicate the
     * fragment's own fields because unbind nulls those first and still needs these references to
     * remove each listener. A view with no listener has no entry here.
     */
    private View ivBackView;
    private View tvTitleRightView;
    private View tvSendView;
    private View rlQuickMsgAddView;
    private View rlQuickMsgManagerView;
    private View rlForwardView;
    private View rlDownView;
    private View rlDeleteView;
    private View tvCancelView;
    private View rlCollectView;
    private View ivToCustomServiceView;
    private View rlMenuCustomServiceView;
    private View tvAssistantMenuOneView;
    private View tvAssistantMenuTwoView;
    private View tvNoreadNumView;
    private View textViewRemoveView;
    private View tvCheckRemoveView;
    private View topMessageView;

    /**
     * source must be the root of the already inflated layout that holds every id below. Each
     * lookup is required, so Utils throws as soon as an id is absent or a view's class does not
     * match the requested type. The views after that point stay unbound, while the fragment fields
     * assigned before it are already set.
     */
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        // The quoted text is used only in the exception message if the lookup fails, naming the
        // fragment field that needed the view.
        target.includeEmoji = Utils.findRequiredViewAsType(source, R.id.include_emoji, "field 'includeEmoji'", LinearLayout.class);
        target.includeMenu = Utils.findRequiredViewAsType(source, R.id.include_menu, "field 'includeMenu'", LinearLayout.class);
        target.includeQuickMsg = Utils.findRequiredViewAsType(source, R.id.include_quick_msg, "field 'includeQuickMsg'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
        // A view that both fills a field and takes a click is looked up once as a plain View. The
        // same instance is then cast for the field, kept in the binding and given the listener.
        // The description names the method too, so a missing id reports both uses.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'viewOnClick'");
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = ivBack;
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, then
        // clears the flag and posts a task to set it again. A second tap that arrives before that
        // task runs is dropped, whether it lands on this view or on any other debounced view.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this anonymous listener,
                // so the view keeps the fragment reachable until unbind replaces the listener with
                // null. All eighteen listeners call this same method, and the fragment receives
                // the clicked view itself to tell the sources apart.
                target.viewOnClick(p0);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        View tvTitleRight = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'viewOnClick'");
        target.tvTitleRight = Utils.castView(tvTitleRight, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = tvTitleRight;
        tvTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.ivKeyword = Utils.findRequiredViewAsType(source, R.id.iv_keyword, "field 'ivKeyword'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", RecordButton.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // ll_content is stored as a plain View with no cast, so any view class is accepted at this
        // id; the same holds for top_message and top_title further down.
        target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        View tvSend = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'viewOnClick'");
        target.tvSend = Utils.castView(tvSend, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = tvSend;
        tvSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.chatMsgListview = Utils.findRequiredViewAsType(source, R.id.chat_msg_listview, "field 'chatMsgListview'", ChatMessageListView.class);
        target.rvEmojiDefault = Utils.findRequiredViewAsType(source, R.id.rv_emoji_default, "field 'rvEmojiDefault'", RecyclerView.class);
        target.rvEmojiLike = Utils.findRequiredViewAsType(source, R.id.rv_emoji_like, "field 'rvEmojiLike'", RecyclerView.class);
        target.ivEmojiDefault = Utils.findRequiredViewAsType(source, R.id.iv_emoji_default, "field 'ivEmojiDefault'", ImageView.class);
        target.ivEmojiLike = Utils.findRequiredViewAsType(source, R.id.iv_emoji_like, "field 'ivEmojiLike'", ImageView.class);
        target.imageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'imageViewer'", ImageViewer.class);
        target.rvQuickMsg = Utils.findRequiredViewAsType(source, R.id.rv_quick_msg, "field 'rvQuickMsg'", RecyclerView.class);
        target.llQuickMsgNull = Utils.findRequiredViewAsType(source, R.id.ll_quick_msg_null, "field 'llQuickMsgNull'", LinearLayout.class);
        View rlQuickMsgAdd = Utils.findRequiredView(source, R.id.rl_quick_msg_add, "field 'rlQuickMsgAdd' and method 'viewOnClick'");
        target.rlQuickMsgAdd = Utils.castView(rlQuickMsgAdd, R.id.rl_quick_msg_add, "field 'rlQuickMsgAdd'", RelativeLayout.class);
        rlQuickMsgAddView = rlQuickMsgAdd;
        rlQuickMsgAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View rlQuickMsgManager = Utils.findRequiredView(source, R.id.rl_quick_msg_manager, "field 'rlQuickMsgManager' and method 'viewOnClick'");
        target.rlQuickMsgManager = Utils.castView(rlQuickMsgManager, R.id.rl_quick_msg_manager, "field 'rlQuickMsgManager'", RelativeLayout.class);
        rlQuickMsgManagerView = rlQuickMsgManager;
        rlQuickMsgManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View rlForward = Utils.findRequiredView(source, R.id.rl_forward, "field 'rlForward' and method 'viewOnClick'");
        target.rlForward = Utils.castView(rlForward, R.id.rl_forward, "field 'rlForward'", RelativeLayout.class);
        rlForwardView = rlForward;
        rlForward.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View rlDown = Utils.findRequiredView(source, R.id.rl_down, "field 'rlDown' and method 'viewOnClick'");
        target.rlDown = Utils.castView(rlDown, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
        rlDownView = rlDown;
        rlDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View rlDelete = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'viewOnClick'");
        target.rlDelete = Utils.castView(rlDelete, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
        rlDeleteView = rlDelete;
        rlDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.llSelectMoreBottom = Utils.findRequiredViewAsType(source, R.id.ll_select_more_bottom, "field 'llSelectMoreBottom'", LinearLayout.class);
        View tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'viewOnClick'");
        target.tvCancel = Utils.castView(tvCancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = tvCancel;
        tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View rlCollect = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'viewOnClick'");
        target.rlCollect = Utils.castView(rlCollect, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        rlCollectView = rlCollect;
        rlCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.llCustomService = Utils.findRequiredViewAsType(source, R.id.ll_custom_service, "field 'llCustomService'", LinearLayout.class);
        View ivToCustomService = Utils.findRequiredView(source, R.id.iv_to_custom_service, "field 'ivToCustomService' and method 'viewOnClick'");
        target.ivToCustomService = Utils.castView(ivToCustomService, R.id.iv_to_custom_service, "field 'ivToCustomService'", ImageView.class);
        ivToCustomServiceView = ivToCustomService;
        ivToCustomService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View rlMenuCustomService = Utils.findRequiredView(source, R.id.rl_menu_custom_service, "field 'rlMenuCustomService' and method 'viewOnClick'");
        target.rlMenuCustomService = Utils.castView(rlMenuCustomService, R.id.rl_menu_custom_service, "field 'rlMenuCustomService'", RelativeLayout.class);
        rlMenuCustomServiceView = rlMenuCustomService;
        rlMenuCustomService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View tvAssistantMenuOne = Utils.findRequiredView(source, R.id.tv_assistant_menu_one, "field 'tvAssistantMenuOne' and method 'viewOnClick'");
        target.tvAssistantMenuOne = Utils.castView(tvAssistantMenuOne, R.id.tv_assistant_menu_one, "field 'tvAssistantMenuOne'", TextView.class);
        tvAssistantMenuOneView = tvAssistantMenuOne;
        tvAssistantMenuOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View tvAssistantMenuTwo = Utils.findRequiredView(source, R.id.tv_assistant_menu_two, "field 'tvAssistantMenuTwo' and method 'viewOnClick'");
        target.tvAssistantMenuTwo = Utils.castView(tvAssistantMenuTwo, R.id.tv_assistant_menu_two, "field 'tvAssistantMenuTwo'", TextView.class);
        tvAssistantMenuTwoView = tvAssistantMenuTwo;
        tvAssistantMenuTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        View tvNoreadNum = Utils.findRequiredView(source, R.id.tv_noread_num, "field 'tvNoreadNum' and method 'viewOnClick'");
        target.tvNoreadNum = Utils.castView(tvNoreadNum, R.id.tv_noread_num, "field 'tvNoreadNum'", TextView.class);
        tvNoreadNumView = tvNoreadNum;
        tvNoreadNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // The quoted text names the fragment field textView_remove, so a failed lookup here
        // reports that name rather than the local variable's.
        View textViewRemove = Utils.findRequiredView(source, R.id.textView_remove, "field 'textView_remove' and method 'viewOnClick'");
        target.textView_remove = Utils.castView(textViewRemove, R.id.textView_remove, "field 'textView_remove'", TextView.class);
        textViewRemoveView = textViewRemove;
        textViewRemove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        View tvCheckRemove = Utils.findRequiredView(source, R.id.tv_check_remove, "field 'tv_check_remove' and method 'viewOnClick'");
        target.tv_check_remove = Utils.castView(tvCheckRemove, R.id.tv_check_remove, "field 'tv_check_remove'", TextView.class);
        tvCheckRemoveView = tvCheckRemove;
        tvCheckRemove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        // top_message takes a click but, unlike the other clickable views, is stored on the
        // fragment uncast, so the fragment sees it only as a View.
        View topMessage = Utils.findRequiredView(source, R.id.top_message, "field 'top_message' and method 'viewOnClick'");
        target.top_message = topMessage;
        topMessageView = topMessage;
        topMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // This is the last lookup. Once it returns, the fragment's bound fields are set and each
        // of the eighteen listeners is attached.
        target.top_title = Utils.findRequiredView(source, R.id.top_title, "field 'top_title'");
    }

    /**
     * Reverses the constructor in two passes: first the fragment's view fields, then the listeners
     * on the views kept by the binding. After it returns, the binding holds no views and the
     * fragment holds none of the bound ones.
     */
    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // Reading target into a local before the check lets the rest of the method keep working on
        // the fragment after the field is nulled. A second call finds null here and throws instead
        // of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the steps below, so even if a later step throws, a repeat
        // call still fails fast at the check above rather than running the teardown again.
        this.target = null;

        // Nulling these drops the fragment's view references while the fragment object itself may
        // outlive its view hierarchy. Fragment code that reads these fields after unbind will see
        // null.
        target.includeEmoji = null;
        target.includeMenu = null;
        target.includeQuickMsg = null;
        target.tvTitle = null;
        target.tvReference = null;
        target.ivBack = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.ivVoice = null;
        target.ivKeyword = null;
        target.tvVoice = null;
        target.etContent = null;
        target.ll_content = null;
        target.ivEmoji = null;
        target.ivMore = null;
        target.tvSend = null;
        target.homeEmoji = null;
        target.rvMenu = null;
        target.bottomLayout = null;
        target.mainLayout = null;
        target.chatMsgListview = null;
        target.rvEmojiDefault = null;
        target.rvEmojiLike = null;
        target.ivEmojiDefault = null;
        target.ivEmojiLike = null;
        target.imageViewer = null;
        target.rvQuickMsg = null;
        target.llQuickMsgNull = null;
        target.rlQuickMsgAdd = null;
        target.rlQuickMsgManager = null;
        target.rlForward = null;
        target.rlDown = null;
        target.rlDelete = null;
        target.llSelectMoreBottom = null;
        target.tvCancel = null;
        target.rlCollect = null;
        target.llCustomService = null;
        target.ivToCustomService = null;
        target.rlMenuCustomService = null;
        target.tvAssistantMenuOne = null;
        target.tvAssistantMenuTwo = null;
        target.tvOnlineState = null;
        target.llTitle = null;
        target.tvNoreadNum = null;
        target.textView_remove = null;
        target.tv_check_remove = null;
        target.tv_nick_name = null;
        target.top_message = null;
        target.top_title = null;

        // Replacing each listener with null breaks the path from the view to the anonymous
        // listener and on to the captured fragment. A view still referenced elsewhere then no
        // longer keeps the fragment reachable or delivers clicks to it. Each kept field is then
        // cleared so the binding itself releases the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        rlQuickMsgAddView.setOnClickListener(null);
        rlQuickMsgAddView = null;
        rlQuickMsgManagerView.setOnClickListener(null);
        rlQuickMsgManagerView = null;
        rlForwardView.setOnClickListener(null);
        rlForwardView = null;
        rlDownView.setOnClickListener(null);
        rlDownView = null;
        rlDeleteView.setOnClickListener(null);
        rlDeleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        rlCollectView.setOnClickListener(null);
        rlCollectView = null;
        ivToCustomServiceView.setOnClickListener(null);
        ivToCustomServiceView = null;
        rlMenuCustomServiceView.setOnClickListener(null);
        rlMenuCustomServiceView = null;
        tvAssistantMenuOneView.setOnClickListener(null);
        tvAssistantMenuOneView = null;
        tvAssistantMenuTwoView.setOnClickListener(null);
        tvAssistantMenuTwoView = null;
        tvNoreadNumView.setOnClickListener(null);
        tvNoreadNumView = null;
        textViewRemoveView.setOnClickListener(null);
        textViewRemoveView = null;
        tvCheckRemoveView.setOnClickListener(null);
        tvCheckRemoveView = null;
        // This is the last of the eighteen pairs, so every view field declared at the top is
        // cleared by now. That is why a second unbind must stop at the null check rather than
        // reach these calls.
        topMessageView.setOnClickListener(null);
        topMessageView = null;
    }
}
