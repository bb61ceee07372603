/*
 * Builds a bottom-anchored menu for a long-pressed chat message and routes the tapped entry to the
 * matching OnMsgLongClickMenuClickListener method. initView builds the list of labels from the
 * message's direction and type, then creates the adapter. initData attaches the click handler to
 * that adapter, so initView must run first or dialogAdapter is still null. The same list instance
 * feeds the adapter and the lookup in the click handler, so a row position maps straight to its
 * label.
 */
package com.normevia.app.simplechat.ui.chat.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.publicui.adapter.PublicDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * app 消息长按 提示框
 */
public class ChatMsgLongClickDialog extends BaseDialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cons_menu)
    ConstraintLayout consMenu;
    /**
     * 点击回调
     */
    private OnMsgLongClickMenuClickListener listener;
    /**
     * Decides which entries appear, and is handed back unchanged to whichever callback is chosen.
     */
    private EMMessage message;
    private PublicDialogAdapter dialogAdapter;
    /**
     * Holds the menu labels. They double as the keys matched by the switch in initData, so a
     * label's text must match its case there exactly.
     */
    private List<String> list;

    public ChatMsgLongClickDialog(Context context, EMMessage message, OnMsgLongClickMenuClickListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }


    @Override
    public void initView() {
        // Anchors the window to the bottom edge at full width, with its height following the
        // menu's content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        list = new ArrayList<>();
        // Only sent messages get the recall entry, and it always comes first. A sent text message
        // yields recall, delete, collect and copy. A received image yields delete and collect. A
        // received message of any other type yields only delete.
        if (message.direct() == EMMessage.Direct.SEND) {
            list.add("撤回");
            list.add("删除");
            // Only text and image messages can be collected, and only text can be copied.
            if (message.getType() == EMMessage.Type.TXT || message.getType() == EMMessage.Type.IMAGE) {
                list.add("收藏");
            }
            if (message.getType() == EMMessage.Type.TXT) {
                list.add("复制");
            }
        } else {
            list.add("删除");
            if (message.getType() == EMMessage.Type.TXT || message.getType() == EMMessage.Type.IMAGE) {
                list.add("收藏");
            }
            if (message.getType() == EMMessage.Type.TXT) {
                list.add("复制");
            }
        }
        // The adapter is given the list itself, so row positions in the menu follow the insertion
        // order above.
        dialogAdapter = new PublicDialogAdapter(R.layout.rv_item_public_menu, list);
        rvMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMenu.setAdapter(dialogAdapter);
    }

    @Override
    public void initData() {
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap on any row just closes the menu.
                if (listener == null) {
                    dismiss();
                    return;
                }
                String s = list.get(position);
                // A label with no matching case skips all callbacks, and the dialog is then
                // dismissed like any other tap.
                switch (s) {
                    case "撤回":
                        listener.reCall(message);
                        break;
                    case "删除":
                        listener.delete(message);
                        break;
                    case "复制":
                        listener.copy(message);
                        break;
                    case "收藏":
                        listener.collect(message);
                        break;
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_public_round;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * 消息长按菜单回调
     */
    public interface OnMsgLongClickMenuClickListener {
        /**
         * 删除
         *
         * @param message 消息信息
         */
        void delete(EMMessage message);

        /**
         * 收藏
         *
         * @param message 消息信息
         */
        void collect(EMMessage message);

        /**
         * 复制
         *
         * @param message 消息信息
         */
        void copy(EMMessage message);

        /**
         * 撤回
         *
         * @param message 消息信息
         */
        void reCall(EMMessage message);
    }
}
