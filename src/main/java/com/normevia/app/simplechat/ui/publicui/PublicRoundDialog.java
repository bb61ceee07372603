/*
 * Bottom-anchored, full-width menu dialog that lists the given strings in a vertical RecyclerView,
 * with an optional title above and a cancel button below. Picking a row reports its position and
 * text to the listener and then dismisses, while cancel dismisses with no callback. initView
 * creates the adapter that initData later attaches the click handler to, so that order is
 * required.
 */
package com.normevia.app.simplechat.ui.publicui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.publicui.adapter.PublicDialogAdapter;
import com.normevia.app.simplechat.ui.publicui.interfaces.OnPublicMenuOnClickListener;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.List;

public class PublicRoundDialog extends BaseDialog {

    @BindView(R.id.cons_menu)
    ConstraintLayout consMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private List<String> list;
    private PublicDialogAdapter dialogAdapter;
    private OnPublicMenuOnClickListener listener;
    private String title;

    public PublicRoundDialog(Context context, List<String> list, OnPublicMenuOnClickListener listener) {
        // Delegates with a null title, which leaves the title and divider as the layout defines
        // them.
        this(context, null, list, listener);
    }

    public PublicRoundDialog(Context context, String title, List<String> list, OnPublicMenuOnClickListener listener) {
        super(context);
        this.list = list;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_public_round;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The adapter holds the same list instance used for the click lookup, so positions map
        // straight to entries: tapping position 1 of ["A","B"] reports 1 and "B".
        dialogAdapter = new PublicDialogAdapter(R.layout.rv_item_public_menu, list);
        rvMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMenu.setAdapter(dialogAdapter);

        // Title and divider are revealed together, and only for a non-empty title.
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

    }

    @Override
    public void initData() {
        // dialogAdapter is null until initView runs, so this must come after it.
        dialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.menuOnClick(position, list.get(position));
            }
            dismiss();
        });
    }

}
