/*
 * Shows the user's saved emoji images in a five-column grid, loaded from LitePal newest first,
 * with a placeholder entry at position 0 for adding a new image. In normal mode, tapping the
 * placeholder opens the photo picker, whose result comes back through onResult; tapping any other
 * cell opens the full-screen image viewer. The title-right button switches to manager mode, which
 * removes the placeholder so that taps toggle selection, counted in num. Delete and move act on
 * the selected entries and write to the database, and adding, deleting and moving each post
 * ChatEmojiLikeEvent. emojiData is shared by the adapter and every handler, so each change is
 * followed by notifyDataSetChanged.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.adapter.ChatEmojiLikeAdapter;
import com.normevia.app.simplechat.dao.ChatEmojiLikeDao;
import com.normevia.app.simplechat.ui.chat.event.ChatEmojiLikeEvent;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.view.autogridview.PhotoLoader;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import indi.liyi.viewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ChatEmojiManagerActivity extends BaseActivity implements OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.cons_bottom)
    ConstraintLayout consBottom;
    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;

    /**
     * True while the grid is in selection mode. Only the title-right button flips it, and that
     * button also adds or removes the placeholder, so the two always change together.
     */
    private boolean isManager = false;


    @Override
    public int getLayout() {
        return R.layout.activity_chat_emoji_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        imageViewer.imageLoader(new PhotoLoader());
        tvTitle.setText("表情管理");
        tvTitleRight.setText("管理");
        // initData adds to emojiData and sets a listener on likeAdapter, so both must be created
        // here before it runs.
        selectData = new ArrayList<>();
        emojiData = new ArrayList<>();
        likeAdapter = new ChatEmojiLikeAdapter(emojiData);
        rvEmoji.setLayoutManager(new GridLayoutManager(this, 5));
        rvEmoji.setAdapter(likeAdapter);
    }

    @Override
    public void initData() {
        // position 0 holds the "add emoji" entry
        emojiData.add(new ChatEmojiLikeDao(null, 0));
        // The query runs off the main thread and its rows are appended after the placeholder, so
        // the title subtracts one: with 3 saved rows the list holds 4 and the title shows 3.
        LitePal.order("createTime desc").findAsync(ChatEmojiLikeDao.class).listen(chatEmojiLikeDaos -> {
            // A null or empty result leaves only the placeholder and keeps the title set in
            // initView.
            if (chatEmojiLikeDaos != null) {
                if (chatEmojiLikeDaos.size() > 0) {
                    emojiData.addAll(chatEmojiLikeDaos);
                    likeAdapter.notifyDataSetChanged();
                    tvTitle.setText("表情管理(" + (emojiData.size() - 1) + ")");
                }
            }
        });
        likeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isManager) {
                if (position == 0) {
                    // Asks for at most one image; because this activity is passed as the listener,
                    // the pick arrives in onResult.
                    PhotoUtil.showPhoto(ChatEmojiManagerActivity.this, PictureMimeType.ofImage(), 1, true, false, null, this);
                } else {
                    // The placeholder's path is included as well, so adapter position and viewer
                    // index point at the same entry.
                    List<Object> data = new ArrayList<>();
                    for (ChatEmojiLikeDao je : emojiData
                    ) {
                        data.add(je.getPath());
                    }
                    imageViewer
                            .overlayStatusBar(true)
                            .imageData(data)
                            .bindViewGroup(rvEmoji)
                            .watch(position);
                }
            } else {
                // In manager mode the placeholder is gone, so position indexes real emojis
                // directly; num goes up or down with each toggle to mirror the number of selected
                // flags.
                if (emojiData.get(position).isSelect()) {//取消
                    num--;
                } else {
                    num++;
                }
                emojiData.get(position).setSelect(!emojiData.get(position).isSelect());
                likeAdapter.notifyDataSetChanged();
                tvSelectNum.setText("已选择" + num + "个");
            }
        });


    }

    @Override
    public void onCancel() {

    }

    @OnClick({R.id.tv_delete, R.id.tv_title_right, R.id.tv_move})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Delete is refused with a message when the counter says nothing is selected.
                if (num > 0) {
                    deleteEmoji();
                } else {
                    showError("请选择要删除的表情");
                }
                break;
            case R.id.tv_move:
                // Move has no counter check here; moveEmoji itself returns when no entry is
                // flagged.
                moveEmoji();
                break;
            case R.id.tv_title_right:
                if (!isManager) {
                    tvTitleRight.setText("完成");
                    consBottom.setVisibility(View.VISIBLE);
                    // Entering manager mode drops the placeholder so every cell is a real emoji;
                    // leaving puts it back at index 0.
                    emojiData.remove(0);
                    likeAdapter.setManager(true);
                    likeAdapter.notifyDataSetChanged();
                } else {
                    tvTitleRight.setText("管理");
                    consBottom.setVisibility(View.GONE);
                    emojiData.add(0, new ChatEmojiLikeDao(null, 0));
                    likeAdapter.setManager(false);
                    likeAdapter.notifyDataSetChanged();
                }
                isManager = !isManager;
                break;
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first picked item is used, matching the picker limit of one. The new entry goes
        // to index 1, just after the placeholder, which keeps the newest-first order of the list.
        ChatEmojiLikeDao dao = new ChatEmojiLikeDao(PhotoUtil.getPath(result.get(0)), System.currentTimeMillis());
        emojiData.add(1, dao);
        likeAdapter.notifyDataSetChanged();
        tvTitle.setText("表情管理(" + (emojiData.size() - 1) + ")");
        // The event is posted once the save finishes, whatever its result.
        dao.saveAsync().listen(success -> {
            EventBus.getDefault().post(new ChatEmojiLikeEvent());
        });
    }

    private ChatEmojiLikeAdapter likeAdapter;
    private List<ChatEmojiLikeDao> emojiData;
    /**
     * Scratch list rebuilt at the start of deleteEmoji and moveEmoji.
     */
    private List<ChatEmojiLikeDao> selectData;
    /**
     * Number of entries currently flagged as selected; shown in tvSelectNum and reset to 0 after
     * delete or move.
     */
    private int num;

    private void deleteEmoji() {
        // Selected entries are collected first and removed afterwards, because removing from
        // emojiData while iterating it would throw ConcurrentModificationException.
        if (selectData == null) return;
        selectData.clear();
        for (ChatEmojiLikeDao je : emojiData
        ) {
            if (je.isSelect()) {
                selectData.add(je);
            }
        }
        if (selectData.size() <= 0) return;
        for (ChatEmojiLikeDao je : selectData
        ) {
            je.delete();
            emojiData.remove(je);
        }
        likeAdapter.notifyDataSetChanged();
        // No minus one here: delete is only reachable in manager mode, when the placeholder is not
        // in the list.
        tvTitle.setText("表情管理(" + emojiData.size() + ")");
        num = 0;
        tvSelectNum.setText("已选择" + num + "个");
        EventBus.getDefault().post(new ChatEmojiLikeEvent());
    }

    private void moveEmoji() {
        if (selectData == null) return;
        selectData.clear();
        for (ChatEmojiLikeDao je : emojiData
        ) {
            if (je.isSelect()) {
                selectData.add(je);
            }
        }
        if (selectData.size() <= 0) return;
        for (ChatEmojiLikeDao je : selectData
        ) {
            je.setSelect(false);
            // A fresh createTime sorts the moved entries to the front under the createTime desc
            // order; each save is synchronous, so the reload below sees it.
            je.setCreateTime(System.currentTimeMillis());
            je.save();
        }
        num = 0;
        tvSelectNum.setText("已选择" + num + "个");
        // The grid is emptied and then refilled by the query without a placeholder, since the
        // screen is still in manager mode; an empty result leaves it empty.
        emojiData.clear();
        likeAdapter.notifyDataSetChanged();
        LitePal.order("createTime desc").findAsync(ChatEmojiLikeDao.class).listen(chatEmojiLikeDaos -> {
            if (chatEmojiLikeDaos != null) {
                if (chatEmojiLikeDaos.size() > 0) {
                    emojiData.addAll(chatEmojiLikeDaos);
                    likeAdapter.notifyDataSetChanged();
                    tvTitle.setText("表情管理(" + emojiData.size() + ")");
                }
            }
        });
        // Posted straight away, before the reload has finished.
        EventBus.getDefault().post(new ChatEmojiLikeEvent());
    }

}
