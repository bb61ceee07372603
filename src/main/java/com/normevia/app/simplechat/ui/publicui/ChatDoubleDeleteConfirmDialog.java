/*
 * Adds a delete-for-the-other-side checkbox to the shared confirm dialog. Clicking the checkbox
 * flips the public doubleDel flag, and callers read the flag after the user confirms. When
 * isSingle is false, the checkbox and the content text are hidden, so doubleDel stays false.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.normevia.app.simplechat.R;

public class ChatDoubleDeleteConfirmDialog extends PublicConfirmDialog {

    @BindView(R.id.cb_other)
    CheckBox cb_other;

    /**
     * Holds the checkbox state; the click handler keeps the checkbox synced to this value.
     */
    public boolean doubleDel = false;
    private final boolean isSingle;

    public ChatDoubleDeleteConfirmDialog(boolean isSingle, Context context, String title, String content, String confirmContent, OnPublicConfirmClickListener confirmOnClickListener) {
        super(context, title, content, confirmContent, confirmOnClickListener);
        this.isSingle=isSingle;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_chat_delete_confirm;
    }

    @Override
    public void initView() {
        // Runs first so the base dialog's views, including tvContent, are set up before they are
        // hidden below.
        super.initView();
        cb_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleDel = !doubleDel;
                cb_other.setChecked(doubleDel);

            }
        });

        if (!isSingle){
            cb_other.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }

    }
}
