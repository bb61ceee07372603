/*
 * Shows a member's moments by hosting a UserMomentFragment in frame_layout, with this activity's
 * intent extras as the fragment's arguments. Key presses go to the fragment's image viewer first.
 */
package com.normevia.app.simplechat.ui.user;

import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.moment.fragment.UserMomentFragment;

public class UserMomentActivity extends BaseActivity {

    /**
     * Not read here; the whole extras bundle is handed to the fragment.
     */
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";
    private UserMomentFragment momentFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_user_moment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated screen gets its fragment back from the fragment manager.
        if (fragmentManager.findFragmentById(R.id.frame_layout) != null) {
            momentFragment = (UserMomentFragment) fragmentManager.findFragmentById(R.id.frame_layout);
            // Returning here avoids adding a second fragment on top of the restored one.
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        momentFragment = new UserMomentFragment();
        momentFragment.setArguments(getIntent().getExtras());
        transaction.add(R.id.frame_layout, momentFragment);
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The viewer field can be null before the fragment has created its views.
        if(momentFragment != null && momentFragment.imageViewer != null){
            boolean keyDown = momentFragment.imageViewer.onKeyDown(keyCode, event);
            if (keyDown){
                return keyDown;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
