/*
 * Binds a list of strings to rows, one string per row, setting each row's text directly.
 */
package com.normevia.app.simplechat.ui.publicui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 弹窗菜单列表：每项一行文字（条目布局的根 View 为 TextView）
 */
public class PublicDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublicDialogAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * The cast throws ClassCastException if the item layout's root is not a TextView.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.itemView).setText(item);
    }
}
