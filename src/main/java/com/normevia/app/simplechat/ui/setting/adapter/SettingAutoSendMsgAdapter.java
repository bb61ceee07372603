/*
 * Lists auto-send messages in a text or image layout chosen by host_type. A mode flag set through
 * setIsLeft switches every row between two states and redraws them all. In the first state the row
 * can be swiped and shows an edit button; in the second it cannot be swiped and shows a move
 * handle. Each row's check icon follows is_sel. Check box, delete and edit taps all go to the
 * adapter's child-click listener.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.AutoSendMessageBean;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

/**
 * 列表adapter
 */
public class SettingAutoSendMsgAdapter extends BaseQuickAdapter<AutoSendMessageBean, BaseViewHolder> {

    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;

    private static final int TEXT = R.layout.rv_item_auto_send_msg_text;
    private static final int IMAGE = R.layout.rv_item_auto_send_msg_image;

    private boolean isLeft = true;

    public SettingAutoSendMsgAdapter(@Nullable List<AutoSendMessageBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<AutoSendMessageBean>() {

            @Override
            protected int getItemType(AutoSendMessageBean messageSettingBean) {
                // Only host_type 2 picks the image layout; 0 or any other value falls back to
                // text.
                return messageSettingBean.getHost_type() == 2 ? TYPE_IMAGE : TYPE_TEXT;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, TEXT)
                .registerItemType(TYPE_IMAGE, IMAGE);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoSendMessageBean item) {
        SwipeMenuLayout swipe = helper.getView(R.id.swipe_msg);

        // Both branches set the swipe flag and both views, so a recycled row never keeps the other
        // mode's settings.
        if (isLeft) {
            swipe.setSwipeEnable(true);
            // 显示右侧编辑
            helper.setVisible(R.id.iv_move, false);
            helper.setVisible(R.id.tv_edit, true);
        } else {
            swipe.setSwipeEnable(false);
            helper.setVisible(R.id.iv_move, true);
            helper.setVisible(R.id.tv_edit, false);
        }

        if (item.getIs_sel() == 1) {
            helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_select);
        } else {
            helper.setImageResource(R.id.iv_check_box, R.mipmap.ic_icon_check_normal);
        }

        helper.setText(R.id.tv_content, item.getMaincontent());
        // Only image rows load a picture; text rows set just the content text above.
        if (item.getHost_type() == 2) {
            GlideUtils.loadImgAsCenter(mContext, item.getHostimage(), (ImageView) helper.getView(R.id.iv_img));
        }

        // All three taps arrive through the same child-click listener, and the owner tells them
        // apart by view id.
        helper.addOnClickListener(R.id.iv_check_box, R.id.tv_delete, R.id.tv_edit);
    }

    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
        notifyDataSetChanged();
    }
}
