/*
 * Hosts one ChatFragment in frame_layout, passing the activity's intent extras to it as arguments.
 * A launch or recreation either creates the fragment or picks up the one the fragment manager
 * already holds. A new intent reloads the existing fragment with the new extras. On restart the
 * launcher badge is synced with the chat manager's unread count, and a result code of 1 from any
 * started activity closes this screen.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.util.badge.BadgeUtil;

public class ChatActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1;
    private ChatFragment chatFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the live fragment: it gets the new extras and reruns initView and initData to
        // reload from them.
        if (chatFragment != null) {
            chatFragment.setArguments(intent.getExtras());
            chatFragment.initView();
            chatFragment.initData();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            chatFragment = new ChatFragment();
            chatFragment.setArguments(intent.getExtras());
            transaction.add(R.id.frame_layout, chatFragment);
            transaction.commit();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated screen gets its fragment back from the fragment manager.
        if (fragmentManager.findFragmentById(R.id.frame_layout) != null) {
            chatFragment = (ChatFragment) fragmentManager.findFragmentById(R.id.frame_layout);
            return;
        }
        // First creation hands the launch intent's extras to the new fragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        transaction.add(R.id.frame_layout, chatFragment);
        transaction.commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart already runs on the main thread, so runOnUiThread executes the block
        // immediately.
        runOnUiThread(() -> {
            int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
            // A positive unread count sets the badge. Zero or below clears it.
            if (count > 0) {
                BadgeUtil.setBadgeCount(ChatActivity.this, count, R.mipmap.ic_launcher);
            } else {
                BadgeUtil.resetBadgeCount(ChatActivity.this, R.mipmap.ic_launcher);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 1 closes this screen as well, whatever request code produced it.
        if (resultCode == 1) {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat;
    }

    /**
     * Intent extra keys. Every extra, these included, is forwarded unchanged to ChatFragment as
     * its arguments.
     */
    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    public static final String INTENT_USER_REMARK_NAME = "INTENT_USER_REMARK_NAME";
    public static final String INTENT_USER_NICK_NAME = "INTENT_USER_NICK_NAME";
    public static final String INTENT_USER_HEAD = "INTENT_USER_HEAD";
    public static final String INTENT_HX_USER_INFO = "INTENT_HX_USER_INFO";
}
