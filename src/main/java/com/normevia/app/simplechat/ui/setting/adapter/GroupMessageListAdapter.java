/*
 * Lists sent group messages, choosing a layout from chat_type: 1 uses text, 2 uses voice, 3 and 4
 * use image, and anything else falls back to the text layout. Every row shows the time, the
 * recipient count and the member ids, then fills in the content for its type. Voice rows create a
 * player on each bind and keep it in the row view's tag, so the next bind of that row can release
 * it. A resend child click is registered on every row.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.mediaplayer.ManagedMediaPlayer;
import com.normevia.app.simplechat.util.oss.OssUtils;

import java.io.IOException;
import java.util.List;

public class GroupMessageListAdapter extends BaseQuickAdapter<GroupMessageListBean, BaseViewHolder> {

    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_VOICE = 2;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_VIDEO = 4;

    /**
     * DEFAULT and TEXT name the same layout, so rows of unknown type render like text rows.
     */
    private static final int DEFAULT = R.layout.rv_item_group_message_list_text;
    private static final int TEXT = R.layout.rv_item_group_message_list_text;
    private static final int IMAGE = R.layout.rv_item_group_message_list_image;
    private static final int VOICE = R.layout.rv_item_group_message_list_voice;

    public GroupMessageListAdapter(@Nullable List<GroupMessageListBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<GroupMessageListBean>() {
            @Override
            protected int getItemType(GroupMessageListBean groupMessageListBean) {
                if (groupMessageListBean.getChat_type() == 1) {
                    return TYPE_TEXT;
                } else if (groupMessageListBean.getChat_type() == 2) {
                    return TYPE_VOICE;
                } else if (groupMessageListBean.getChat_type() == 3 || groupMessageListBean.getChat_type() == 4) {
                    return TYPE_IMAGE;
                } else {
                    return TYPE_DEFAULT;
                }
            }
        });

        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, TEXT)
                .registerItemType(TYPE_VOICE, VOICE)
                .registerItemType(TYPE_IMAGE, IMAGE)
                .registerItemType(TYPE_DEFAULT, DEFAULT);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMessageListBean item) {
        helper.setText(R.id.tv_date, item.getCreatetime());
        helper.setText(R.id.tv_num, item.getMember_count() + "位收信人");
        helper.setText(R.id.tv_nick_name_group, item.getChat_member_ids());
        if (item.getChat_type() == 1) {
            helper.setText(R.id.tv_content, item.getChat_content());
        } else if (item.getChat_type() == 3) {
            GlideUtils.loadImgAsCenter(mContext, item.getChat_content(), (ImageView) helper.getView(R.id.iv_img));
        } else if (item.getChat_type() == 4) {
            // For type 4, the content is passed through OssUtils to get the image URL shown in
            // place of the video.
            String url = OssUtils.INSTANCE.getOssVide2Image(item.getChat_content());
            GlideUtils.loadImgAsCenter(mContext, url, (ImageView) helper.getView(R.id.iv_img));
        } else if (item.getChat_type() == 2) {
            helper.setText(R.id.tv_content, item.getAudio_time() + "");
            // A recycled row can still hold the player made for the message it showed before;
            // releasing it first leaves one live player per row view.
            Object previous = helper.itemView.getTag(R.id.tv_content);
            if (previous instanceof ManagedMediaPlayer) {
                ((ManagedMediaPlayer) previous).release();
            }
            ManagedMediaPlayer audio = new ManagedMediaPlayer();
            // The content view's id serves only as the tag key under which this row keeps its
            // player.
            helper.itemView.setTag(R.id.tv_content, audio);
            try {
                audio.setDataSource(item.getChat_content());
                // Preparation runs in the background; if setDataSource throws, the error is only
                // printed.
                audio.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The tap handler captures this bind's player: if it is playing, the tap pauses it,
            // and in any other state the tap starts it.
            helper.setOnClickListener(R.id.tv_content, view -> {
                if (audio.getState() == ManagedMediaPlayer.Status.STARTED) {
                    audio.pause();
                } else {
                    audio.start();
                }
            });
        } else {
            helper.setText(R.id.tv_content, item.getChat_content());
        }

        helper.addOnClickListener(R.id.tv_resend);
    }
}
