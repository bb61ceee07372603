/*
 * Drives a chat input bar built with with(activity) and the bind calls, switching among the soft
 * keyboard, the hold-to-talk button and one bottom panel (emoji, "+" menu or quick replies). Each
 * panel switch is wrapped in lockContentHeight, which pins the content layout at its current pixel
 * height, and unlockContentHeightDelayed, which restores the bound height 200 ms later, so the
 * layout does not resize while the keyboard and panel swap. The bind calls only store views and
 * set listeners that read the other fields, so every view should be bound before the user can
 * touch any of them.
 */
package com.normevia.app.simplechat.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.adapter.ChatEmojiLikeAdapter;
import com.normevia.app.simplechat.chat.emoji.EmojiAdapter;
import com.normevia.app.simplechat.chat.emoji.EmojiBean;
import com.normevia.app.simplechat.chat.ui.RecordButton;
import com.normevia.app.simplechat.dao.ChatEmojiLikeDao;
import com.normevia.app.simplechat.ui.chat.ChatEmojiManagerActivity;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入面板: switches between the keyboard, the voice button and the bottom panels (emoji,
 * "+" menu, quick replies), and fills the emoji panel.
 */
public class ChatUiHelper {

    /**
     * 默认表情：U+1F600..U+1F64F
     */
    private static final int EMOJI_FIRST = 0x1F600;
    /**
     * Together with EMOJI_FIRST this gives 0x1F64F - 0x1F600 + 1 = 80 emojis in the default grid.
     */
    private static final int EMOJI_LAST = 0x1F64F;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    /**
     * Taken from the bound layout params, not measured; every height lock is undone back to this
     * value.
     */
    private int mContentHeight;
    private View mSendButton;
    private EditText mEditText;
    private View mEditContent;
    private View mBottomLayout;
    private View mEmojiLayout;
    private View mAddLayout;
    private View mQuickMsgView;
    private ImageView mAddButton;
    private ImageView mEmojiButton;
    private RecordButton mAudioButton;
    private ImageView mAudioIv;

    /**
     * Favourite stickers from LitePal, with a placeholder at index 0 for the manager entry.
     */
    private List<ChatEmojiLikeDao> emojiLikeData;
    private ChatEmojiLikeAdapter emojiLikeAdapter;

    private OnChatUiHelperListener onChatUiHelperListener;
    private OnChatAtListener onChatAtListener;

    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mActivity = activity;
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    /**
     * 绑定整体界面布局: its height is held while a panel takes the keyboard's place, so the
     * message list does not jump.
     */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        // Read from the layout params, so it may be MATCH_PARENT, WRAP_CONTENT or a fixed size;
        // unlockContentHeightDelayed restores exactly this value.
        mContentHeight = contentLayout.getLayoutParams().height;
        return this;
    }

    /**
     * 发送按钮: shown instead of the "+" button while the input has text.
     */
    public ChatUiHelper bindttToSendButton(View sendButton) {
        mSendButton = sendButton;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener((v, event) -> {
            // Tapping the input while a panel is open hides the panel and brings back the
            // keyboard; returning false lets the EditText still take focus and place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP && mBottomLayout.getVisibility() == View.VISIBLE) {
                lockContentHeight();
                hideBottomLayout(true);
                mEmojiButton.setImageResource(R.mipmap.ic_icon_chat_emoji);
                unlockContentHeightDelayed();
            }
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send and "+" are exclusive: the first character shows send, deleting the last
                // one brings "+" back.
                boolean hasText = s.length() > 0;
                mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                // 输入了"@"：选择要@的群成员
                if (count == 1 && s.charAt(start) == '@' && onChatAtListener != null) {
                    // Gets the whole input text, not just the new character; inserting several
                    // characters at once never gets here because count must be 1.
                    onChatAtListener.onChatAt(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return this;
    }

    /**
     * 输入框父布局: hidden while the voice button is shown.
     */
    public ChatUiHelper bindEditContent(View editContent) {
        mEditContent = editContent;
        return this;
    }

    public ChatUiHelper bindBottomLayout(View bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(View emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(View addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindQuickMsgView(View quickMsgView) {
        mQuickMsgView = quickMsgView;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(v -> togglePanel(mAddLayout));
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        mEmojiButton.setOnClickListener(v -> togglePanel(mEmojiLayout));
        return this;
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /**
     * 语音/键盘切换按钮
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        mAudioIv.setOnClickListener(v -> {
            // A visible voice button means voice mode, so this tap goes back to text input with
            // the keyboard.
            if (mAudioButton.getVisibility() == View.VISIBLE) {
                showTextInput();
                showSoftInput();
            } else {
                // Switches to voice mode: the input gives way to the hold-to-talk button, and any
                // open panel closes without reopening the keyboard.
                mEditContent.setVisibility(View.GONE);
                mAudioButton.setVisibility(View.VISIBLE);
                mAudioIv.setImageResource(R.mipmap.ic_icon_chat_keyboard);
                hideBottomLayout(false);
                hideSoftInput();
            }
        });
        return this;
    }

    /**
     * 表情面板: the default emojis go into the input, a tap on a favourite sticker sends it.
     */
    public ChatUiHelper bindEmojiData() {
        View root = mEmojiLayout.getRootView();
        RecyclerView rvDefault = root.findViewById(R.id.rv_emoji_default);
        RecyclerView rvLike = root.findViewById(R.id.rv_emoji_like);
        ImageView ivDefault = root.findViewById(R.id.iv_emoji_default);
        ImageView ivLike = root.findViewById(R.id.iv_emoji_like);

        List<EmojiBean> emojiData = new ArrayList<>();
        // Adds each code point from EMOJI_FIRST to EMOJI_LAST inclusive, turned into text by
        // EmojiBean.
        for (int c = EMOJI_FIRST; c <= EMOJI_LAST; c++) {
            emojiData.add(new EmojiBean(c));
        }
        // 最后一项为删除按钮
        emojiData.add(new EmojiBean(EMOJI_FIRST));
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojiData);
        // 8 columns; the 81 items fill 10 rows with one cell left over.
        rvDefault.setLayoutManager(new GridLayoutManager(mActivity, 8));
        rvDefault.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last position is the delete key whatever emoji it holds; it sends a DEL press
            // and release so the EditText deletes before the cursor.
            if (position == emojiData.size() - 1) {
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                // getSelectionStart is -1 when there is no cursor, and max with 0 then inserts at
                // the start.
                int index = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(index, emojiData.get(position).getUnicodeInt());
            }
        });

        emojiLikeData = new ArrayList<>();
        emojiLikeAdapter = new ChatEmojiLikeAdapter(emojiLikeData);
        rvLike.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rvLike.setAdapter(emojiLikeAdapter);
        emojiLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the placeholder that updateEmojiLike inserts, so it opens the manager
            // screen instead of sending.
            if (position == 0) {
                mActivity.startActivity(new Intent(mActivity, ChatEmojiManagerActivity.class));
            } else if (onChatUiHelperListener != null) {
                // Positions from 1 are stored stickers; without a listener a tap does nothing.
                onChatUiHelperListener.sendEmoji(emojiLikeData.get(position).getPath());
            }
        });
        updateEmojiLike();

        // Starts on the default tab; the two tab buttons swap which grid is visible and which
        // button is selected.
        ivDefault.setSelected(true);
        rvLike.setVisibility(View.GONE);
        ivDefault.setOnClickListener(v -> {
            ivDefault.setSelected(true);
            ivLike.setSelected(false);
            rvDefault.setVisibility(View.VISIBLE);
            rvLike.setVisibility(View.GONE);
        });
        ivLike.setOnClickListener(v -> {
            ivDefault.setSelected(false);
            ivLike.setSelected(true);
            rvDefault.setVisibility(View.GONE);
            rvLike.setVisibility(View.VISIBLE);
        });
        return this;
    }

    /**
     * 重新读取收藏的表情; position 0 is the "add" entry.
     */
    public void updateEmojiLike() {
        // Queries asynchronously, newest createTime first; the callback rebuilds the list from
        // scratch, so repeated calls do not duplicate entries.
        LitePal.order("createTime desc").findAsync(ChatEmojiLikeDao.class).listen(list -> {
            emojiLikeData.clear();
            // The placeholder stays at index 0 even when nothing is stored, so the manager entry
            // is always there.
            emojiLikeData.add(new ChatEmojiLikeDao(null, 0));
            if (list != null) {
                emojiLikeData.addAll(list);
            }
            emojiLikeAdapter.notifyDataSetChanged();
        });
    }

    public ChatUiHelper setOnChatUiHelperListener(OnChatUiHelperListener listener) {
        onChatUiHelperListener = listener;
        return this;
    }

    public ChatUiHelper setOnChatAtListener(OnChatAtListener listener) {
        onChatAtListener = listener;
        return this;
    }

    /**
     * 快捷回复面板
     */
    public void showQuickMsgView() {
        showBottomLayout(mQuickMsgView);
    }

    public void hideBottomLayout(boolean showSoftInput) {
        // Does nothing when no panel is open, and then the keyboard is not shown even if
        // showSoftInput is true.
        if (mBottomLayout.getVisibility() == View.VISIBLE) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void showSoftInput() {
        // Focus first, because InputMethodManager.showSoftInput acts on the focused view.
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    /**
     * A second tap on the button of the open panel goes back to the keyboard.
     */
    private void togglePanel(View panel) {
        // Tapping the open panel's button goes back to the keyboard; in any other state (keyboard,
        // voice mode or another panel) voice mode is left and this panel opens.
        if (mBottomLayout.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE) {
            lockContentHeight();
            hideBottomLayout(true);
            mEmojiButton.setImageResource(R.mipmap.ic_icon_chat_emoji);
            unlockContentHeightDelayed();
        } else {
            showTextInput();
            lockContentHeight();
            // Shown between lock and unlock, so the content height stays fixed while the keyboard
            // hides and the panel appears.
            showBottomLayout(panel);
            unlockContentHeightDelayed();
        }
    }

    private void showBottomLayout(View panel) {
        // Exactly one of the three panels stays visible; the emoji button shows the keyboard icon
        // only while the emoji panel is the open one.
        mEmojiLayout.setVisibility(panel == mEmojiLayout ? View.VISIBLE : View.GONE);
        mAddLayout.setVisibility(panel == mAddLayout ? View.VISIBLE : View.GONE);
        mQuickMsgView.setVisibility(panel == mQuickMsgView ? View.VISIBLE : View.GONE);
        mEmojiButton.setImageResource(panel == mEmojiLayout ? R.mipmap.ic_icon_chat_keyboard : R.mipmap.ic_icon_chat_emoji);
        // Keyboard hidden before the container is shown; the height lock holds the layout
        // meanwhile.
        hideSoftInput();
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 从语音切回文字输入
     */
    private void showTextInput() {
        // Acts only in voice mode, so calling it in text mode changes nothing.
        if (mAudioButton.getVisibility() == View.VISIBLE) {
            mAudioButton.setVisibility(View.GONE);
            mEditContent.setVisibility(View.VISIBLE);
            mAudioIv.setImageResource(R.mipmap.ic_icon_chat_voice);
        }
    }

    private void lockContentHeight() {
        ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
        // Pins the current measured pixel height, so the keyboard opening or closing cannot resize
        // the layout.
        params.height = mContentLayout.getHeight();
        mContentLayout.setLayoutParams(params);
    }

    private void unlockContentHeightDelayed() {
        // Restored 200 ms later, after the keyboard and panel have swapped; each call posts its
        // own restore.
        mEditText.postDelayed(() -> {
            ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
            params.height = mContentHeight;
            mContentLayout.setLayoutParams(params);
        }, 200L);
    }

    /**
     * sendEmoji receives the stored path of the tapped favourite sticker.
     */
    public interface OnChatUiHelperListener {
        /**
         * 发送收藏的表情
         */
        void sendEmoji(String emojiPath);
    }

    /**
     * Called with the full input text right after an @ is typed.
     */
    public interface OnChatAtListener {
        void onChatAt(String name);
    }
}
