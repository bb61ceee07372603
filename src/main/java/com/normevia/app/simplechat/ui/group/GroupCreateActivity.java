/*
 * Reuses the labelled friend picker to either create a group from the checked friends or invite
 * them to an existing group. The group ID extra decides the mode: when it is present, the current
 * members from InfoBeanLiveData are pre-checked and cannot be toggled, and only newly checked
 * friends are counted and sent. finishAction joins the new IDs with commas and calls
 * inviteGroupMember or createGroup. Both then refetch the group info, save it and push it into
 * InfoBeanLiveData before finishing. Creation also opens the new group chat. The VIP request made
 * at start fills the profile used by the contact-support button shown when creation fails.
 */
package com.normevia.app.simplechat.ui.group;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.friend.FriendListByLableActivity;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.presenter.FriendListByLablePresenter;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupCreateBean;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.PublicTipsDialog;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateActivity extends FriendListByLableActivity
        implements PublicTipsDialog.OnPublicTipsClickListener {

    /**
     * Intent extra key; if it is missing or empty, finishAction creates a new group.
     */
    public static String GroupCreateActivityGroupID = "GroupCreateActivityGroupID";

    /**
     * String IDs of the group's existing members; it may be null, and every use checks for that.
     */
    private ArrayList<String> memberIds;
    public String groupID;

    @Override
    public void initView() {
        super.initView();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        tvTitleRight.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);

        groupID = getIntent().getStringExtra(GroupCreateActivityGroupID);
        memberIds = InfoBeanLiveData.getMemberIds(groupID);

        // Tapping an existing member does nothing. Group indexes 0 and 1 both map to
        // friendData[0], and any higher index n maps to friendData[n-1], so index 3 toggles an
        // entry in friendData.get(2).
        friendAdapter.setOnFriendListItemOnClickListener((pGroupIndex, index, checkbox, friendCityBean) -> {
            if (hasCheck(friendCityBean)) {
                return;
            }

            if (pGroupIndex == 0) {
                friendData.get(pGroupIndex).getCity().get(index).setChecked(!friendData.get(pGroupIndex).getCity().get(index).isChecked());
            } else {
                friendData.get(pGroupIndex - 1).getCity().get(index).setChecked(!friendData.get(pGroupIndex - 1).getCity().get(index).isChecked());
            }

            friendAdapter.notifyDataSetChanged();
            // Refreshes the Done button count after each toggle.
            setCheckedNum();
        });
    }

    @Override
    public void initData() {
        ((FriendListByLablePresenter) mPresenter).getFriendList(this);
        addGroupCreateHeader();
        getVipInfoData();
    }

    /**
     * True only when the group is cached with a members list and memberIds contains the friend's
     * ID as a string; in create mode it returns false, so every friend can be toggled.
     */
    public boolean hasCheck(FriendCityBean friendCityBean) {
        GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        if (groupInfoBean == null || groupInfoBean.getMembers() == null) return false;
        if (memberIds == null) return false;
        String id = String.valueOf(friendCityBean.getMember_id());
        return memberIds.contains(id);
    }

    @Override
    public void setDefaultCheckedData() {
        GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        // Pre-checks existing members and adds each one to originCheckNum so that they are left
        // out of the displayed count.
        if (groupInfoBean == null || groupInfoBean.getMembers() == null) return;
        for (FriendBean friendBean : friendData) {
            for (FriendCityBean member : friendBean.getCity()) {
                if (memberIds != null && memberIds.contains(String.valueOf(member.getMember_id()))) {
                    member.setChecked(true);
                    originCheckNum += 1;
                }
            }
        }
    }

    @Override
    public void toNext() {
        finishAction(friendData);
    }

    /**
     * Number of boxes pre-checked for existing members; setCheckedNum subtracts it.
     */
    int originCheckNum = 0;

    @Override
    public int setCheckedNum() {
        int size = 0;
        for (FriendBean friendBean : friendData) {
            if (friendBean == null) continue;
            if (friendBean.getCity() == null) continue;
            if (friendBean.getCity().size() <= 0) continue;
            for (FriendCityBean city : friendBean.getCity())
                if (city.isChecked()) size += 1;
        }
        // Counts only new selections: with 5 existing members pre-checked and 2 more checked, 7 −
        // 5 gives "完成(2)".
        size -= originCheckNum;
        if (size > 0) {
            tvNext.setText("完成(" + size + ")");
        } else {
            tvNext.setText("完成");
        }
        return size;
    }

    @Override
    public void publicTips() {
    }

    @Override
    public void finishAction(List<FriendBean> friendBeans) {

        InfoBeanLiveData.getGroupInfoBean(groupID);
        String ids = "";
        for (FriendBean friendBean : friendData) {
            for (FriendCityBean member : friendBean.getCity()) {
                if (!member.isChecked()) continue;

                // In create mode memberIds is null, so every checked friend counts as new.
                boolean isNew = memberIds == null || !memberIds.contains(String.valueOf(member.getMember_id()));
                if (isNew) {
                    ids = ids + member.getMember_id() + ",";
                }
            }
        }
        // Removes the trailing comma, so "12,34," becomes "12,34"; a non-empty ids always ends
        // with a comma.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }

        Log.i("createGroup", "create group ids : " + ids);

        // Nothing new was selected, so a toast is shown and no request or loading indicator
        // starts.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.show("请选择好友");
            return;
        }

        // Every success and failure callback below calls hideLoading.
        showLoading();
        if (groupID != null && !groupID.isEmpty()) {
            // add members
            inviteGroupMember(groupID, ids);
        } else {
            // create group
            createGroup(ids);
        }
    }

    private void inviteGroupMember(String groupID, String ids) {
        // After a successful invite the group is refetched, membersCount is taken from the size of
        // the returned members list, and the group is saved and broadcast before the screen
        // closes.
        GroupModel.inviteGroupMember(this, groupID, ids, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                GroupModel.getGroupInfo(GroupCreateActivity.this, groupID, new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data2) {
                        data2.setMembersCount(data2.getMembers().size());
                        data2.save();
                        InfoBeanLiveData.update(data2);
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        hideLoading();
                        // The dialog gets this activity as its listener, whose publicTips does
                        // nothing, so the screen stays open.
                        new PublicTipsDialog(GroupCreateActivity.this, "提示", errorMsg, GroupCreateActivity.this).show();
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoading();
                new PublicTipsDialog(GroupCreateActivity.this, "提示", errorMsg, GroupCreateActivity.this).show();

            }
        });
    }

    /**
     * Filled with the current user's profile by getVipInfoData and used as the chat target for the
     * contact-support button; until that request succeeds it is an empty bean.
     */
    HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();

    private void getVipInfoData() {
        SettingModel.getVipInfo(this, new BaseDialogObserver<VipInfoBean>(this) {
            @Override
            protected void onSuccess(VipInfoBean data) {
                hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
                hxUserInfoBean.setNickname(data.getNickname());
                hxUserInfoBean.setMember_id(data.getMember_id());
                hxUserInfoBean.setAvatar(data.getAvatar());
                hxUserInfoBean.setHxusername(data.getHxusername());
            }
        });
    }

    private void createGroup(String ids) {
        // Creation returns only a group ID, so full info is fetched next; here membersCount comes
        // from member_total.
        GroupModel.createGroup(this, ids, new BaseObserver<GroupCreateBean>() {
            @Override
            protected void onSuccess(GroupCreateBean data) {
                GroupModel.getGroupInfo(GroupCreateActivity.this, data.getGroup_id(), new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        data.setMembersCount(data.getMember_total());
                        data.save();
                        InfoBeanLiveData.update(data);
                        hideLoading();
                        data.save();
                        Log.i("createGroup", "create group cloud success : " + data.toString());

                        Log.i("createGroup", "hx groupid : " + data.getHx_groupid());
                        String hx_groupid = data.getHx_groupid();
                        // Passing true to Hyphenate's getConversation creates the local group
                        // conversation if it does not exist yet.
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(hx_groupid, EMConversation.EMConversationType.GroupChat, true);

                        if (conversation == null) {
                            Log.i("createGroup", "create hx conversation : null");
                        } else {
                            Log.i("createGroup", "hx conversation : " + conversation);
                        }

                        // Closes the picker, then builds a separate local bean describing the
                        // group, not the user, as the chat target. Its Hyphenate group ID serves
                        // as the username, and group_id must parse as an integer for member_id.
                        finish();
                        HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();
                        hxUserInfoBean.setHxusername(data.getHx_groupid());
                        hxUserInfoBean.setMember_id(Integer.valueOf(data.getGroup_id()));
                        hxUserInfoBean.setNickname(data.getGroup_name());
                        hxUserInfoBean.setAvatar(data.getGroup_image());
                        hxUserInfoBean.setBy_remarks_name(data.getGroup_desc());
                        hxUserInfoBean.setBy_remarks_name("");
                        hxUserInfoBean.setRemarks_name(data.getGroup_name());
                        hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
                        hxUserInfoBean.setIs_assistant(0);
                        ChatUtil.getInstance().toGroupChatUi(GroupCreateActivity.this, hxUserInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        hideLoading();
                        // If the info fetch fails, the dialog offers to open a chat using the
                        // VIP-derived profile in the field.
                        new PublicConfirmDialog(GroupCreateActivity.this, "提示", errorMsg, "联系客服", () -> ChatUtil.getInstance().toChatUi(GroupCreateActivity.this, hxUserInfoBean)).show();
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoading();
                new PublicConfirmDialog(GroupCreateActivity.this, "提示", errorMsg, "联系客服", () -> ChatUtil.getInstance().toChatUi(GroupCreateActivity.this, hxUserInfoBean)).show();

            }
        });
    }
}
