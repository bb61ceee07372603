/*
 * Reuses the delete-member screen to mute members. Selection, id collection and the loading
 * indicator come from the parent's finishAction. deleteMember is overridden so that, instead of
 * removing members, it asks for a mute duration and mutes the chosen ids. A select-all toggle and
 * a count on the finish button are added. After a successful mute the group info is fetched again,
 * saved and published through InfoBeanLiveData before the screen closes.
 */
package com.normevia.app.simplechat.ui.group;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupMuteMemberActivity extends ChatGroupDeleteMemberActivity {

    @BindView(R.id.mute_select_all_image)
    RoundImageView muteSelectAllImage;
    @BindView(R.id.mute_select_all_text)
    TextView muteSelectAllText;

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("添加禁言成员");
        // Only hides these controls; tv_title_right clicks are still routed to the parent handler.
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_mute_member;
    }

    /**
     * Flipped on each tap and applied to every entry; individual check changes do not update it.
     */
    boolean selectAll = false;

    @Override
    @OnClick({R.id.mute_select_all_image, R.id.mute_select_all_text, R.id.tv_title_right, R.id.tv_next})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.mute_select_all_image:
            case R.id.mute_select_all_text:
                selectAll = !selectAll;
                if (selectAll) {
                    muteSelectAllImage.setImageResource(R.mipmap.ic_icon_check_select);
                } else {
                    muteSelectAllImage.setImageResource(R.mipmap.ic_icon_check_normal);
                }
                // Sets the new state on every FriendCityBean of every FriendBean, skipping null or
                // empty groups, then refreshes the count and the list.
                if (friendData != null && friendData.size() > 0) {
                    for (int i = 0; i < friendData.size(); i++) {
                        if (friendData == null || friendData.get(i) == null || friendData.get(i).getCity() == null || friendData.get(i).getCity().size() <= 0) {
                            continue;
                        }
                        for (int j = 0; j < friendData.get(i).getCity().size(); j++) {
                            friendData.get(i).getCity().get(j).setChecked(selectAll);
                        }
                    }
                    setCheckedNum();
                    friendAdapter.notifyDataSetChanged();
                }
                break;
            default:
                // Clicks on tv_title_right and tv_next fall through to the parent handler.
                super.viewOnClick(view);
                break;
        }
    }


    /**
     * Counts the checked entries across all groups and styles the button to match. Example: 3
     * checked shows "完成(3)" on the blue background; 0 shows plain "完成" on the normal background.
     * Returns the count.
     */
    @Override
    public int setCheckedNum() {
        int numChecked = 0;
        for (FriendBean friendBean : friendData) {
            if (friendData == null || friendBean == null || friendBean.getCity() == null || friendBean.getCity().size() <= 0) {
                continue;
            }
            for (FriendCityBean city : friendBean.getCity()) {
                if (city.isChecked()) {
                    numChecked += 1;
                }
            }
        }
        if (numChecked > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_main_blue_send_bg);
            tvNext.setBackground(drawable);
            tvNext.setText("完成(" + numChecked + ")");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.mute_select_normal_bg);
            tvNext.setBackground(drawable);
            tvNext.setText("完成");
        }
        return numChecked;
    }

    /**
     * Called by the inherited finishAction after showLoading, so the loading indicator is already
     * showing when the dialog opens.
     */
    @Override
    public void deleteMember(String ids) {
        showAddDialog(ids);
    }

    /**
     * Labels and durations are parallel lists, and the tapped position picks both. Example:
     * position 2, "1天", sends 60 * 24 = 1440, since the values are minutes matching the labels.
     */
    private void showAddDialog(String ids) {
        List<String> strings = new ArrayList<>();
        strings.add("5分钟");
        strings.add("1小时");
        strings.add("1天");
        strings.add("7天");
        strings.add("30天");
        List<Integer> time = new ArrayList<>();
        time.add(5);
        time.add(60);
        time.add(60 * 24);
        time.add(60 * 24 * 7);
        time.add(60 * 24 * 30);
        PublicRoundDialog signInRoundDialog = new PublicRoundDialog(this, "取消", strings, (position, cont) -> muteGroupMembres(ids, time.get(position)));
        signInRoundDialog.show();
    }

    public void muteGroupMembres(String ids, int time) {
        GroupModel.muteGroupMembres(ChatGroupMuteMemberActivity.this, groupID, ids, time, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                GroupModel.getGroupInfo(ChatGroupMuteMemberActivity.this, groupID, new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        // Recomputes membersCount from the fetched member list before saving, so
                        // the stored count matches the members.
                        data.setMembersCount(data.getMembers().size());
                        data.save();
                        InfoBeanLiveData.update(data);
                        hideLoading();
                        finish();
                    }

                    // The mute already succeeded, so a failed refresh still closes the screen,
                    // leaving the cached info as it was.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        hideLoading();
                        finish();
                    }
                });
            }

            // On mute failure the screen stays open so the user can try again.
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoading();
                showError("操作失败，请重试");
            }
        });
    }

}
