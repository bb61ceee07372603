/*
 * Shows and changes three privacy values of the cached user: the is_verification and is_allow
 * flags, each on a switch, and the dy_auth level, picked from a three-item dialog. initData reads
 * the cached UserInfoBean to set the controls, then attaches switch listeners that send each
 * change through SettingPrivatePresenter.setPrivateConfig. Each call passes all three values plus
 * a tag of 1, 2 or 3 naming the changed one. The presenter answers through setSuccess or setFail
 * with that tag: success writes the new value into userInfoBean and saves it with UserInfoUtil,
 * and failure flips a switch back. Each switch is locked by its ready flag while its request is
 * pending.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.interfaces.OnPublicMenuOnClickListener;
import com.normevia.app.simplechat.ui.setting.contract.SettingPrivateContract;
import com.normevia.app.simplechat.ui.setting.presenter.SettingPrivatePresenter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingPrivateActivity extends BaseActivity  implements SettingPrivateContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_addfriend_verification)
    TextView tvAddfriendVerification;
    @BindView(R.id.tv_add_type)
    TextView tvAddType;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.tv_friend_stranger)
    TextView tvFriendStranger;
    @BindView(R.id.tv_commont)
    TextView tvCommont;
    @BindView(R.id.tv_commont_value)
    TextView tvCommontValue;
    @BindView(R.id.switch_verification)
    Switch switchVerification;
    @BindView(R.id.switch_allow)
    Switch switchAllow;

    /**
     * Cached user copy whose privacy fields supply the unchanged values of each request; it is
     * reloaded from UserInfoUtil when null and saved back after each success.
     */
    private UserInfoBean userInfoBean;

    /**
     * Value the verification switch was last sent as; while a request is pending the listener
     * snaps the switch back to it, and setFail inverts it.
     */
    private boolean verificationState;
    private boolean allowState;
    /**
     * Label of the last dialog choice, read by setSuccess for tag 3 to update the text and map it
     * back to a dy_auth code.
     */
    private String commentState;

    /**
     * True when no request for that switch is pending; cleared when a request goes out and set
     * again by setSuccess or setFail with tag 1 (or tag 2 for isAllowReady).
     */
    private boolean isVerificationReady=true;
    private boolean isAllowReady=true;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_private;
    }

    @Override
    public void initPresenter() {
        mPresenter=new SettingPrivatePresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("隐私设置");
    }

    @Override
    public void initData() {
        userInfoBean = UserInfoUtil.getUserInfo();
        // Only the exact string "1" turns a switch on; null, empty or any other value leaves it
        // off. These setChecked calls run before the listeners below are attached, so they send no
        // request.
        if (userInfoBean != null && EmptyUtils.isNotEmpty(userInfoBean.getIs_verification()) && "1".equals(userInfoBean.getIs_verification())) {
            switchVerification.setChecked(true);
        }
        if (userInfoBean != null && EmptyUtils.isNotEmpty(userInfoBean.getIs_allow()) && "1".equals(userInfoBean.getIs_allow())) {
            switchAllow.setChecked(true);
        }
        // dy_auth "1" and "2" pick the two narrower labels; "0", null, empty or anything else
        // falls to the first dialog item.
        if (userInfoBean != null && EmptyUtils.isNotEmpty(userInfoBean.getDy_auth()) && "1".equals(userInfoBean.getDy_auth())) {
            tvCommontValue.setText("仅自己");
        } else if (userInfoBean != null && EmptyUtils.isNotEmpty(userInfoBean.getDy_auth()) && "2".equals(userInfoBean.getDy_auth())) {
            tvCommontValue.setText("仅好友");
        } else {
            tvCommontValue.setText("所有人");
        }

        switchVerification.setOnCheckedChangeListener((compoundButton, b) -> {
            // While a request is pending, a toggle is undone by setting the switch back to
            // verificationState; that setChecked re-enters this listener with b equal to the
            // state, so the inequality check stops the recursion and no second request is sent.
            if(!isVerificationReady){
                if(b!=verificationState){compoundButton.setChecked(verificationState);}
                return;
            }

            // userInfoBean may be null if nothing was cached at start, so it is read again;
            // without it no request is made and the switch stays as toggled.
            if(userInfoBean==null){
                userInfoBean=UserInfoUtil.getUserInfo();
            }
            if(userInfoBean==null){return;}

            // Only the verification flag changes; is_allow and dy_auth are resent as cached, with
            // tag 1 so the reply reaches the matching branch of setSuccess or setFail.
            if(b){
                //好友确认
                ((SettingPrivatePresenter) mPresenter).setPrivateConfig(this,"1",userInfoBean.getIs_allow(),userInfoBean.getDy_auth(),1);
            }else {
                //允许任何人加我
                ((SettingPrivatePresenter) mPresenter).setPrivateConfig(this,"0",userInfoBean.getIs_allow(),userInfoBean.getDy_auth(),1);
            }

            // Recorded after the call and the switch locked, so the reply can later confirm or
            // invert this state.
            verificationState=b;
            isVerificationReady=false;
        });

        // Mirrors the verification listener for is_allow, using allowState, isAllowReady and tag
        // 2.
        switchAllow.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!isAllowReady){
                if(b!=allowState){compoundButton.setChecked(allowState);}
                return;
            }

            if(userInfoBean==null){
                userInfoBean=UserInfoUtil.getUserInfo();
            }
            if(userInfoBean==null){return;}

            if(b){
                ((SettingPrivatePresenter) mPresenter).setPrivateConfig(this,userInfoBean.getIs_verification(),"1",userInfoBean.getDy_auth(),2);
            }else {
                ((SettingPrivatePresenter) mPresenter).setPrivateConfig(this,userInfoBean.getIs_verification(),"0",userInfoBean.getDy_auth(),2);
            }
            allowState=b;
            isAllowReady=false;
        });

    }

    @OnClick({R.id.tv_add_type, R.id.tv_black, R.id.tv_commont})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_type:
                startActivity(new Intent(this, SettingFindMyWayActivity.class));
                break;

            case R.id.tv_black:
                startActivity(new Intent(this, BlackListActivity.class));
                break;

            case R.id.tv_commont:
                showCommontDialog();
                break;

        }
    }

    /**
     * 显示评论设置弹窗
     */
    private void showCommontDialog() {
        // Item order only sets the display; the choice is matched by its text below, not by pos.
        List<String> list = new ArrayList<>();
        list.add("所有人");
        list.add("仅好友");
        list.add("仅自己");
        PublicRoundDialog publicRoundDialog = new PublicRoundDialog(this, list, new OnPublicMenuOnClickListener() {
            @Override
            public void menuOnClick(int pos, String menu) {
                if(userInfoBean==null){
                    userInfoBean=UserInfoUtil.getUserInfo();
                }
                if(userInfoBean==null){return;}
                // Stored before the request so setSuccess can show it; the visible label does not
                // change until the reply succeeds.
                commentState=menu;
                // Label to code: the first item sends "0", the friends-only item "2" and the
                // self-only item "1", the same codes initData reads.
                switch (menu) {
                    case "所有人":
                        ((SettingPrivatePresenter) mPresenter).setPrivateConfig(SettingPrivateActivity.this,userInfoBean.getIs_verification(),userInfoBean.getIs_allow(),"0",3);
                        break;
                    case "仅好友":
                        ((SettingPrivatePresenter) mPresenter).setPrivateConfig(SettingPrivateActivity.this,userInfoBean.getIs_verification(),userInfoBean.getIs_allow(),"2",3);
                        break;
                    case "仅自己":
                        ((SettingPrivatePresenter) mPresenter).setPrivateConfig(SettingPrivateActivity.this,userInfoBean.getIs_verification(),userInfoBean.getIs_allow(),"1",3);
                        break;
                }
            }
        });
        publicRoundDialog.show();
    }

    @Override
    public void setSuccess(int tag) {
        // The confirmation is shown through showError for every tag.
        showError("设置成功");
        // Tag 3 shows the chosen label and stores its dy_auth code, e.g. choosing the second item
        // stores "2". userInfoBean is non-null here because the dialog returns before any request
        // when it is null.
        if(tag==3){
            tvCommontValue.setText(commentState);
            switch (commentState){
                case "所有人":
                    userInfoBean.setDy_auth("0");
                    break;
                case "仅自己":
                    userInfoBean.setDy_auth("1");
                    break;
                case "仅好友":
                    userInfoBean.setDy_auth("2");
                    break;
            }
        }else if(tag==1){
            // Unlocks the switch and copies the confirmed state into the cached flag as "1" or
            // "0".
            isVerificationReady=true;
            if(verificationState){
                userInfoBean.setIs_verification("1");
            }else {
                userInfoBean.setIs_verification("0");
            }
        }else if(tag==2){
            isAllowReady=true;
            if(allowState){
                userInfoBean.setIs_allow("1");
            }else {
                userInfoBean.setIs_allow("0");
            }
        }
        // Persists the updated copy so initData shows it on the next visit.
        UserInfoUtil.saveUser(userInfoBean);
    }

    @Override
    public void setFail(int tag) {
        // Order matters: the state is inverted before setChecked, so the re-entered listener,
        // seeing the switch still locked, finds b equal to the state and neither reverts nor
        // sends; only then is the switch unlocked. Example: turning it on sends "1" and sets the
        // state to true; on failure the state becomes false, the switch goes off and the cached
        // flag is untouched. A tag 3 failure leaves the label and userInfoBean unchanged.
        if(tag==1){
            verificationState=!verificationState;
            switchVerification.setChecked(!switchVerification.isChecked());
            isVerificationReady=true;
        }else if(tag==2){
            allowState=!allowState;
            switchAllow.setChecked(!switchAllow.isChecked());
            isAllowReady=true;
        }
    }
}
