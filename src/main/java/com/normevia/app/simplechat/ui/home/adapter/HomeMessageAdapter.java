/*
 * Binds each conversation to a row of the conversation list: last message text and time, an unread
 * badge, a grey background when pinned, and the friend's or group's name and avatar. Names are
 * looked up once per conversation id through the view model and cached in chatInfo. The item
 * view's tag keeps a late answer out of a row that has been recycled for another conversation.
 * Taps and long presses report back through OnHomeMessageListener.
 */
package com.normevia.app.simplechat.ui.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DateUtils;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.mvvm.MsgInfoUtilsKt;
import com.normevia.app.simplechat.mvvm.chat.FindContactInfoModel;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 会话列表. Names and avatars come from FindContactInfoModel (memory, LitePal, then the server).
 * A tap opens the chat, a long press offers pin and delete. Positions passed to the listener
 * index the data list (the header is not counted).
 */
public class HomeMessageAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    /**
     * Must be set before rows bind; convert calls it for each conversation not yet cached.
     */
    private FindContactInfoModel viewModel;
    private OnHomeMessageListener listener;
    /**
     * The chat target of each conversation id, once looked up.
     */
    private final Map<String, HxUserInfoBean> chatInfo = new HashMap<>();

    public HomeMessageAdapter(int layoutResId, List<EMConversation> data) {
        super(layoutResId, data);
    }

    public void setViewModel(FindContactInfoModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setOnHomeMessageListener(OnHomeMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Data rows get the conversation id's hash widened to an unsigned long, which is never
     * negative. Other rows get -position-2, which is at most -2, so they clash with neither a data
     * id nor RecyclerView's NO_ID of -1.
     */
    @Override
    public long getItemId(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0 || index >= mData.size()) {
            return -position - 2;
        }
        return mData.get(index).conversationId().hashCode() & 0xffffffffL;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        String id = item.conversationId();
        EMMessage last = item.getLastMessage();
        // The chat type comes from the last message, so every listed conversation needs a non-null
        // last message.
        boolean isGroup = last.getChatType() == EMMessage.ChatType.GroupChat;
        helper.itemView.setTag(id);
        // Pinning is the text toTop in the conversation's ext field; showMenu reads the same
        // value.
        helper.itemView.setBackgroundColor("toTop".equals(item.getExtField()) ? Color.parseColor("#F3F4F6") : Color.WHITE);
        helper.setText(R.id.tv_content, MsgInfoUtilsKt.toChatMergeItem(last).getContent());
        helper.setText(R.id.tv_time, DateUtils.getTimestampString(new Date(last.getMsgTime())));
        int unread = item.getUnreadMsgCount();
        // Example: 150 unread shows 99+, 5 shows 5, and at 0 the badge is hidden.
        helper.setText(R.id.tv_num, unread > 99 ? "99+" : String.valueOf(unread));
        helper.setVisible(R.id.tv_num, unread > 0);

        HxUserInfoBean known = chatInfo.get(id);
        if (known != null) {
            showInfo(helper, known);
        } else if (isGroup) {
            viewModel.getGroupInfoData(id, bean -> {
                // A null answer caches nothing, so the next bind asks again. Otherwise the cache
                // is filled, but the views are written only if this holder still shows the same
                // conversation.
                if (bean != null) {
                    HxUserInfoBean info = groupChatInfo((GroupInfoBean) bean);
                    chatInfo.put(id, info);
                    if (id.equals(helper.itemView.getTag())) {
                        showInfo(helper, info);
                    }
                }
                return Unit.INSTANCE;
            });
        } else {
            viewModel.getUserInfoData(id, bean -> {
                if (bean != null) {
                    chatInfo.put(id, (HxUserInfoBean) bean);
                    if (id.equals(helper.itemView.getTag())) {
                        showInfo(helper, (HxUserInfoBean) bean);
                    }
                }
                return Unit.INSTANCE;
            });
        }

        helper.itemView.setOnClickListener(v -> {
            HxUserInfoBean info = chatInfo.get(id);
            // Before the lookup has answered there is no target to open, so the tap only shows a
            // toast.
            if (info == null) {
                ToastUtils.show("用户数据异常，请稍后重试");
                return;
            }
            item.markAllMessagesAsRead();
            if (isGroup) {
                ChatUtil.getInstance().toGroupChatUi(mContext, info);
            } else {
                ChatUtil.getInstance().toChatUi(mContext, info);
            }
            // Read before notifyDataSetChanged, after which getAdapterPosition returns NO_POSITION
            // until the next layout; taking off the header count gives a data-list index.
            int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
            notifyDataSetChanged();
            if (listener != null) {
                listener.readChange(pos);
            }
        });
        helper.itemView.setOnLongClickListener(v -> {
            showMenu(helper.getAdapterPosition() - getHeaderLayoutCount(), item);
            return true;
        });
    }

    /**
     * The remark name wins when it is not empty; groupChatInfo sets it to the group name.
     */
    private void showInfo(BaseViewHolder helper, HxUserInfoBean info) {
        helper.setText(R.id.tv_nick_name, EmptyUtils.isNotEmpty(info.getRemarks_name()) ? info.getRemarks_name() : info.getNickname());
        GlideUtils.loadImg(mContext, info.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
    }

    /**
     * 置顶/删除聊天
     */
    private void showMenu(int pos, EMConversation item) {
        List<String> menu = new ArrayList<>();
        menu.add("toTop".equals(item.getExtField()) ? "取消置顶" : "置顶聊天");
        menu.add("删除聊天");
        new PublicRoundDialog(mContext, menu, (position, text) -> {
            if (position == 0) {
                // Only the listener pins or unpins; nothing here changes the ext field.
                if (listener != null) {
                    listener.toTop(pos);
                }
            } else {
                // True also deletes the stored messages; the row then leaves the adapter, and the
                // listener gets the same data-list index.
                EMClient.getInstance().chatManager().deleteConversation(item.conversationId(), true);
                remove(pos);
                if (listener != null) {
                    listener.delete(pos);
                }
            }
        }).show();
    }

    /**
     * The chat target of a group, as the group screens build it for toGroupChatUi.
     */
    static HxUserInfoBean groupChatInfo(GroupInfoBean data) {
        // Maps a group to a chat target: the hx group id becomes the hx user name, the numeric
        // group id becomes member_id, and the name becomes both nickname and remark name.
        // Integer.valueOf throws NumberFormatException when group_id is not a decimal integer.
        HxUserInfoBean info = new HxUserInfoBean();
        info.setHxusername(data.getHx_groupid());
        info.setMember_id(Integer.valueOf(data.getGroup_id()));
        info.setNickname(data.getGroup_name());
        info.setAvatar(data.getGroup_image());
        info.setBy_remarks_name("");
        info.setRemarks_name(data.getGroup_name());
        info.setMyUserId(UserInfoUtil.getUserId());
        info.setIs_assistant(0);
        return info;
    }

    public interface OnHomeMessageListener {
        void delete(int pos);

        void readChange(int pos);

        void toTop(int pos);
    }
}
