/*
 * Binds Hyphenate SDK chat messages to a RecyclerView through BaseQuickAdapter, picking one of
 * many send or receive layouts for each message. The constructor's MultiTypeDelegate maps each
 * message's type, direction and custom event name to a view type and registers a layout for each.
 * convert then fills the row in a fixed order: date header, multi-select box, read receipt, send
 * status, avatar and nickname, then the body-specific views and the click and long-click listeners
 * that forward to an OnChatMessageListener. Group avatars and nicknames come from LitePal caches
 * or a remote lookup that is then cached, with isBoundTo guarding against recycled holders. A
 * payload bind only refreshes file transfer progress, and the setters for peer profile,
 * multi-select mode and selected positions each redraw the whole list.
 */
package com.normevia.app.simplechat.chat.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.TextFormater;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.chat.bean.ChatCustomServiceMenuBean;
import com.normevia.app.simplechat.chat.interfaces.OnChatMessageListener;
import com.normevia.app.simplechat.chat.util.EaseChatRowVoicePlayer;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.mvvm.ChatMergeItem;
import com.normevia.app.simplechat.mvvm.ChatMergeMsg;
import com.normevia.app.simplechat.ui.chat.adapter.MergeItemAdapter;
import com.normevia.app.simplechat.ui.chat.bean.ChatCustomNoticeBean;
import com.normevia.app.simplechat.ui.group.bean.GroupSettingBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.LinkifySpannableUtils;
import com.normevia.app.simplechat.util.MediaFileUtil;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.AutoWebView;

import io.github.armcha.autolink.AutoLinkTextView;
import io.github.armcha.autolink.MODE_PHONE;
import io.github.armcha.autolink.MODE_URL;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * Items are EMMessage objects, and the row layout is chosen per item by the delegate registered in
 * the constructor, so every view-type constant below needs a matching registerItemType call there.
 */
public class ChatMessageAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    /**
     * Layout resource ids, each paired with a TYPE_ constant in the constructor; when two types
     * share a layout, convert must find the same view ids for both.
     */
    private static final int SEND_TEXT = R.layout.rv_item_chat_message_txt_send;
    private static final int RECEIVE_TEXT = R.layout.rv_item_chat_message_txt_receive;

    private static final int SEND_IMAGE = R.layout.rv_item_chat_message_img_send;
    private static final int RECEIVE_IMAGE = R.layout.rv_item_chat_message_img_recieive;

    private static final int SEND_VOICE = R.layout.rv_item_chat_message_voice_send;
    private static final int RECEIVE_VOICE = R.layout.rv_item_chat_message_voice_receive;

    private static final int SEND_LOCATION = R.layout.rv_item_chat_message_location_send;
    private static final int RECEIVE_LOCATION = R.layout.rv_item_chat_message_location_receive;

    private static final int SEND_CUSTOM_SHARE = R.layout.rv_item_chat_message_share_user_send;
    private static final int RECEIVE_CUSTOM_SHARE = R.layout.rv_item_chat_message_share_user_receive;

    private static final int SEND_CUSTOM_MERGE = R.layout.rv_item_chat_message_share_merge_send;
    private static final int RECEIVE_CUSTOM_MERGE = R.layout.rv_item_chat_message_share_merge_receive;

    /**
     * Same layouts as SEND_IMAGE and RECEIVE_IMAGE, so custom image and video events reuse the
     * image row with its bivPic, bivPic_gif and video badge views.
     */
    private static final int CUSTOM_IMAGE_SEND = R.layout.rv_item_chat_message_img_send;
    private static final int CUSTOM_IMAGE_RECEIVE = R.layout.rv_item_chat_message_img_recieive;

    /**
     * Only a receive layout exists for the load-video event, and getItemType returns its type
     * whatever the message direction.
     */
    private static final int CUSTOM_LOAD_VIDEO_RECEIVE = R.layout.rv_item_chat_message_load_vedio_recieive;

    /********
     * item message type
     */

    private static final int CUSTOM_ASSISTANT = R.layout.rv_item_chat_message_custom_assistant_receive;

    private static final int CUSTOM_NOTICE = R.layout.rv_item_chat_message_custom_notice;

    private static final int RECALL = R.layout.rv_item_chat_message_recall;

    private static final int DELETE = R.layout.rv_item_chat_message_delete;

    private static final int DELETE_ALL = R.layout.rv_item_chat_message_delete_all;

    private static final int BLACK = R.layout.rv_item_chat_message_black;

    private static final int DEFAULT = R.layout.rv_item_chat_message_default;

    private static final int SEND_AV = R.layout.rv_item_chat_message_av_send;
    private static final int RECEIVE_AV = R.layout.rv_item_chat_message_av_receive;


    /**
     * View-type ids returned by getItemType; each must be unique because the delegate maps one id
     * to one layout, and the numbering does not follow declaration order (merge uses 24 and 25,
     * file uses 26 and 27).
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int TYPE_SEND_VOICE = 5;
    private static final int TYPE_RECEIVE_VOICE = 6;
    private static final int TYPE_SEND_LOCATION = 7;
    private static final int TYPE_RECEIVE_LOCATION = 8;
    private static final int TYPE_SEND_CUSTOM_SHARE = 9;
    private static final int TYPE_RECEIVE_CUSTOM_SHARE = 10;
    private static final int TYPE_SEND_CUSTOM_MERGE = 24;
    private static final int TYPE_RECEIVE_CUSTOM_MERGE = 25;
    private static final int TYPE_RECALL = 11;
    private static final int TYPE_BLACK = 12;
    private static final int TYPE_DELETE = 13;

    private static final int TYPE_CUSTOM_ASSISTANT = 14;
    private static final int TYPE_CUSTOM_NOTICE = 15;


    private static final int TYPE_CUSTOM_IMAGE_SEND = 16;
    private static final int TYPE_CUSTOM_IMAGE_RECEIVE = 17;

    private static final int TYPE_CUSTOM_LOAD_VIDEO_RECEIVE = 18;

    private static final int TYPE_DELETE_ALL = 19;

    //音视频
    private static final int TYPE_AV_SEND = 20;
    private static final int TYPE_AV_RECEIVE = 21;


    /**
     * Fallback for message types and custom events that getItemType does not recognise; it is
     * drawn with the default layout.
     */
    private static final int TYPE_DEFAULT = 0;

    private static final int TYPE_GIF_SEND = 22;
    private static final int TYPE_GIF_RECEIVE = 23;

    private static final int TYPE_SEND_FILE = 26;
    private static final int TYPE_RECEIVE_FILE = 27;

    /**
     * Receives every tap and long press; most handlers check it for null at event time, and
     * convert stops binding the later click targets when it is null.
     */
    OnChatMessageListener messageListener;
    /**
     * When true, each row shows its check box and the tap handlers return early so taps only
     * toggle selection elsewhere.
     */
    private boolean isSelectMore = false; //是否进行多选  默认false  不多选
    /**
     * Adapter positions of selected rows, compared directly with getAdapterPosition in convert, so
     * they must be replaced through setCheckBoxList whenever rows shift.
     */
    private List<Integer> checkBoxList;//选中的集合
    private static final String TAG = "ChatMessageAdapter";
    /**
     * Obtained once with the application context; the voice tap handler asks it for the playing
     * state and the current playing message ID on every tap.
     */
    private EaseChatRowVoicePlayer voicePlayer;
    /**
     * Profile of the other side in a one-to-one chat, used for received-message avatars; null
     * means the default avatar is shown.
     */
    private HxUserInfoBean hxUserInfoBean;
    private boolean isChecked = false;

    /**
     * Last animation started by startVoicePlayAnimation, shared by all rows, so a stop call halts
     * whichever row's animation was started most recently.
     */
    private AnimationDrawable voiceAnimation;

    /**
     * The type delegate is installed first because the layout registrations below are made on the
     * object getMultiTypeDelegate returns.
     */
    public ChatMessageAdapter(List<EMMessage> dataList) {
        super(dataList);
        setMultiTypeDelegate(new MultiTypeDelegate<EMMessage>() {
            @Override
            protected int getItemType(EMMessage message) {
                // A text message for which ChatUtil.getExtMsg returns non-null text is drawn with
                // the black layout; convert repeats the same check and binds only tv_black_content
                // for such rows.
                if (message.getType() == EMMessage.Type.TXT) {
                    //判断是否是拉黑消息
                    CharSequence extMsg = ChatUtil.getInstance().getExtMsg(message,null);
                    if (extMsg != null) {
                        return TYPE_BLACK;
                    }
                    return message.direct() == EMMessage.Direct.SEND ?
                            TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                }
                if (message.getType() == EMMessage.Type.IMAGE) {
                    return message.direct() != EMMessage.Direct.SEND ?
                            TYPE_RECEIVE_IMAGE : TYPE_SEND_IMAGE;
                }
                // Video messages reuse the image types, and convert's VIDEO case fills the same
                // picture views with the video thumbnail.
                if (message.getType() == EMMessage.Type.VIDEO) {
                    return message.direct() != EMMessage.Direct.SEND ?
                            TYPE_RECEIVE_IMAGE : TYPE_SEND_IMAGE;
                }
                if (message.getType() == EMMessage.Type.VOICE) {
                    return message.direct() == EMMessage.Direct.SEND ?
                            TYPE_SEND_VOICE : TYPE_RECEIVE_VOICE;
                }
                if (message.getType() == EMMessage.Type.LOCATION) {
                    return message.direct() == EMMessage.Direct.SEND ?
                            TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
                }
                // Custom messages are told apart by event name alone; an event not matched below
                // falls through to TYPE_DEFAULT, as does every other message type.
                if (message.getType() == EMMessage.Type.CUSTOM) {
                    EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                    String event = body.event();
                    // File, share, merge, custom image or video and AV call events keep the send
                    // and receive split; recall, black, delete, delete-all, assistant, notice and
                    // load-video map to one type for both directions.
                    if (event.equals("EXTRA_CUSTOM_FILE")) {
                        return message.direct() == EMMessage.Direct.SEND ?
                                TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                    } else if (event.equals("EXTRA_CUSTOM_SHARE")) {
                        return message.direct() == EMMessage.Direct.SEND ?
                                TYPE_SEND_CUSTOM_SHARE : TYPE_RECEIVE_CUSTOM_SHARE;
                    }else if( event.equals("EXTRA_CUSTOM_MERGE")){
                        return message.direct() == EMMessage.Direct.SEND ?
                                TYPE_SEND_CUSTOM_MERGE:TYPE_RECEIVE_CUSTOM_MERGE;
                    } else if (event.equals("EXTRA_CUSTOM_RECALL")) {
                        return TYPE_RECALL;
                    } else if (event.equals("EXTRA_CUSTOM_BLACK")) {
                        return TYPE_BLACK;
                    } else if (event.equals("EXTRA_CUSTOM_DELETE")) {
                        return TYPE_DELETE;
                    } else if (event.equals("assistant")) {
                        return TYPE_CUSTOM_ASSISTANT;
                    } else if (event.equals("notice")) {
                        return TYPE_CUSTOM_NOTICE;
                    } else if (event.equals("EXTRA_CUSTOM_IMAGE") ||
                            event.equals("EXTRA_CUSTOM_VIDEO")) {
                        return message.direct() == EMMessage.Direct.SEND ?
                                TYPE_CUSTOM_IMAGE_SEND : TYPE_CUSTOM_IMAGE_RECEIVE;
                    } else if (event.equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
                        return TYPE_CUSTOM_LOAD_VIDEO_RECEIVE;
                    } else if (event.equals("EXTRA_CUSTOM_DELETE_ALL")) {
                        return TYPE_DELETE_ALL;
                    } else if (event.equals("EXTRA_CUSTOM_AV_CALL")) {
                        return message.direct() == EMMessage.Direct.SEND ?
                                TYPE_AV_SEND : TYPE_AV_RECEIVE;
                    }

                }
                return TYPE_DEFAULT;
            }
        });

        // Each type that getItemType can return is paired here with the layout it selects; the GIF
        // and file types get their layouts inline rather than through constants.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VOICE, SEND_VOICE)
                .registerItemType(TYPE_RECEIVE_VOICE, RECEIVE_VOICE)
                .registerItemType(TYPE_DEFAULT, DEFAULT)
                .registerItemType(TYPE_SEND_LOCATION, SEND_LOCATION)
                .registerItemType(TYPE_RECEIVE_LOCATION, RECEIVE_LOCATION)
                .registerItemType(TYPE_SEND_CUSTOM_SHARE, SEND_CUSTOM_SHARE)
                .registerItemType(TYPE_RECEIVE_CUSTOM_SHARE, RECEIVE_CUSTOM_SHARE)
                .registerItemType(TYPE_SEND_CUSTOM_MERGE,SEND_CUSTOM_MERGE)
                .registerItemType(TYPE_RECEIVE_CUSTOM_MERGE,RECEIVE_CUSTOM_MERGE)
                .registerItemType(TYPE_RECALL,RECALL)
                .registerItemType(TYPE_DELETE,DELETE)
                .registerItemType(TYPE_DELETE_ALL,DELETE_ALL)
                .registerItemType(TYPE_CUSTOM_ASSISTANT,CUSTOM_ASSISTANT)
                .registerItemType(TYPE_CUSTOM_NOTICE,CUSTOM_NOTICE)
                .registerItemType(TYPE_CUSTOM_IMAGE_SEND,CUSTOM_IMAGE_SEND)
                .registerItemType(TYPE_CUSTOM_IMAGE_RECEIVE,CUSTOM_IMAGE_RECEIVE)
                .registerItemType(TYPE_CUSTOM_LOAD_VIDEO_RECEIVE,CUSTOM_LOAD_VIDEO_RECEIVE)
                .registerItemType(TYPE_BLACK,BLACK)
                .registerItemType(TYPE_AV_SEND,SEND_AV)
                .registerItemType(TYPE_AV_RECEIVE,RECEIVE_AV)
                .registerItemType(TYPE_GIF_SEND,R.layout.rv_item_chat_message_gif_img_send)
                .registerItemType(TYPE_GIF_RECEIVE,R.layout.rv_item_chat_message_gif_img_recieive)
                .registerItemType(TYPE_SEND_FILE, R.layout.rv_item_chat_message_file_send)
                .registerItemType(TYPE_RECEIVE_FILE, R.layout.rv_item_chat_message_file_recieive);
        // Taken with the application context, so the player does not hold on to any particular
        // screen.
        voicePlayer = EaseChatRowVoicePlayer.getInstance(MyApplication.getContext());
    }

    /**
     * Written by every group-chat avatar lookup in convert; the nested callbacks read their own
     * lambda parameter instead, so rows do not see each other's group setting through this field.
     */
    GroupSettingBean groupSettingBean;

    /**
     * 绑定 item 数据
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        // Only layouts with a tv_date view get a time header. The first row always shows it; a
        // later row hides it when DateUtils.isCloseEnough treats its time and the previous
        // message's time as close, so a burst of messages sits under one header.
        TextView tvDate = helper.getView(R.id.tv_date);
        if (tvDate != null) {
            if (helper.getAdapterPosition() == 0) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(DateUtils.getTimestampString(new Date(item.getMsgTime())));
            } else {

                // Compares with the item just above this row; a null entry there simply shows the
                // header.
                EMMessage previousMessage = mData.get(helper.getAdapterPosition() - 1);
                if (previousMessage != null && (DateUtils.isCloseEnough(item.getMsgTime(), previousMessage.getMsgTime()))) {
                    tvDate.setVisibility(View.GONE);
                } else {

                    tvDate.setText(DateUtils.getTimestampString(new Date(item.getMsgTime())));
                    tvDate.setVisibility(View.VISIBLE);
                }
            }
        }
        EMMessage message = item;
        // Tags the row with its message ID so isBoundTo can tell, when an async lookup finishes,
        // whether the holder has since been reused for another message.
        helper.itemView.setTag(R.id.iv_head, item.getMsgId());

        //判断消息类型可进行多选
        if (message.getType() == EMMessage.Type.TXT) {
            //判断是否是拉黑消息,拉黑消息不能进行多选
            CharSequence extMsg = ChatUtil.getInstance().getExtMsg(message, hxUsername -> {
                // Callback handed to getExtMsg for a user name inside the extension text: it
                // fetches that user's profile and reports the member id, flagged as the current
                // user when it equals UserInfoUtil.getUserId.
                PublicModel.getUserInfoByHx(mContext,hxUsername,new BaseObserver<HxUserInfoBean>(){
                    @Override
                    protected void onSuccess(HxUserInfoBean data) {
                        int member_id = data.getMember_id();
                        messageListener.onUserHeadClick(member_id,member_id==UserInfoUtil.getUserId());
                    }
                });
                // The callback is a Kotlin function type returning Unit, so the lambda has to
                // return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            // Non-null extension text marks the same rows getItemType sent to TYPE_BLACK: the date
            // is hidden, an empty text hides the whole row, and the return skips the check box,
            // receipts, avatar and listeners below.
            if (extMsg != null) {
                if (tvDate != null){
                    tvDate.setVisibility(View.GONE);
                }

                if (extMsg == null || extMsg.toString().equals("")) {
                    helper.getConvertView().setVisibility(View.GONE);
                } else {
                    helper.getConvertView().setVisibility(View.VISIBLE);
                    // LinkMovementMethod lets clickable spans in the extension text, such as the
                    // user name, receive taps.
                    helper.setText(R.id.tv_black_content, extMsg);
                    ((TextView) helper.getView(R.id.tv_black_content)).setMovementMethod(LinkMovementMethod.getInstance());
                }

                return;
            }
        }

            // The check box shows only in multi-select mode, and its icon is selected when this
            // row's adapter position is in checkBoxList: with [2, 5], the row at position 5 shows
            // ic_icon_check_select while the row at 3 shows the normal icon.
            if (helper.getView(R.id.iv_check_box) != null) {
                ImageView ivCheckBox = helper.getView(R.id.iv_check_box);
                if (isSelectMore) {
                    ivCheckBox.setVisibility(View.VISIBLE);
                } else {
                    ivCheckBox.setVisibility(View.GONE);
                }
                if (checkBoxList != null && checkBoxList.size() > 0) {
                    boolean isExit = false;

                    for (int i = 0; i < checkBoxList.size(); i++) {
                        // Unboxes the stored Integer for comparison with the int position, so
                        // equal values match regardless of boxing.
                        if (checkBoxList.get(i) == helper.getAdapterPosition()) {
                            isExit = true;
                            break;
                        }
                    }
                    if (isExit) {
                        ivCheckBox.setImageResource(R.mipmap.ic_icon_check_select);
                    } else {
                        ivCheckBox.setImageResource(R.mipmap.ic_icon_check_normal);
                    }
                } else {
                    ivCheckBox.setImageResource(R.mipmap.ic_icon_check_normal);
                }
            }

        //发送已读回执
        try {
            // Sends a read acknowledgement for this message's sender and ID on every full bind, so
            // a message being drawn is what marks it read; a failure is only printed.
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        //处理是否显示已读回执
        if (UserInfoUtil.getUserIsVip()) {
            if (helper.getView(R.id.iv_read) != null) {
                if (item.isAcked()) {
                    helper.setVisible(R.id.iv_read, true);
                } else {
                    helper.setVisible(R.id.iv_read, false);
                }
            }

        } else {
            if (helper.getView(R.id.iv_read) != null) {
                helper.setVisible(R.id.iv_read, false);
            }
        }

        // Sent rows show the current user's avatar and reflect delivery state: CREATE or
        // INPROGRESS shows the spinner, FAIL shows the failure icon, and any other status, such as
        // SUCCESS, hides both.
        if (item.direct() == EMMessage.Direct.SEND) {
            if (helper.getView(R.id.iv_head) != null) {
                // Avatar loading errors are caught so the status views and body below still bind.
                try {
                    GlideUtils.loadImg(mContext, UserInfoUtil.getUserHead(), (ImageView) helper.getView(R.id.iv_head));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
             if (item.status() == EMMessage.Status.CREATE || item.status() == EMMessage.Status.INPROGRESS) {
                if (helper.getView(R.id.loading_view) != null) {
                    helper.setVisible(R.id.loading_view, true);
                }
                if (helper.getView(R.id.iv_send_fail) != null) {
                    helper.setVisible(R.id.iv_send_fail, false);
                }
            } else if (item.status() == EMMessage.Status.FAIL) {
                if (helper.getView(R.id.loading_view) != null) {
                    helper.setVisible(R.id.loading_view, false);
                }
                if (helper.getView(R.id.iv_send_fail) != null) {
                    helper.setVisible(R.id.iv_send_fail, true);
                }
            } else {
                if (helper.getView(R.id.loading_view) != null) {
                    helper.setVisible(R.id.loading_view, false);
                }
                if (helper.getView(R.id.iv_send_fail) != null) {
                    helper.setVisible(R.id.iv_send_fail, false);
                }
            }
        } else {
            // Received rows: a one-to-one chat uses the peer profile from setHxUserInfoBean or the
            // default avatar, while a group chat resolves the sender asynchronously.
            try {
                if (item.getChatType() == EMMessage.ChatType.Chat) {
                    if (hxUserInfoBean != null) {
                        GlideUtils.loadImg(mContext, hxUserInfoBean.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
                    } else {
                        helper.setImageResource(R.id.iv_head, R.mipmap.user_heade);
                    }
                } else if (item.getChatType() == EMMessage.ChatType.GroupChat) {
                    // Two nested LitePal queries, both scoped to the logged-in user: first this
                    // group's settings by the message's target ID, then the sender's cached
                    // profile by Hyphenate user name. Their callbacks run after convert has
                    // returned.
                    String from = item.getFrom();
                    LitePal.where("group_id=? and myUserId=?",item.getTo(),UserInfoUtil.getUserId()+"")
                            .findFirstAsync(GroupSettingBean.class).listen(groupSettingBean1 -> {
                       groupSettingBean = groupSettingBean1;
                    LitePal.where("hxusername=? and myUserId=?", from,UserInfoUtil.getUserId()+"")
                            .findFirstAsync(HxUserInfoBean.class).listen(bean -> {
                        // No cached profile: fetch it remotely, store it under the sender name and
                        // current user id so the next bind finds it in the cache, then draw it if
                        // the holder still shows this message.
                        if (bean == null){
                            PublicModel.getUserInfoByHx(mContext,from,new BaseObserver<HxUserInfoBean>(){

                                @Override
                                protected void onSuccess(HxUserInfoBean data) {
                                    // 缓存用户信息
                                    data.setHxusername(from);
                                    data.setMyUserId(UserInfoUtil.getUserId());
                                    data.save();

                                    // Checked after saving, so the cache fills even when the row
                                    // has been reused, while a reused row is never painted with
                                    // this sender's avatar or name.
                                    if (!isBoundTo(helper, item)) return;
                                    if (!TextUtils.isEmpty(data.getAvatar())){
                                        String avatar = data.getAvatar();
                                        GlideUtils.loadImg(mContext,avatar,(ImageView) helper.getView(R.id.iv_head));
                                    }else{
                                        helper.setImageResource(R.id.iv_head,R.mipmap.user_heade);
                                    }
                                    // The nickname label shows only when this group's setting
                                    // exists and enables nicknames; a remark name takes precedence
                                    // over the plain nickname, and with neither the label
                                    // background is hidden.
                                    if (groupSettingBean1!=null && groupSettingBean1.isGroupShowNickName()){
                                        if (EmptyUtils.isNotEmpty(data.getRemarks_name())){
                                            if (helper.getView(R.id.tv_nick_name) != null) {
                                                helper.setText(R.id.tv_nick_name, data.getRemarks_name()); //将备注昵称作为展示
                                                helper.setVisible(R.id.tv_nick_name_bg, true);
                                            }
                                        }else
                                        if (EmptyUtils.isNotEmpty(data.getNickname())){
                                            if (helper.getView(R.id.tv_nick_name) != null) {
                                                helper.setText(R.id.tv_nick_name, data.getNickname());
                                                helper.setVisible(R.id.tv_nick_name_bg, true);
                                            }
                                        }else{
                                            if (helper.getView(R.id.tv_nick_name_bg) != null) {
                                                // BaseViewHolder.setGone with false sets the view to
                                                // GONE, which hides the label background.
                                                helper.setGone(R.id.tv_nick_name_bg, false);
                                            }
                                        }
                                    }else {
                                        if (helper.getView(R.id.tv_nick_name_bg) != null) {
                                            helper.setGone(R.id.tv_nick_name_bg, false);
                                        }
                                    }
                                }
                            });
                        }else {
                            if (!isBoundTo(helper, item)) return;
                            String avatar = bean.getAvatar();
                            // A null avatar in the cached profile falls back to the default head
                            // image.
                            if (avatar != null) {
                                if (helper.getView(R.id.iv_head) != null) {
                                    GlideUtils.loadImg(mContext, avatar, (ImageView) helper.getView(R.id.iv_head));
                                }
                            } else {
                                if (helper.getView(R.id.iv_head) != null)
                                helper.setImageResource(R.id.iv_head, R.mipmap.user_heade);
                            }
                            Log.e("hxUserInfoBean", "convert: "+bean.getNickname() );
                            // Same remark-name-then-nickname rule as the remote branch above.
                            if (groupSettingBean1!=null && groupSettingBean1.isGroupShowNickName()){
                                if (EmptyUtils.isNotEmpty(bean.getRemarks_name())){
                                    if (helper.getView(R.id.tv_nick_name) != null) {
                                        helper.setText(R.id.tv_nick_name, bean.getRemarks_name());
                                        helper.setVisible(R.id.tv_nick_name_bg, true);
                                    }
                                }else
                                if (EmptyUtils.isNotEmpty(bean.getNickname())){
                                    if (helper.getView(R.id.tv_nick_name) != null) {
                                        helper.setText(R.id.tv_nick_name, bean.getNickname());
                                        helper.setVisible(R.id.tv_nick_name_bg, true);
                                    }
                                }else{
                                    if (helper.getView(R.id.tv_nick_name_bg) != null) {
                                        helper.setGone(R.id.tv_nick_name_bg, false);
                                    }
                                }
                            }else {
                                if (helper.getView(R.id.tv_nick_name_bg) != null) {
                                    helper.setGone(R.id.tv_nick_name_bg, false);
                                }
                            }
                        }
                    });
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Body-specific binding; the message type here is the same one getItemType used, so each
        // case finds its layout's view ids.
        switch (item.getType()) {
            case TXT:
                // Text rows that reach this case are ordinary text, because extension-text rows
                // returned earlier.
                EMTextMessageBody body = (EMTextMessageBody) item.getBody();

                AutoLinkTextView autoLinkTextView = helper.getView(R.id.tv_content);
                if (body != null) {
                    autoLinkTextView.setText(TextHttpUtil.getInstance(mContext).identifyUrl(body.getMessage()));
                }
                // URL taps open WebViewActivity with the link's original text under
                // INTENT_WEB_URL, phone taps go to callPhoneOnClick, and other link modes are
                // ignored.
                autoLinkTextView.onAutoLinkClick((autoLinkItem)->{
                    if (autoLinkItem.getMode().equals(MODE_URL.INSTANCE)){

                        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("INTENT_WEB_URL", autoLinkItem.getOriginalText ()));
                    }else if (autoLinkItem.getMode().equals(MODE_PHONE.INSTANCE)){
                        if (messageListener!=null){
                            messageListener.callPhoneOnClick(autoLinkItem.getOriginalText());
                        }
                    }
                    return Unit.INSTANCE;
                });
                // Sets TextHttpUtil's long-click flag before reporting, and returns true so the
                // release of the press is not also handled as a tap.
                autoLinkTextView.setOnLongClickListener((v)->{
                    if (messageListener!= null){
                        TextHttpUtil.getInstance(mContext).setLongClick(true);
                        messageListener.onMsgLongClick(item,helper.getView(R.id.rl_item_msg_bg),helper.getAdapterPosition ());
                    }
                    return true;
                });
                // Replaces the phone listener on the shared LinkifySpannableUtils instance on
                // every text bind, so its phone callback always goes to this adapter's listener
                // field.
                LinkifySpannableUtils.getInstance().setOnCallPhoneListener((phone)->{
                    if (messageListener != null){
                        messageListener.callPhoneOnClick(phone);
                    }
                });
                // All quote previews are hidden first because holders are reused; only the one
                // matching referenceType is shown again.
                TextView tv_yy_txt = helper.getView(R.id.tv_yy_txt);
                LinearLayout ll_re_img = helper.getView(R.id.ll_re_img);
                LinearLayout ll_re_video = helper.getView(R.id.ll_re_video);

                tv_yy_txt.setVisibility(View.GONE);
                ll_re_img.setVisibility(View.GONE);
                ll_re_video.setVisibility(View.GONE);
                try {
                    // Reference attributes default to empty strings, so a message without a quote
                    // skips the block. 'chat_txt' shows referenceName followed by referenceBODY as
                    // text, while the image and video kinds load referenceBODY as a picture and
                    // forward taps to onReferenceClick.
                    String reference = item.getStringAttribute("referenceType", "");
                    String referenceBODY = item.getStringAttribute("referenceBODY", "");
                    Log.d("reference", "reference:"+reference);
                    if (!TextUtils.isEmpty(reference)) {
                        String referenceName = item.getStringAttribute("referenceName", "");

                        if ("chat_txt".equals(reference)) {
                            tv_yy_txt.setVisibility(View.VISIBLE);
                            tv_yy_txt.setText(referenceName + referenceBODY);
                        } else if ("chat_image".equals(reference)) {
                            GlideUtils.loadImg(mContext, referenceBODY, (ImageView) helper.getView(R.id.iv_re_img));
                            ((TextView) helper.getView(R.id.tv_send_user)).setText(referenceName);
                            ll_re_img.setVisibility(View.VISIBLE);
                            ll_re_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (messageListener != null) {
                                        messageListener.onReferenceClick(item, helper.getAdapterPosition());
                                    }
                                }
                            });
                        } else if ("chat_video".equals(reference)) {
                            ((TextView) helper.getView(R.id.tv_send_user)).setText(referenceName);
                            TextView tv_send_user_video = helper.getView(R.id.tv_send_user_video);
                            GlideUtils.loadImg(mContext, referenceBODY, (ImageView) helper.getView(R.id.iv_re_video));
                            tv_send_user_video.setText(referenceName);
                            ll_re_video.setVisibility(View.VISIBLE);
                            ll_re_video.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (messageListener != null) {
                                        messageListener.onReferenceClick(item, helper.getAdapterPosition());
                                    }
                                }
                            });
                        } else if ("chat_file".equals(reference)) {

                        }

                    }
                    chatReference();
                } catch (Exception e) {
                    Log.d("reference", "reference:err "+e.getMessage());
                    e.printStackTrace();
                }
                break;
            case IMAGE:

                // Sent images prefer the local file and fall back to the remote URL when it is
                // gone; an error reading the local URI, such as a null value, is caught and leaves
                // the picture unloaded.
                EMImageMessageBody imgBody = (EMImageMessageBody) item.getBody();
                if (item.direct() == EMMessage.Direct.SEND) {
                    try {
                        File file = new File(imgBody.getLocalUri().getPath());
                        if (file.exists()) {
                            loadImageOrGif(helper,imgBody.getLocalUri().getPath());
                        } else {
                            loadImageOrGif(helper,imgBody.getRemoteUrl());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Received images load only when a remote URL is present; otherwise the
                    // recycled picture view keeps what it had.
                    String remoteUrl = imgBody.getRemoteUrl();
                    if (remoteUrl != null) {
                        loadImageOrGif(helper,remoteUrl);
                    }
                }

                // The long press reports the picture view itself as the anchor for the message
                // menu.
                if (helper.getView(R.id.bivPic) != null) {
                    helper.getView(R.id.bivPic).setOnLongClickListener((view) -> {
                        if (messageListener != null) {
                            messageListener.onMsgLongClick(item, helper.getView(R.id.bivPic), helper.getAdapterPosition());
                        }
                        return true;
                    });
                }

                break;
            case VIDEO:
                // Video rows show the local thumbnail when its path is non-empty and the file
                // exists, otherwise the server thumbnail URL.
                EMVideoMessageBody videoBody = (EMVideoMessageBody) item.getBody();
                String localThumb = videoBody.getLocalThumb();
                if (!TextUtils.isEmpty(localThumb) && new File(localThumb).exists()) {
                    loadImageOrGif(helper, localThumb);
                } else {
                    loadImageOrGif(helper, videoBody.getThumbnailUrl());
                }
                break;
            case VOICE:

                EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) item.getBody();
                // The length is shown with a trailing double quote as the seconds mark, so a
                // 7-second clip reads 7".
                helper.setText(R.id.tv_time, voiceBody.getLength() + "\"");

                // Received clips show the spinner only while the download is pending or running
                // and the SDK option getAutodownloadThumbnail is on; any other state hides it.
                if (item.direct() == EMMessage.Direct.RECEIVE) {

                    if (voiceBody.downloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING ||
                            voiceBody.downloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                        if (EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
                            helper.setVisible(R.id.loading_view, true);
                        } else {
                            helper.setVisible(R.id.loading_view, false);
                        }
                    } else {
                        helper.setVisible(R.id.loading_view, false);
                    }
                }
                helper.getView(R.id.rl_voice_bg).setOnLongClickListener((view) -> {
                    if (messageListener != null) {
                        messageListener.onMsgLongClick(item, helper.getView(R.id.rl_voice_bg), helper.getAdapterPosition());
                    }
                    return true;
                });
                // Tapping while any clip is playing only stops playback and resets this row's
                // icon; a new clip starts only from a tap made while nothing is playing.
                helper.getView(R.id.rl_voice_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isSelectMore) {
                            return;
                        }

                        boolean isPlaying = voicePlayer.isPlaying();

                        if (isPlaying) {
                            voicePlayer.stop();
                            stopVoicePlayAnimation(item, helper.getView(R.id.iv_voice));
                            if (item.getMsgId().equals(voicePlayer.getCurrentPlayingId())) {
                                return;
                            }
                        } else {

                            // Sent clips play from their local file, and a missing file shows a
                            // toast instead. Received clips play only when the message status is
                            // SUCCESS and auto-download is on; in-progress and failed messages
                            // show the same toast.
                            if (item.direct() == EMMessage.Direct.SEND) {
                                EMVoiceMessageBody mVoiceMessage = (EMVoiceMessageBody) item.getBody();
                                String localPath = mVoiceMessage.getLocalUrl();
                                File file = new File(localPath);
                                if (file.exists() && file.isFile()) {
                                    playVoice(item, helper.getView(R.id.iv_voice));
                                    startVoicePlayAnimation(item, helper.getView(R.id.iv_voice));
                                } else {
                                    ToastUtils.show("语音已失效");
                                }
                            } else if (item.status() == EMMessage.Status.SUCCESS) {
                                if (EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
                                    play(item, helper.getView(R.id.iv_voice));

                                }
                            } else if (item.status() == EMMessage.Status.INPROGRESS) {
                                ToastUtils.show("正在下载语音，稍后点击");
                            } else if (item.status() == EMMessage.Status.FAIL) {
                                ToastUtils.show("正在下载语音，稍后点击");
                            }
                        }
                    }
                });


                break;
            case LOCATION:
                try {
                    // 获取定位消息实体
                    EMLocationMessageBody locationBean = (EMLocationMessageBody) item.getBody();
                    // tv_address needs EXTRA_LOCATION_ADDRESS; this overload has no default and
                    // throws when it is missing, which lands in the catch and shows the fallback
                    // title.
                    helper.setText(R.id.tv_title, locationBean.getAddress());
                    helper.setText(R.id.tv_address, item.getStringAttribute("EXTRA_LOCATION_ADDRESS"));
                    // Coordinates are joined longitude first: longitude 116.40 and latitude 39.90
                    // give "116.4,39.9", used both as the map centre and as the marker position.
                    String location = locationBean.getLongitude() + ","
                            + locationBean.getLatitude();
                    LogUtils.d("location:" + location);

                    AutoWebView webMap = helper.getView(R.id.web_view_map);
                    // Wide viewport with overview mode scales the loaded map image to fit the
                    // WebView's width.
                    WebSettings webSettings = webMap.getSettings();
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);

                    // Loads a static map image at zoom 15 and size 325*150, centred and marked at
                    // the message's location, into the row's embedded WebView.
                    webMap.loadUrl("https://restapi.amap.com/v3/staticmap?location=" + location + "&zoom=15&size=325*150&markers=mid,,A:" + location + "&key=YOUR_AMAP_KEY");
                    helper.getView(R.id.ll_map_view).setOnLongClickListener((view) -> {
                        if (messageListener != null) {
                            messageListener.onMsgLongClick(item, helper.getView(R.id.ll_map_view), helper.getAdapterPosition());
                        }
                        return true;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_title, "未知位置消息");
                }
                break;
            case CUSTOM:
                EMCustomMessageBody bodyCustom = (EMCustomMessageBody) item.getBody();
                // Contact card: avatar, name and number come from message attributes read without
                // defaults, so a missing one throws and leaves the card partly filled.
                if (bodyCustom.event().equals("EXTRA_CUSTOM_SHARE")) {
                    try {
                        GlideUtils.loadImgAsCircle(mContext, item.getStringAttribute("EXTRA_SHARE_HEAD"), helper.getView(R.id.iv_share_head));
                        helper.setText(R.id.tv_share_name, item.getStringAttribute("EXTRA_SHARE_NICKNAME"));
                        helper.setText(R.id.tv_share_number, mContext.getResources().getString(R.string.app_name)+ "号:" + item.getStringAttribute("EXTRA_SHARE_NUMBERID"));
                        //长按事件
                        helper.getView(R.id.cons_share_user).setOnLongClickListener((view) -> {
                            if (messageListener != null) {
                                messageListener.onMsgLongClick(item, helper.getView(R.id.cons_share_user), helper.getAdapterPosition());
                            }
                            return true;
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (bodyCustom.event().equals("EXTRA_CUSTOM_MERGE")) {
                    try {
                        //获取数据
                        String content = item.getStringAttribute("EXTRA_MERGE_CONTENT");
                        ChatMergeMsg chatMergeMsg = new Gson().fromJson(content, ChatMergeMsg.class);
                        List<ChatMergeItem> listMergeItem = chatMergeMsg.getListMergeItem();

                        //最多展示前4条
                        List<ChatMergeItem> showList = listMergeItem;
                        if(listMergeItem.size()>4){
                            showList = listMergeItem.subList(0,4);
                        }

                        //配置adapter
                        MergeItemAdapter mergeItemAdapter = new MergeItemAdapter(showList);
                        //寻找列表
                        RecyclerView recyclerView = helper.getView(R.id.tv_share_number);
                        // The third argument reverses the layout, so the preview items are stacked
                        // from the bottom up.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL,true);

                        recyclerView.setLayoutManager(layoutManager);
                        //加载recycler item数据
                        recyclerView.setAdapter(mergeItemAdapter);
                        //单聊记录：拼接双方名称
                        if(listMergeItem.get(0).getUserInfo().getChatType()== 1){
                            String firName = listMergeItem.get(0).getUserInfo().getName();
                            StringBuilder singleMsg = new StringBuilder();
                            singleMsg.append(firName);
                            if(listMergeItem.size()>1){
                                for(int i = listMergeItem.size()-1;i>=0;i--){
                                    String dependName = listMergeItem.get(i).getUserInfo().getName();
                                    if(!dependName.equals(firName)){
                                        singleMsg.append(" 与 ").append(dependName);
                                        break;
                                    }
                                }
                            }
                            singleMsg.append("的聊天记录");
                            helper.setText(R.id.tv_share_name , singleMsg.toString());
                        }else{
                            helper.setText(R.id.tv_share_name , "群聊消息");
                        }

                        //设置长按
                        helper.getView(R.id.cons_share_user).setOnLongClickListener((view) -> {
                            if (messageListener != null) {
                                messageListener.onMsgLongClick(item, helper.getView(R.id.cons_share_user), helper.getAdapterPosition());
                            }
                            return true;
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if(bodyCustom.event().equals("EXTRA_CUSTOM_RECALL")){
                   // The recall notice wording depends only on direction: one text when the
                   // current user sent it, another for the other side.
                   if(item.direct()== EMMessage.Direct.SEND) {
                       helper.setText(R.id.tv_recall_content, "您撤回了一条消息");
                   }else{
                       helper.setText(R.id.tv_recall_content, "对方撤回了一条消息");
                   }
                } else if (bodyCustom.event().equals("EXTRA_CUSTOM_BLACK")){

                    helper.setText(R.id.tv_black_content,"消息已发出，但被对方拒收了");

                } else if(bodyCustom.event().equals("EXTRA_CUSTOM_DELETE")){

                    // Fixed HTML text with two coloured runs; tapping it outside multi-select
                    // opens the profile of EXTRA_RECEIVE_USER_ID as someone other than the current
                    // user.
                    helper.setText(R.id.tv_delete_content, Html.fromHtml("<font color='#FFFFFF'>对方开启了朋友验证，请先发送验证请求，对方通过后才能聊天，</font><font color='#22D7CFD'>发送好友验证</font>"));
                    helper.getView(R.id.tv_delete_content).setOnClickListener(v -> {
                        if (isSelectMore) {
                            return;
                        }
                        if (messageListener != null) {
                            try {
                                int receive_user_id = item.getIntAttribute("EXTRA_RECEIVE_USER_ID");
                                messageListener.onUserHeadClick(receive_user_id,false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if(bodyCustom.event().equals("EXTRA_CUSTOM_DELETE_ALL")){

                   // delelteType picks the notice: groupAll and groupRecall choose their text by
                   // direction, singleDelete and singleUserDeleteAll hide the label, and any other
                   // value keeps the layout's text.
                   String delelteType = item.getStringAttribute("delelteType", "");
                   if (!TextUtils.isEmpty(delelteType)){
                       if ("groupAll".equals(delelteType)){
                           //清除消息
                           if(item.direct()== EMMessage.Direct.SEND) {
                               helper.setText(R.id.tv_delete_content, "您删除了消息");
                           }else{
                               helper.setText(R.id.tv_delete_content, "群主已清除了消息");
                           }
                       } else if ("groupRecall".equals(delelteType)){
                          if(item.direct()== EMMessage.Direct.SEND) {
                              helper.setText(R.id.tv_delete_content, "您撤回了消息");
                          }else{
                              helper.setText(R.id.tv_delete_content, "群主已撤回了消息");
                          }
                       }else if ("singleDelete".equals(delelteType)){
                           //隐藏单个删除的消息的提示
                           helper.getView(R.id.tv_delete_content).setVisibility(View.GONE);
                       } else if ("singleUserDeleteAll".equals(delelteType)){
                           //隐藏单用户删消息
                           helper.getView(R.id.tv_delete_content).setVisibility(View.GONE);
                       }
                       // Any non-empty delelteType reports the message to onGroupDeleteMsg during
                       // binding, so the callback runs again each time the row is rebound.
                       if (messageListener!=null){
                           messageListener.onGroupDeleteMsg(item,helper.getAdapterPosition());
                       }
                   }
                } else if(bodyCustom.event().equals("assistant")){

                    try{
                        String msg = item.getStringAttribute("assistant");
                        LogUtils.d("msg:"+msg);
                        // The assistant attribute is a JSON array of menu entries; a tap outside
                        // multi-select sends that entry's reply_id to assistantOnClick. The inner
                        // RecyclerView gets a new adapter and layout manager on every bind.
                        List<ChatCustomServiceMenuBean> menuList = new Gson().fromJson(msg,new TypeToken<List<ChatCustomServiceMenuBean>>(){}.getType() );

                        ChatCustomServiceMenuAdapter adapter = new ChatCustomServiceMenuAdapter(menuList);
                        RecyclerView recyclerView = helper.getView(R.id.rv_custom_service_menu);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL,false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            if (isSelectMore) {
                                return;
                            }
                            if (messageListener != null){
                                messageListener.assistantOnClick(menuList.get(position).getReply_id());
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if(bodyCustom.event().equals("notice")){

                    try{
                        String msg = item.getStringAttribute("notice_data");
                        LogUtils.d("data:"+msg);
                        // notice_data JSON fills the four notice fields; a parse error is caught
                        // and leaves whatever text the reused holder already had.
                        ChatCustomNoticeBean noticeBean = new Gson().fromJson(msg,ChatCustomNoticeBean.class);
                        helper.setText(R.id.tv_notice_title,noticeBean.getNotice_title());
                        helper.setText(R.id.tv_notice_date,noticeBean.getNotice_date());
                        helper.setText(R.id.tv_notice_content,noticeBean.getNotice_content());
                        helper.setText(R.id.tv_notice_prompt,noticeBean.getNotice_prompt());

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if(bodyCustom.event().equals("EXTRA_CUSTOM_IMAGE")){

                    try{
                        // Custom images hide the video badge that the shared image layout carries,
                        // then prefer the local copy for sent messages while that file still
                        // exists.
                        helper.getView(R.id.iv_video).setVisibility(View.GONE);
                        String path = item.getStringAttribute("EXTRA_IMAGE_PATH", "");
                        String localPath = item.getStringAttribute("EXTRA_IMAGE_LOCAL_PATH", "");
                        if (item.direct() == EMMessage.Direct.SEND){
                            File file = new File(localPath);
                            if (file.exists()) {
                                loadImageOrGif(helper,localPath);
                            } else {
                                loadImageOrGif(helper,path);
                            }
                        }else{
                            loadImageOrGif(helper,path);
                        }
                        //长按事件
                        helper.getView(R.id.bivPic).setOnLongClickListener((view) -> {
                            if (messageListener != null) {
                                messageListener.onMsgLongClick(item, helper.getView(R.id.bivPic), helper.getAdapterPosition());
                            }
                            return true;
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if(bodyCustom.event().equals("EXTRA_CUSTOM_VIDEO")){

                    // Starts empty so that, if reading an attribute throws, the finally block
                    // still shows the play badge rather than the loading icon.
                    String loadVideo = "";
                    try{

                        String path = item.getStringAttribute("EXTRA_IMAGE_PATH", "");
                        helper.getView(R.id.bivPic).setVisibility(View.VISIBLE);
                        // Hides the GIF view the shared layout may have left visible from an
                        // earlier bind, since this case loads straight into bivPic.
                        helper.getView(R.id.bivPic_gif).setVisibility(View.GONE);
                        GlideUtils.loadChatImage(mContext,path, (ImageView) helper.getView(R.id.bivPic));

                        //长按事件
                        helper.getView(R.id.bivPic).setOnLongClickListener((view) -> {
                            if (messageListener != null) {
                                messageListener.onMsgLongClick(item, helper.getView(R.id.bivPic), helper.getAdapterPosition());
                            }
                            return true;
                        });
                        // A non-empty EXTRA_CUSTOM_LOAD_VIDEO_TIME swaps the play badge for the
                        // loading icon in the finally block.
                        loadVideo = item.getStringAttribute("EXTRA_CUSTOM_LOAD_VIDEO_TIME", "");
                    }catch (Exception e){
                        e.printStackTrace();
                    } finally {
                        if(!TextUtils.isEmpty(loadVideo)){
                            helper.getView(R.id.iv_video).setVisibility(View.GONE);
                            helper.getView(R.id.im_load).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.im_load).setVisibility(View.GONE);
                            helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
                        }
                    }
                }else if (bodyCustom.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")){
                    try{
                        String path = item.getStringAttribute("EXTRA_IMAGE_PATH", "");
                        // Load-video rows only draw the thumbnail and the long press; their
                        // registered layout is the receive-only one.
                        GlideUtils.loadChatImage(mContext,path,(ImageView) helper.getView(R.id.bivPic));
                        //长按事件
                        helper.getView(R.id.bivPic).setOnLongClickListener((view) -> {
                            if (messageListener != null) {
                                messageListener.onMsgLongClick(item, helper.getView(R.id.bivPic), helper.getAdapterPosition());
                            }
                            return true;
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else if(bodyCustom.event().equals("EXTRA_CUSTOM_AV_CALL")){
                   bindAvItemView(item, helper);

               } else if (bodyCustom.event().equals("EXTRA_CUSTOM_FILE")) {
                   bindCustomFileItemView(item, helper);
                }
                break;
            default:
                break;
        }
        // This row-wide long press, set after the switch, replaces any long-click listener set
        // earlier in this bind on rl_item_msg_bg, including the one from bindCustomFileItemView.
        if(helper.getView(R.id.rl_item_msg_bg)!=null){
            helper.getView(R.id.rl_item_msg_bg).setOnLongClickListener((view)->{
                if (messageListener != null){
                    messageListener.onMsgLongClick(item,helper.getView(R.id.rl_item_msg_bg),helper.getAdapterPosition());
                }
                return true;
            });
        }

        // Avatar tap opens the sender's profile from EXTRA_SEND_USER_ID in both directions,
        // flagged as self for sent messages; a missing attribute throws and no callback is made.
        if (helper.getView(R.id.iv_head) != null) {
            helper.getView(R.id.iv_head).setOnClickListener(v -> {
                if (isSelectMore) {
                    return;
                }
                if (messageListener == null) {
                    return;
                }
                try {

                    int sendUserid;
                    boolean isMySelf;
                    if (item.direct() == EMMessage.Direct.SEND) {
                        isMySelf = true;
                        sendUserid = item.getIntAttribute("EXTRA_SEND_USER_ID");
                    } else {
                        isMySelf = false;
                        sendUserid = item.getIntAttribute("EXTRA_SEND_USER_ID");
                    }
                    messageListener.onUserHeadClick(sendUserid, isMySelf);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Long press reports the sender's profile, taken from the LitePal cache or, when
            // absent, fetched, cached and then reported, with the holder's adapter position at the
            // moment the callback runs.
            helper.getView(R.id.iv_head).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (messageListener!=null){
                        String from = item.getFrom();
                        LitePal.where("hxusername=? and myUserId=?", from,UserInfoUtil.getUserId()+"")
                                .findFirstAsync(HxUserInfoBean.class).listen(bean -> {
                            if (bean == null){
                                PublicModel.getUserInfoByHx(mContext,from,new BaseObserver<HxUserInfoBean>(){

                                    @Override
                                    protected void onSuccess(HxUserInfoBean data) {
                                        // 缓存用户信息
                                        data.setHxusername(from);
                                        data.setMyUserId(UserInfoUtil.getUserId());
                                        data.save();
                                        messageListener.onHeadLongClick(data,helper.getAdapterPosition());
                                    }
                                });
                            }else {
                                messageListener.onHeadLongClick(bean,helper.getAdapterPosition());
                            }
                        });
                    }
                    return true;
                }
            });
        }


        if (helper.getView(R.id.bivPic) != null) {
            // Every handler from here on needs the listener: with none set, the first of these
            // views present in the row ends convert, so none of the picture, share card or map
            // views gets a tap handler.
            if (messageListener == null) {
                return;
            }
            try {
                helper.getView(R.id.bivPic).setOnClickListener((view) -> {

                    if (isSelectMore) {
                        return;
                    }
                    if (messageListener != null) {
                        // Plain IMAGE messages go to onImageOnClick; every other row with this
                        // view, such as videos and custom image or video events, goes to
                        // onImageCustomOnClick.
                        if (item.getType() == EMMessage.Type.IMAGE) {
                            messageListener.onImageOnClick(item, helper.getView(R.id.bivPic));
                        } else {
                            messageListener.onImageCustomOnClick(item, helper.getView(R.id.bivPic));
                        }
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The GIF view follows the same split as bivPic and also gets its own long press.
        if (helper.getView(R.id.bivPic_gif) != null) {
            if (messageListener == null) {
                return;
            }
            try {
                helper.getView(R.id.bivPic_gif).setOnClickListener((view) -> {

                    if (isSelectMore) {
                        return;
                    }
                    if (messageListener != null) {
                        if (item.getType() == EMMessage.Type.IMAGE) {
                            messageListener.onImageOnClick(item, helper.getView(R.id.bivPic_gif));
                        } else {
                            messageListener.onImageCustomOnClick(item, helper.getView(R.id.bivPic_gif));
                        }
                    }

                });

                if(helper.getView(R.id.bivPic_gif)!=null){
                    helper.getView(R.id.bivPic_gif).setOnLongClickListener((view)->{
                        if (messageListener != null){
                            messageListener.onMsgLongClick(item,helper.getView(R.id.bivPic_gif),helper.getAdapterPosition());
                        }
                        return true;
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (helper.getView(R.id.cons_share_user) != null) {
            if (messageListener == null) {
                return;
            }
            try {
                helper.getView(R.id.cons_share_user).setOnClickListener((view) -> {
                    if (isSelectMore) {
                        return;
                    }
                    if (messageListener != null) {
                        try {
                            // The share view serves both the contact card and the merged-record
                            // card: merge passes the raw JSON to mergeMsgOnClick, and any other
                            // custom event reads EXTRA_SHARE_USERID for shareUserOnClick.
                            if (item.getType() == EMMessage.Type.CUSTOM) {
                                EMCustomMessageBody bodyCustom = (EMCustomMessageBody) item.getBody();
                                String event = bodyCustom.event( );
                                if(event.equals("EXTRA_CUSTOM_MERGE")){
                                    String s = item.getStringAttribute("EXTRA_MERGE_CONTENT");
                                    messageListener.mergeMsgOnClick(s);
                                }else {
                                    int userId = item.getIntAttribute("EXTRA_SHARE_USERID");
                                    messageListener.shareUserOnClick(item,userId);
                                }
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (helper.getView(R.id.ll_map_view) != null) {
            if (messageListener == null) {
                return;
            }
            try {

                helper.getView(R.id.ll_map_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelectMore) {
                            return;
                        }

                        // Coordinates are read from the location body at tap time and passed
                        // latitude first.
                        EMLocationMessageBody locBody = (EMLocationMessageBody) item.getBody();
                        double latitude = locBody.getLatitude();
                        double lontitude = locBody.getLongitude();
                        messageListener.locationOnClick(item, latitude, lontitude);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-empty payload list is a partial refresh: for custom file rows only the tvStatus
     * progress label is rewritten from the message's progress attributes. A null or empty payload
     * list binds the row through convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        EMMessage emMessage = getData().get(position);
        if (payloads != null && payloads.size()>0) {
            if (emMessage.getType() == EMMessage.Type.CUSTOM) {
                EMCustomMessageBody bodyCustom = (EMCustomMessageBody) emMessage.getBody();
                if (bodyCustom.event().equals("EXTRA_CUSTOM_FILE")) {
                    if (emMessage.direct() == EMMessage.Direct.SEND) {
                        String path = emMessage.getStringAttribute("EXTRA_CUSTOM_FILE_PATH", "");
                        String localPath = emMessage.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", "");
                        // Sent file progress shows while the local path is set and the remote path
                        // is still empty: EXTRA_CUSTOM_FILE_PROGRESS 40 shows "40%", and a FAIL
                        // status replaces it with the failure text.
                        if (!localPath.equals("") && path.equals("")) {
                            String progress = emMessage.getLongAttribute("EXTRA_CUSTOM_FILE_PROGRESS", 0)+"%";
                            if (emMessage.status() == EMMessage.Status.FAIL){
                                progress = "失败";
                            }
                            holder.setText(R.id.tvStatus, progress);

                        }
                    }else{
                        LogUtils.i("Adapter-Sam-Update", "adapter download");
                        // Download progress below 99 shows as a percentage, so 45 gives "45%"; 99
                        // or more clears the label.
                        Long progress = emMessage.getLongAttribute("EXTRA_CUSTOM_FILE_DOWN_PROGRESS", 0);
                        String  string = progress+ "%";
                        if (progress<99){
                            holder.setText(R.id.tvStatus, string);
                        }else {
                            holder.setText(R.id.tvStatus, "");
                        }
                    }
                }
            }
        }else {
            convert(holder,emMessage);
        }
    }

    /**
     * True only while the holder's tag from convert still carries this message's ID; the async
     * callbacks use it to avoid painting a reused row.
     */
    private boolean isBoundTo(BaseViewHolder helper, EMMessage item) {
        return item.getMsgId().equals(helper.itemView.getTag(R.id.iv_head));
    }

    /**
     * Both picture views and the path go to GlideUtils.loadImageOrGif, which decides which view
     * shows the image.
     */
    private void loadImageOrGif(BaseViewHolder helper,String imagePath){

        ImageView bivPic_gif = (ImageView) helper.getView(R.id.bivPic_gif);
        ImageView bivPic = (ImageView) helper.getView(R.id.bivPic);

        GlideUtils.loadImageOrGif(mContext,bivPic,bivPic_gif,imagePath,null);
    }

    /**
     * Plays only when the voice body's local path names an existing regular file; otherwise it
     * logs and leaves the icon unchanged.
     */
    private void play(EMMessage message, ImageView ivVoice) {

        EMVoiceMessageBody mVoiceMessage = (EMVoiceMessageBody) message.getBody();
        String localPath = mVoiceMessage.getLocalUrl();
        File file = new File(localPath);
        if (file.exists() && file.isFile()) {
            playVoice(message, ivVoice);
            startVoicePlayAnimation(message, ivVoice);
        } else {
            // file not exists
            EMLog.e(TAG, "file not exist");
        }
    }


    /**
     * When playback finishes, the completion callback restores this row's still icon.
     */
    private void playVoice(final EMMessage msg, ImageView ivVoice) {
        voicePlayer.play(msg, new EaseChatRowVoicePlayer.OnVoicePlayCompleteListener() {
            @Override
            public void onPlayCompleted(MediaPlayer player) {
                stopVoicePlayAnimation(msg, ivVoice);
            }
        });
    }


    /**
     * Swaps in the direction's animated drawable and starts it; the cast expects those drawables
     * to be AnimationDrawable. The started animation is kept in voiceAnimation for the matching
     * stop.
     */
    public void startVoicePlayAnimation(EMMessage message, ImageView ivVoice) {
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            ivVoice.setImageResource(R.drawable.voice_from_icon);
        } else {
            ivVoice.setImageResource(R.drawable.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
        voiceAnimation.start();

    }

    /**
     * Stops the last started animation, which may belong to another row, then sets this row's icon
     * to the still frame for its direction.
     */
    public void stopVoicePlayAnimation(EMMessage message, ImageView ivVoice) {


        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            ivVoice.setImageResource(R.mipmap.ic_icon_chat_receive_voice_3);
        } else {
            ivVoice.setImageResource(R.mipmap.ic_icon_chat_send_voice_3);
        }

    }

    /**
     * 绑定音视频通话item view
     */
    private void bindAvItemView(EMMessage message, BaseViewHolder holder) {
        // The end reason comes from VALUE_AV_CALL_ACTION (default -1) and the call type from
        // VALUE_AV_CALL_TYPE (default 0); type code 1 picks the video icon and any other the voice
        // icon. Received rows put the icon on the left, sent rows on the right.
        try {
            TextView tvContent = holder.getView(R.id.tv_content);
            EaseCallEndReason reason = EaseCallEndReason.getfrom(message.getIntAttribute("VALUE_AV_CALL_ACTION", -1));
            EaseCallType callType = EaseCallType.getfrom(message.getIntAttribute("VALUE_AV_CALL_TYPE", 0));
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(MyApplication.getContext(),
                        callType.code == 1 ? R.mipmap.ic_av_rv_video : R.mipmap.ic_av_rv_voice), null, null, null);
            } else {
                tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(MyApplication.getContext(),
                        callType.code == 1 ? R.mipmap.ic_av_send_video : R.mipmap.ic_av_send_voice), null);
            }
            // The default text is the stored VALUE_AV_CALL_MSG; cancel reasons override it only on
            // sent rows, and a refusal overrides it in both directions with different wording.
            tvContent.setText(message.getStringAttribute("VALUE_AV_CALL_MSG", ""));
            switch (reason) {
                case EaseCallEndReasonCancel:
                case EaseCallEndReasonRemoteCancel:
                    if (message.direct() != EMMessage.Direct.RECEIVE) {
                        tvContent.setText("取消通话");
                    }
                    break;
                case EaseCallEndReasonRefuse:
                    if (message.direct() != EMMessage.Direct.RECEIVE) {
                        tvContent.setText("对方已拒绝");
                    } else {
                        tvContent.setText("已拒绝");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handlers read the field at event time, so setting it late still takes effect, but rows bound
     * while it was null lack the later click targets until rebound.
     */
    public void setOnChatMessageListener(OnChatMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Rebinds all rows so received avatars in a one-to-one chat pick up the new profile.
     */
    public void setHxUserInfoBean(HxUserInfoBean hxUserInfoBean) {
        this.hxUserInfoBean = hxUserInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Full refresh so every row updates its check box visibility and the tap guards read the new
     * mode.
     */
    public void setIsSelectMore(boolean isSelectMore) {
        this.isSelectMore = isSelectMore;
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps this list reference and matches its entries against adapter positions; the
     * full refresh redraws every check box.
     */
    public void setCheckBoxList(List<Integer> checkBoxList) {
        this.checkBoxList = checkBoxList;
        notifyDataSetChanged();
    }

    private String getExtMsg(EMMessage message) {
        try {
            boolean to_all = message.getBooleanAttribute("to_all");
            String msg_text = message.getStringAttribute("msg_text");
            Log.i("message", "to_all:  YES");
            if (to_all) {
                return msg_text == null ? "" : msg_text;
            } else {
                JSONArray to_member_id = message.getJSONArrayAttribute("to_memeber");
                String userXHId = UserInfoUtil.getUserXHId();
                for (int i = 0; i < to_member_id.length(); i++) {
                    if (to_member_id.getString(i).equals(userXHId)) {
                        return msg_text;
                    }
                }
            }
        } catch (Exception ignored) {
            return null;

        }
        return "";
    }

    public void updateMembers(Map<String, MembersBean> map){
    }

    private void chatReference() {
    }


    /**
     * Marks a stalled file send as failed: sets the status, writes it to the SDK conversation when
     * one exists, and posts the row refresh to the item view so it runs after the current bind.
     */
    private void setFileMsgEnd(EMMessage message, BaseViewHolder helper) {
        message.setStatus(EMMessage.Status.FAIL);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
        if (conversation!=null) {
            conversation.updateMessage(message);
        }
        helper.itemView.post(() -> {
            int position = helper.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Adapter positions include header views, so the header count is subtracted to get
                // the data index; NO_POSITION means the row has left the list in the meantime.
                setData(position - getHeaderLayoutCount(), message);
            }
        });
    }

    /**
     * 绑定文件item view
     *
     * @param helper
     */
    private void bindCustomFileItemView(EMMessage item, BaseViewHolder helper) {
        // File name and formatted size come from attributes, and tvStatus is cleared here so the
        // payload refresh in onBindViewHolder can fill it.
        try {
            String path = item.getStringAttribute("EXTRA_CUSTOM_FILE_PATH", "");

            long size = item.getLongAttribute("EXTRA_CUSTOM_FILE_SIZE", 0);
            String fileName = item.getStringAttribute("EXTRA_CUSTOM_FILE_NAME", "");
            if (item.direct() == EMMessage.Direct.SEND) {
                String localPath = item.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", "");
                long time = item.getLongAttribute("EXTRA_CUSTOM_FILE_TIME", 0);
                long endTime = item.getLongAttribute("EXTRA_CUSTOM_FILE_END_TIME", 0);
                // 发送超过一分钟仍未完成则标记为失败
                if (item.status() == EMMessage.Status.CREATE || item.status() == EMMessage.Status.INPROGRESS) {
                    if (endTime == 0) {
                        if (new Date().getTime() - time > 60 * 1000) {
                            setFileMsgEnd(item, helper);
                        }
                    }
                    if (endTime != 0) {
                        if (endTime - time > 60 * 1000) {
                            setFileMsgEnd(item, helper);
                        }
                    }
                }
            } else {
                if (item.direct() == EMMessage.Direct.RECEIVE) {

                }
            }
            helper.setText(R.id.tvFileName, fileName);
            helper.setText(R.id.tvFileSize, TextFormater.getDataSize(size));
            helper.setText(R.id.tvStatus,"");
            // The file-type icon comes from the local path while a sent file has no remote path
            // yet, otherwise from the remote path.
            if (item.direct() == EMMessage.Direct.SEND&&path.equals("")) {
                helper.setImageResource(
                        R.id.bivPic,
                        MediaFileUtil.getFileType2Res(item.getStringAttribute("EXTRA_CUSTOM_FILE_LOCAL_PATH", "")));
            } else {
                helper.setImageResource(R.id.bivPic,
                        MediaFileUtil.getFileType2Res(path));
            }
        } catch (Exception e) {

            e.getLocalizedMessage();
        }
        //文件点击事件
        helper.getView(R.id.rl_item_msg_bg).setOnClickListener((view) -> {
            if (messageListener!=null){
                messageListener.fileMsgOnClick(item, helper.getView(R.id.rl_item_msg_bg));
            }
        });

        helper.getView(R.id.rl_item_msg_bg).setOnLongClickListener((view)->{
            if (messageListener != null){
                TextHttpUtil.getInstance(mContext).setLongClick(true);
                messageListener.onMsgLongClick(item,helper.getView(R.id.rl_item_msg_bg),helper.getAdapterPosition());
            }
            return true;
        });
    }

}
