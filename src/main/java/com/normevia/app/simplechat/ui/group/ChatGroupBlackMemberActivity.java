/*
 * Reuses the parent activity's member picker to choose members for a blacklist, changing the
 * title, showing the side index bar and list headers, and hiding the title-right controls. Ids
 * already picked arrive as a comma-separated string in the "selectIds" extra and are pre-checked
 * in setDefaultCheckedData. A select-all control toggles every member, and setCheckedNum keeps the
 * finish button text and the select-all icon in step with the checks. finishAction posts the given
 * list on EventBus as a FriendLablePeopleEvent and closes the screen.
 */
package com.normevia.app.simplechat.ui.group;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.event.FriendLablePeopleEvent;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatGroupBlackMemberActivity extends ChatGroupDeleteMemberActivity {

    /**
     * The select-all icon and its label share one click case, so tapping either toggles the same
     * state.
     */
    @BindView(R.id.mute_select_all_image)
    RoundImageView muteSelectAllImage;
    @BindView(R.id.mute_select_all_text)
    TextView muteSelectAllText;
    /**
     * True only when every member is checked; flipped on each select-all click and then recomputed
     * by setCheckedNum.
     */
    boolean selectAll = false;
    /**
     * Comma-separated member ids from the intent; null when the extra is absent, which skips
     * pre-checking.
     */
    String selectIds = "";

    /**
     * 初始化参数
     */
    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("添加黑名单");
        sideBar.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        friendAdapter.setShowHeader(true);
        selectIds = getIntent().getStringExtra("selectIds");

    }

    /**
     * Redraws the select-all icon from selectAll, so selectAll must be updated before this is
     * called.
     */
    private void setIsAll() {
        if (selectAll) {
            muteSelectAllImage.setImageResource(R.mipmap.ic_icon_check_select);
            return;
        }
        muteSelectAllImage.setImageResource(R.mipmap.ic_icon_check_normal);
    }

    @Override
    public void setDefaultCheckedData() {
        if (selectIds != null) {
            String[] selectId = selectIds.split(",");
            int size = selectId.length;
            for (int i = 0; i < size; i++) {
                if (!selectId[i].equals("")) {
                    for (FriendBean groupMemberBean : friendData) {
                        for (FriendCityBean cityBean : groupMemberBean.getCity()) {
                            if (selectId[i] != null && selectId[i].equals(String.valueOf(cityBean.getMember_id()))) {
                                cityBean.setChecked(true);
                                originCheckNum++;
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.mute_select_all_image, R.id.mute_select_all_text, R.id.tv_title_right, R.id.tv_next})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mute_select_all_image:
            case R.id.mute_select_all_text:
                // The flipped value is applied to every member, e.g. false becomes true and all
                // get checked; setCheckedNum then recounts and redraws the icon.
                selectAll = !selectAll;
                if (friendData != null && friendData.size() > 0) {
                    for (int i = 0; i < friendData.size(); i++) {
                        if (friendData != null && friendData.get(i) != null && friendData.get(i).getCity() != null && friendData.get(i).getCity().size() > 0) {
                            for (int j = 0; j < friendData.get(i).getCity().size(); j++) {
                                friendData.get(i).getCity().get(j).setChecked(selectAll);
                            }
                        }
                    }
                    setCheckedNum();
                    friendAdapter.notifyDataSetChanged();
                }
                break;
            // Title-right and next clicks go to the parent's handler.
            default:
                super.viewOnClick(view);
        }
    }

    @Override
    public void finishAction(List<FriendBean> data) {
        EventBus.getDefault().post(new FriendLablePeopleEvent(data));
        finish();
    }

    /**
     * 选择的人数
     */
    @Override
    public int setCheckedNum() {
        int checkNum = 0;
        int totalNum = 0;
        for (FriendBean groupMemberBean : friendData) {
            if (groupMemberBean.getCity() != null) {
                for (FriendCityBean cityBean : groupMemberBean.getCity()) {
                    if (cityBean.isChecked()) {
                        checkNum++;
                    }
                    totalNum++;
                }
            }
        }
        if (checkNum > 0) {

            Drawable drawable = getResources().getDrawable(R.drawable.btn_main_blue_send_bg);
            tvNext.setBackground(drawable);
            tvNext.setText("完成(" + checkNum + ")");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.mute_select_normal_bg);
            tvNext.setBackground(drawable);
            tvNext.setText("完成");
        }
        // The totalNum check keeps an empty list from showing as all selected, since 0 == 0 would
        // otherwise be true.
        selectAll = totalNum != 0 && totalNum == checkNum;
        setIsAll();
        return checkNum;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_mute_member;
    }
}
