/*
 * Binds each found text message to a search row: the avatar and name of its chat, and an excerpt
 * with every occurrence of the key coloured. A group's info comes from the InfoBeanLiveData cache
 * or the server. A friend's info comes from LitePal or the server, and a server answer is then
 * saved locally. The item view's tag and a one-slot array let late answers reach the right row and
 * the tap handler.
 */
package com.normevia.app.simplechat.ui.home.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * 搜索聊天记录: each found text message with the chat it is in (the friend or the group) and an
 * excerpt around the key. A tap opens that chat.
 */
public class HomeSearchMsgAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    /**
     * Set through setKey before rows bind; while it is empty, rows show the full text with nothing
     * coloured.
     */
    protected String key = "";

    public HomeSearchMsgAdapter(List<EMMessage> data) {
        super(R.layout.rv_item_chat_search_msg, data);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        String id = item.conversationId();
        boolean isGroup = item.getChatType() == EMMessage.ChatType.GroupChat;
        helper.itemView.setTag(id);
        // One slot so that lambdas and observers can set the target after convert returns; the
        // click handler reads it at tap time.
        final HxUserInfoBean[] beans = new HxUserInfoBean[1];
        if (isGroup) {
            GroupInfoBean group = InfoBeanLiveData.getGroupInfoBeanByHx(id);
            if (group != null) {
                beans[0] = HomeMessageAdapter.groupChatInfo(group);
                showInfo(helper, id, beans[0]);
            } else {
                GroupModel.getHxGroupInfo(mContext, id, new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        InfoBeanLiveData.update(data);
                        beans[0] = HomeMessageAdapter.groupChatInfo(data);
                        showInfo(helper, id, beans[0]);
                    }
                });
            }
        } else {
            // Matched by hx user name and the current user's id, so rows saved under another
            // account are skipped.
            LitePal.where("hxusername=? and myUserId=?", id, UserInfoUtil.getUserId() + "").findFirstAsync(HxUserInfoBean.class).listen(bean -> {
                if (bean != null) {
                    beans[0] = bean;
                    showInfo(helper, id, bean);
                    return;
                }
                PublicModel.getUserInfoByHx(mContext, id, new BaseObserver<HxUserInfoBean>() {
                    @Override
                    protected void onSuccess(HxUserInfoBean data) {
                        // Both keys are set before save so that the query above finds this row
                        // next time.
                        data.setHxusername(id);
                        data.setMyUserId(UserInfoUtil.getUserId());
                        data.save();
                        beans[0] = data;
                        showInfo(helper, id, data);
                    }
                });
            });
        }
        // Assumes a text body; any other body type throws ClassCastException.
        String content = ((EMTextMessageBody) item.getBody()).getMessage();
        // Colouring runs on the excerpt, so only matches inside it are coloured.
        helper.setText(R.id.tv_content, findSearch(mContext.getResources().getColor(R.color.color_2D7CFD), excerpt(content), key));
        // Only cons_content takes the tap; without a known target it shows a toast.
        helper.getView(R.id.cons_content).setOnClickListener(view -> {
            if (beans[0] == null) {
                ToastUtils.show("用户数据异常，请稍后重试");
                return;
            }
            if (isGroup) {
                ChatUtil.getInstance().toGroupChatUi(mContext, beans[0]);
            } else {
                ChatUtil.getInstance().toChatUi(mContext, beans[0]);
            }
        });
    }

    private void showInfo(BaseViewHolder helper, String id, HxUserInfoBean info) {
        if (!id.equals(helper.itemView.getTag())) {
            return;
        }
        GlideUtils.loadImg(mContext, info.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick_name, EmptyUtils.isNotEmpty(info.getRemarks_name()) ? info.getRemarks_name() : info.getNickname());
    }

    /**
     * The first match of the key with up to 7 characters on each side, "..." where text is cut.
     */
    private String excerpt(String content) {
        // An empty key or no match returns the whole text.
        int start = content.indexOf(key);
        if (key.isEmpty() || start < 0) {
            return content;
        }
        int end = start + key.length();
        // Example: key ab in 0123456789abXYZ0123456789 gives start 10 and end 12. Since 10 > 7,
        // the head is ...3456789ab. Since 13 characters follow, more than 7, the result is
        // ...3456789abXYZ0123.... With exactly 7 characters on a side, that side is kept whole
        // without dots.
        String s = start > 7 ? "..." + content.substring(start - 7, end) : content.substring(0, end);
        return content.length() - end > 7 ? s + content.substring(end, end + 7) + "..." : s + content.substring(end);
    }

    /**
     * 把content中的key都标成color色
     */
    protected SpannableString findSearch(int color, String content, String key) {
        SpannableString builder = new SpannableString(content);
        if (EmptyUtils.isEmpty(key)) {
            return builder;
        }
        // Pattern.quote makes the key match literally, so characters such as . or * are not regex
        // operators; matches never overlap.
        Matcher matcher = Pattern.compile(Pattern.quote(key)).matcher(content);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
