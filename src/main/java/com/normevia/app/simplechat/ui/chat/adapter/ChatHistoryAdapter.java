/*
 * Binds chat history records to RecyclerView rows, choosing a sent or received layout for each
 * record and filling in text, image or voice content. The multi-type delegate set up in the
 * constructor picks a layout from the record's type and from whether its member id equals the
 * signed-in user's id. convert then hides status indicators, decides whether to show a timestamp
 * by looking at the previous record, loads the avatar and fills the content. Every voice row uses
 * the one player fetched at construction and the one animation field, so starting a clip on one
 * row and stopping it on another act on the same state. Image taps go to an optional listener,
 * which must be set before rows bind to reach them.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.hyphenate.util.DateUtils;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.util.EaseChatRowVoicePlayer;
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean;
import com.normevia.app.simplechat.util.TextHttpUtil;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import io.github.armcha.autolink.AutoLinkTextView;

import java.util.Date;
import java.util.List;

public class ChatHistoryAdapter extends BaseQuickAdapter<ChatHistoryBean, BaseViewHolder> {
    /**
     * Each TYPE_ constant is a view-type id paired with the layout constant below it; the pairs
     * are joined by registerItemType in the constructor, so a new type needs both a constant and a
     * registration.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int DEFAULT = R.layout.rv_item_chat_message_default;

    private static final int TYPE_SEND_TEXT = 1;
    private static final int SEND_TEXT = R.layout.rv_item_chat_message_txt_send;

    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int RECEIVE_TEXT = R.layout.rv_item_chat_message_txt_receive;

    private static final int TYPE_SEND_IMAGE = 3;
    private static final int SEND_IMAGE = R.layout.rv_item_chat_message_img_send;

    private static final int TYPE_RECEIVE_IMAGE = 4;
    private static final int RECEIVE_IMAGE = R.layout.rv_item_chat_message_img_recieive;

    private static final int TYPE_SEND_VOICE = 5;
    private static final int SEND_VOICE = R.layout.rv_item_chat_message_voice_send;

    private static final int TYPE_RECEIVE_VOICE = 6;
    private static final int RECEIVE_VOICE = R.layout.rv_item_chat_message_voice_receive;

    private static final int TYPE_SEND_LOCATION = 7;
    private static final int SEND_LOCATION = R.layout.rv_item_chat_message_location_send;

    private static final int TYPE_RECEIVE_LOCATION = 8;
    private static final int RECEIVE_LOCATION = R.layout.rv_item_chat_message_location_receive;

    private static final int TYPE_SEND_CUSTOM_SHARE = 9;
    private static final int SEND_CUSTOM_SHARE = R.layout.rv_item_chat_message_share_user_send;

    private static final int TYPE_RECEIVE_CUSTOM_SHARE = 10;
    private static final int RECEIVE_CUSTOM_SHARE = R.layout.rv_item_chat_message_share_user_receive;

    private static final int TYPE_RECALL = 11;
    private static final int RECALL = R.layout.rv_item_chat_message_recall;

    private static final int TYPE_BLACK = 12;
    private static final int BLACK = R.layout.rv_item_chat_message_black;

    private static final int TYPE_DELETE = 13;
    private static final int DELETE = R.layout.rv_item_chat_message_delete;

    private static final int TYPE_CUSTOM_ASSISTANT = 14;
    private static final int CUSTOM_ASSISTANT = R.layout.rv_item_chat_message_custom_assistant_receive;

    private static final int TYPE_CUSTOM_NOTICE = 15;
    private static final int CUSTOM_NOTICE = R.layout.rv_item_chat_message_custom_notice;

    /**
     * The custom image types reuse the plain image layouts, so they bind to the same view ids,
     * including bivPic.
     */
    private static final int TYPE_CUSTOM_IMAGE_SEND = 16;
    private static final int CUSTOM_IMAGE_SEND = R.layout.rv_item_chat_message_img_send;

    private static final int TYPE_CUSTOM_IMAGE_RECEIVE = 17;
    private static final int CUSTOM_IMAGE_RECEIVE = R.layout.rv_item_chat_message_img_recieive;

    /**
     * Player used by every voice row of this adapter; it reports whether a clip is playing and
     * which id is playing.
     */
    private EaseChatRowVoicePlayer voicePlayer;
    /**
     * Last animation started by startVoicePlayAnimation; only one is tracked, so a stop always
     * targets the most recent one, whichever row it belongs to.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Receives image taps; while it is null, image views get no click listener when bound.
     */
    private OnImageOnClickListener messageListener;

    public ChatHistoryAdapter(List<ChatHistoryBean> data) {
        super(data);

        // Type 1 is text, 2 image, 3 location and 4 voice, each split into send or receive by
        // comparing the member id with the signed-in user's id; any other type value, for example
        // 0 or 5, falls through to TYPE_DEFAULT and the default layout.
        setMultiTypeDelegate(new MultiTypeDelegate<ChatHistoryBean>() {
            @Override
            protected int getItemType(ChatHistoryBean chatHistoryBean) {
                if (chatHistoryBean.getType() == 1) {
                    //判断是否自己发送的
                    if (chatHistoryBean.getMember_id() == UserInfoUtil.getUserId()) {
                        return TYPE_SEND_TEXT;
                    } else {
                        return TYPE_RECEIVE_TEXT;
                    }
                } else if (chatHistoryBean.getType() == 2) {
                    if(chatHistoryBean.getMember_id() == UserInfoUtil.getUserId()) {
                        return TYPE_SEND_IMAGE;
                    } else {
                        return TYPE_RECEIVE_IMAGE;
                    }
                } else if(chatHistoryBean.getType() == 3){
                    if(chatHistoryBean.getMember_id() == UserInfoUtil.getUserId()) {
                        return TYPE_SEND_LOCATION;
                    } else {
                        return TYPE_RECEIVE_LOCATION;
                    }
                } else if(chatHistoryBean.getType() == 4){
                    //判断是否自己发送的
                    if (chatHistoryBean.getMember_id() == UserInfoUtil.getUserId()) {
                        return TYPE_SEND_VOICE;
                    } else {
                        return TYPE_RECEIVE_VOICE;
                    }
                }
                return TYPE_DEFAULT;
            }
        });

        // Registers the layout for each view type; any type getItemType returns needs an entry
        // here to have a layout to inflate.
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
                .registerItemType(TYPE_RECALL, RECALL)
                .registerItemType(TYPE_DELETE, DELETE)
                .registerItemType(TYPE_CUSTOM_ASSISTANT, CUSTOM_ASSISTANT)
                .registerItemType(TYPE_CUSTOM_NOTICE, CUSTOM_NOTICE)
                .registerItemType(TYPE_CUSTOM_IMAGE_SEND, CUSTOM_IMAGE_SEND)
                .registerItemType(TYPE_CUSTOM_IMAGE_RECEIVE, CUSTOM_IMAGE_RECEIVE)
                .registerItemType(TYPE_BLACK, BLACK);

        // Fetched once per adapter with the application context and reused by every voice row's
        // click handler.
        voicePlayer = EaseChatRowVoicePlayer.getInstance(MyApplication.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatHistoryBean item) {
        // Layouts differ in which views they contain, and getView returns null for an id missing
        // from the inflated layout, so each indicator is hidden only where it exists; history rows
        // always show loading, check-box, read and send-failure indicators hidden.
        if (helper.getView(R.id.loading_view) != null) {
            helper.setVisible(R.id.loading_view, false);
        }

        if (helper.getView(R.id.iv_check_box) != null) {
            ((ImageView)helper.getView(R.id.iv_check_box)).setVisibility(View.GONE);
        }

        if (helper.getView(R.id.iv_read) != null) {
            helper.setVisible(R.id.iv_read, false);
        }


        if (helper.getView(R.id.iv_send_fail) != null) {
            helper.setVisible(R.id.iv_send_fail, false);
        }

        TextView timestamp = helper.getView(R.id.tv_date);

        if (timestamp != null) {
            // The first row always shows its time; createtime is in seconds and is multiplied by
            // 1000L to get milliseconds, the long literal keeping the product from overflowing an
            // int, since a seconds count in the billions times 1000 is beyond the int range.
            if (helper.getAdapterPosition() == 0) {
                timestamp.setVisibility(View.VISIBLE);
                timestamp.setText(DateUtils.getTimestampString(new Date(item.getCreatetime() * 1000L)));
            } else {
                //与前一条消息时间相近时隐藏当前时间
                ChatHistoryBean prevMessage = mData.get((helper.getAdapterPosition() - 1));
                // Later rows hide the time when DateUtils judges it close to the previous
                // record's; mData.get reads the neighbour directly, so the result depends on list
                // order. Because views are recycled, the other branch must set both the text and
                // VISIBLE.
                if (prevMessage != null && DateUtils.isCloseEnough(item.getCreatetime() * 1000L, prevMessage.getCreatetime() * 1000L)) {
                    timestamp.setVisibility(View.GONE);
                } else {
                    timestamp.setText(DateUtils.getTimestampString(new Date(item.getCreatetime() * 1000L)));
                    timestamp.setVisibility(View.VISIBLE);
                }
            }
        }

        // Own records use the signed-in user's stored avatar, others use the avatar on the
        // record's bymember; a null bymember throws inside the try and is only printed, leaving
        // whatever image the view already had.
        if (item.getMember_id() == UserInfoUtil.getUserId()) {
            if (helper.getView(R.id.iv_head) != null) {
                try {
                    GlideUtils.loadImg(mContext, UserInfoUtil.getUserHead(), (ImageView) helper.getView(R.id.iv_head));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (helper.getView(R.id.iv_head) != null) {
                try {
                    GlideUtils.loadImg(mContext, item.getBymember().getAvatar(), (ImageView) helper.getView(R.id.iv_head));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Text passes through identifyUrl before reaching the view; the cast requires tv_content
        // in every type-1 layout to be an AutoLinkTextView.
        if (item.getType() == 1) {
            ((AutoLinkTextView)helper.getView(R.id.tv_content)).setText(TextHttpUtil.getInstance(mContext).identifyUrl(item.getMaincontent()));
        } else if (item.getType() == 2) {
            GlideUtils.loadChatImage(mContext, item.getUrlimage(), (ImageView) helper.getView(R.id.bivPic));
        } else if (item.getType() == 4) {
            // The length is shown with a trailing double quote as a seconds mark, so a length of 5
            // reads 5".
            helper.setText(R.id.tv_time, item.getVideo_length() + "\"");

            // A new listener replaces the one left from the view's previous record on each bind,
            // so the closure always refers to the current item and holder.
            helper.getView(R.id.rl_voice_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If any clip is playing, the tap only stops it and resets this row's icon;
                    // whether or not the playing id matches this record, nothing more happens, so
                    // starting this row's clip takes another tap.
                    if (voicePlayer.isPlaying()) {
                        voicePlayer.stop();
                        stopVoicePlayAnimation(item,
                                (ImageView)helper.getView(R.id.iv_voice));
                        String playingId = voicePlayer.getCurrentPlayingId();
                        if (String.valueOf(item.getId()).equals(playingId)) {
                            //正在播放的就是自己，就直接返回
                            return;
                        }
                    } else if (item.getMember_id() == UserInfoUtil.getUserId()) {
                        // Own and others' clips start the same way; only the icon chosen inside
                        // startVoicePlayAnimation differs.
                        playVoice(item, (ImageView)helper.getView(R.id.iv_voice));
                        startVoicePlayAnimation(item, (ImageView)helper.getView(R.id.iv_voice));
                    } else {
                        play(item,
                                (ImageView)helper.getView(R.id.iv_voice));
                    }
                }
            });
        }

        // For layouts with bivPic, a null listener ends convert here, as this is its last step;
        // such rows keep whatever click listener the view already had until they are bound again.
        if (helper.getView(R.id.bivPic) != null) {
            if (messageListener == null) {
                return;
            }

            try {
                // The position is read at tap time rather than at bind time, so it follows later
                // inserts or removals; the listener is checked again because it can be replaced
                // after binding.
                helper.getView(R.id.bivPic).setOnClickListener(view -> {
                    if (messageListener != null) {
                        messageListener.imageOnClick(helper.getAdapterPosition(), item.getUrlimage());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows already bound are not updated; the listener reaches only rows bound after this call.
     */
    public void setOnImageOnClickListener(OnImageOnClickListener listener) {
        this.messageListener = listener;
    }

    /**
     * Starts playback, then the animation; the animation is stopped again by the completion
     * callback set in playVoice.
     */
    private void play(ChatHistoryBean message, ImageView ivVoice) {
        playVoice(message, ivVoice);
        startVoicePlayAnimation(message, ivVoice);
    }

    /**
     * When the player invokes the callback, this row's icon is reset through
     * stopVoicePlayAnimation.
     */
    private void playVoice(ChatHistoryBean msg, ImageView ivVoice) {
        voicePlayer.play(msg, player -> {
            stopVoicePlayAnimation(msg, ivVoice);
        });
    }

    /**
     * Sets the row's icon to an animated drawable chosen by sender side and starts it; the
     * drawable resources must be AnimationDrawable or the cast throws ClassCastException. The
     * started animation replaces voiceAnimation.
     */
    public void startVoicePlayAnimation(ChatHistoryBean message, ImageView ivVoice) {
        if (message.getMember_id() != UserInfoUtil.getUserId()) {
            ivVoice.setImageResource(R.drawable.voice_from_icon);
        } else {
            ivVoice.setImageResource(R.drawable.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
        voiceAnimation.start();
    }

    /**
     * Stops the tracked animation, which may belong to another row, then puts a still frame
     * matching the sender side on the given icon.
     */
    public void stopVoicePlayAnimation(ChatHistoryBean message, ImageView ivVoice) {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (message.getMember_id() != UserInfoUtil.getUserId()) {
            ivVoice.setImageResource(R.mipmap.ic_icon_chat_receive_voice_3);
        } else {
            ivVoice.setImageResource(R.mipmap.ic_icon_chat_send_voice_3);
        }
    }

    /**
     * Receives the adapter position of the tapped image row and that row's image url.
     */
    public interface OnImageOnClickListener {
        void imageOnClick(int position, String url);
    }
}
