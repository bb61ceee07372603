/*
 * Lists chat images grouped by date, each group row holding its own four-column grid backed by
 * ChatSearchImgSubAdapter. The tag set through setTag is passed to every grid and decides whether
 * check boxes show and whether taps select. setTag redraws all groups so the new grids pick up the
 * new value. When tag is 1, a tap reports the group and image positions to the listener, then
 * toggles that image's selected flag and redraws the grid.
 */
package com.normevia.app.simplechat.ui.setting.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.setting.bean.ChatSearchImgBean;

import java.util.List;

public class ChatSearchImgAdapter extends BaseQuickAdapter<ChatSearchImgBean, BaseViewHolder> {

    private int tag;

    private OnSearchImgListener listener;

    public ChatSearchImgAdapter(@org.jetbrains.annotations.Nullable List<ChatSearchImgBean> data) {
        super(R.layout.rv_item_chat_search_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatSearchImgBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        // A new grid adapter is built on every bind, so it copies the current tag, and selection
        // is kept in the beans rather than in any adapter.
        ChatSearchImgSubAdapter subAdapter = new ChatSearchImgSubAdapter(item.getMsgData(), tag);
        RecyclerView rvImg = helper.getView(R.id.rv_img);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvImg.setAdapter(subAdapter);

        subAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tag == 1) {
                // The listener is told before the flag flips, so it sees the image's selection
                // state as it was before the tap.
                if (listener != null) listener.imgOnClick(helper.getAdapterPosition(), position);
                item.getMsgData().get(position).setSelect(!item.getMsgData().get(position).isSelect());
                subAdapter.notifyDataSetChanged();
            }
        });
    }

    public interface OnSearchImgListener {
        void imgOnClick(int parentPos, int pos);
    }

    public void setTag(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    public void setOnSearchImgListener(OnSearchImgListener listener) {
        this.listener = listener;
    }
}
