/*
 * Shows call-minute packages as rows with video minutes, voice minutes and the Android price, and
 * highlights the row whose adapter position equals pos. setPos stores the choice and redraws every
 * row, so the highlight moves from the old row to the new one.
 */
package com.normevia.app.simplechat.ui.publicui.av;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.AvPayListBean;

import java.util.List;

public class PayAvListAdapter extends BaseQuickAdapter<AvPayListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts highlighted; writing the field directly does not
     * redraw.
     */
    public int pos;

    public PayAvListAdapter(List<AvPayListBean> data) {
        super(R.layout.rv_item_pay_av_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvPayListBean item) {
        helper.setText(R.id.tv_video, item.getVideo_num() + "分钟视频");
        helper.setText(R.id.tv_voice, item.getAudio_num() + "分钟语音");
        // Appending "" turns the price into text whatever its numeric type.
        helper.setText(R.id.tv_price, item.getAndroid_price() + "");
        if (pos == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.draw_pay_av_list_select_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.draw_pay_av_list_normal_bg);
        }
    }


    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
