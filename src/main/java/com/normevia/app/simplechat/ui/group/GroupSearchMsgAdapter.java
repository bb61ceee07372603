/*
 * Binds one message search hit into a row: it resolves the sender's profile for the avatar and
 * name, cuts a short snippet around the search key, and makes the row open the matching chat. The
 * profile is read from the LitePal table first. Only on a miss is it fetched over the network, and
 * it is then saved there so later rows for the same sender find it locally. Both paths write into
 * a one-element holder that the click handler reads later. The itemView tag records which message
 * the row currently shows, so late callbacks can tell whether the row was reused.
 */
package com.normevia.app.simplechat.ui.group;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.home.adapter.HomeSearchMsgAdapter;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

class GroupSearchMsgAdapter extends HomeSearchMsgAdapter {

    private List<FriendCityBean> friendData;

    public GroupSearchMsgAdapter(List<EMMessage> data, List<FriendCityBean> friendCityBeans) {
        super(data);
        friendData = friendCityBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        try {
            // A one-element array lets the lambda and observer callbacks store the resolved
            // profile, because a local captured by them must be effectively final; it stays null
            // until a lookup returns.
            final HxUserInfoBean[] beans = new HxUserInfoBean[1];
            // The tag is set before any async work starts; the callbacks compare against it to
            // detect that this view has since been rebound to another message.
            helper.itemView.setTag(R.id.tv_nick_name, item);
            // Only one-to-one and group messages look up a sender; for any other type the holder
            // stays null and a click only shows the toast.
            if (item.getChatType() == EMMessage.ChatType.Chat || item.getChatType() == EMMessage.ChatType.GroupChat) {
                String from = item.getFrom();
                LitePal.where("hxusername=? and myUserId=?", from, UserInfoUtil.getUserId() + "").findFirstAsync(HxUserInfoBean.class).listen(bean -> {
                    if (bean == null) {
                        PublicModel.getUserInfoByHx(mContext, from, new BaseObserver<HxUserInfoBean>() {
                            @Override
                            protected void onSuccess(HxUserInfoBean data) {
                                data.setHxusername(from);
                                data.setMyUserId(UserInfoUtil.getUserId());
                                data.save();
                                beans[0] = data;
                                // The profile is saved and put in the holder before this check, so
                                // the cache fills and the click works even when the row has been
                                // reused; only the view updates are skipped.
                                if (helper.itemView.getTag(R.id.tv_nick_name) != item) {
                                    return;
                                }
                                GlideUtils.loadImg(mContext, data.getAvatar(), helper.getView(R.id.iv_head));
                                if (EmptyUtils.isNotEmpty(data.getRemarks_name())) {
                                    helper.setText(R.id.tv_nick_name, data.getRemarks_name());
                                } else {
                                    helper.setText(R.id.tv_nick_name, data.getNickname());
                                }
                            }
                        });
                    } else {
                        beans[0] = bean;
                        if (helper.itemView.getTag(R.id.tv_nick_name) != item) {
                            return;
                        }
                        GlideUtils.loadImg(mContext, bean.getAvatar(), helper.getView(R.id.iv_head));
                        if (EmptyUtils.isNotEmpty(bean.getRemarks_name())) {
                            helper.setText(R.id.tv_nick_name, bean.getRemarks_name());
                        } else {
                            helper.setText(R.id.tv_nick_name, bean.getNickname());
                        }
                    }

                });
            }
            // A body that is not text throws ClassCastException here, which the outer catch logs,
            // so the content text and click listener are not set for this binding.
            String s1 = ((EMTextMessageBody) item.getBody()).getMessage();
            String s = "";
            // Pattern.quote makes the key match literally, so regex characters typed in the search
            // are not treated as special.
            Pattern compile = Pattern.compile(Pattern.quote(key));
            Matcher matcher = compile.matcher(s1);
            // Each match rebuilds s from scratch, so the snippet shows only the last occurrence,
            // and with no match s stays empty. Example: key "ab" in "0123456789ab0123456789" has
            // start 10, end 12 and length 22, which gives "...3456789ab0123456...".
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start > 7) {
                    s = "..." + s1.substring(start - 7, start) + key;
                } else {
                    s = s1.substring(0, start) + key;
                }
                if (s1.length() - end > 7) {
                    s = s + s1.substring(end, end + 7) + "...";
                } else {
                    s = s + s1.substring(end);
                }
            }
            helper.setText(R.id.tv_content, findSearch(mContext.getResources().getColor(R.color.color_2D7CFD), s, key));
            helper.getView(R.id.cons_content).setOnClickListener(view -> {
                // A null holder means the profile lookup has not finished yet or never ran for
                // this message type.
                if (beans[0] == null) {
                    ToastUtils.show("用户数据异常，请稍后重试");
                    return;
                }
                if (item.getChatType() == EMMessage.ChatType.GroupChat) {
                    ChatUtil.getInstance().toGroupChatUi(mContext, beans[0]);
                } else {
                    ChatUtil.getInstance().toChatUi(mContext, beans[0]);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
