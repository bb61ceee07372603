/*
 * Shows price options as rows with month count, total price and per-month price, and highlights
 * the row whose adapter position equals pos. setPos stores the choice and redraws every row, so
 * the old row loses the highlight while the new one gains it.
 */
package com.normevia.app.simplechat.ui.publicui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.publicui.bean.PayListBean;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<PayListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until setPos is called; writing the field
     * directly does not redraw.
     */
    public int pos;

    public PayListAdapter(List<PayListBean> data) {
        super(R.layout.rv_item_pay_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean item) {
        helper.setText(R.id.tv_date, item.getMonth() + "个月");
        // Appending "" turns the price into text whatever its numeric type.
        helper.setText(R.id.tv_price, item.getPrice() + "");
        helper.setText(R.id.tv_tips, "￥" + item.getAverage_price() + "/月");
        if (pos == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.draw_pay_list_select_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.draw_pay_list_normal_bg);
        }
    }


    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
