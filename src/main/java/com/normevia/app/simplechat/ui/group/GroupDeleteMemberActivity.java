/*
 * Lets the user pick friends to invite into a group, or to form a new group, on top of the
 * inherited friend list screen. The group id from the intent sets the mode. With an id, the
 * current members (read from InfoBeanLiveData's cache) are pre-checked and locked, and only newly
 * checked friends are invited. Without one, the checked friends are sent to create a group. Each
 * tap updates the count on the done button, and toNext runs finishAction, which builds the id list
 * and calls the server; each success path re-fetches the group, saves it and publishes it before
 * leaving.
 */
package com.normevia.app.simplechat.ui.group;

import android.util.Log;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.FriendListByLableActivity;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.presenter.FriendListByLablePresenter;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupCreateBean;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.publicui.PublicTipsDialog;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDeleteMemberActivity extends FriendListByLableActivity implements PublicTipsDialog.OnPublicTipsClickListener {
    /**
     * Intent extra key for the group id; a missing or empty value makes finishAction create a new
     * group instead of inviting into an existing one.
     */
    public static String GroupCreateActivityGroupID = "GroupCreateActivityGroupID";
    public String groupID;

    @Override
    public void initView() {
        super.initView();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        tvTitleRight.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);

        String _groupID = getIntent().getStringExtra(GroupCreateActivityGroupID);
        this.groupID = _groupID;

        // A tap flips the friend's check mark, redraws the list and refreshes the count on the
        // done button. Friends who are already group members are ignored, so their pre-set check
        // cannot be cleared.
        friendAdapter.setOnFriendListItemOnClickListener((groupPosition, childPosition, index, city) -> {
            if (hasCheck(city)) return;
            // For a GroupManagerDeleteActivity, the adapter's group position is one ahead of the
            // index into friendData, so it is shifted down by one; for example, position 3 reads
            // friendData.get(2).
            if (GroupDeleteMemberActivity.this instanceof GroupManagerDeleteActivity){
                FriendBean firsChatGroup = friendData.get(groupPosition - 1);
                FriendCityBean friendCityBean1 = firsChatGroup.getCity().get(childPosition);

                friendCityBean1.setChecked(!friendData.get(groupPosition-1).getCity().get(childPosition).isChecked());
            }else {
                friendData.get(groupPosition).getCity().get(childPosition).setChecked(!friendData.get(groupPosition).getCity().get(childPosition).isChecked());
            }
            friendAdapter.notifyDataSetChanged();
            setCheckedNum();

        });

    }

    @Override
    public void initData() {
        ((FriendListByLablePresenter) mPresenter).getFriendList(GroupDeleteMemberActivity.this);
        addGroupCreateHeader();
    }

    /**
     * Returns true when the friend's member id matches any member of the cached group. With no
     * group id, no cached group or no member list it returns false, so in create mode every friend
     * can be toggled.
     */
    public boolean hasCheck(FriendCityBean city){
        GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        if (groupInfoBean == null || groupInfoBean.getMembers() == null) {
            return false;
        }
        for (MembersBean memberBean : groupInfoBean.getMembers()) {
            if (memberBean.getMember_id() == city.getMember_id()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDefaultCheckedData() {
        GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        if (groupInfoBean == null ||groupInfoBean.getMembers() == null) {
            return;
        }
        List<MembersBean> members = groupInfoBean.getMembers();
        for (FriendBean friendBean : friendData) {
            List<FriendCityBean> city = friendBean.getCity();
            for (FriendCityBean friendCityBean : city) {
                for (MembersBean memberBean : members) {
                    if (memberBean.getMember_id() == friendCityBean.getMember_id()) {
                        friendCityBean.setChecked(true);
                        originCheckNum++;
                    }
                }
            }
        }
    }

    @Override
    public void toNext() {
        finishAction(friendData);
    }

    /**
     * Number of check marks set for existing members by setDefaultCheckedData; starts at 0 and is
     * only ever increased.
     */
    int originCheckNum = 0;

    @Override
    public int setCheckedNum() {
        int i = 0;
        for (FriendBean friendBean : friendData) {
            if (friendBean != null && friendBean.getCity() != null && friendBean.getCity().size() > 0) {
                for (FriendCityBean friendCityBean : friendBean.getCity()) {
                    if (friendCityBean.isChecked()) {
                        i++;
                    }
                }
            }
        }
        i -= originCheckNum;
        if (i > 0) {
            tvNext.setText("完成" + "(" + i + ")");
        } else {
            tvNext.setText("完成");
        }
        return i;
    }

    @Override
    public void finishAction(List<FriendBean> friendData) {
        GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        List<MembersBean> oldMembers = groupInfoBean != null && groupInfoBean.getMembers() != null ? groupInfoBean.getMembers() : new ArrayList<>();
        String ids = "";
        for (FriendBean friendBean : this.friendData) {
            for (FriendCityBean city : friendBean.getCity()) {
                if (!city.isChecked()) continue;
                boolean hasAdd = true;
                for (MembersBean memberBean : oldMembers) {
                    if (memberBean.getMember_id() == city.getMember_id()) {
                        hasAdd = false;
                    }
                }
                if (hasAdd) {
                    ids += city.getMember_id() + ",";
                }
            }
        }
        // Drops the trailing comma: checked ids 7 and 12 build "7,12," and leave "7,12". If
        // nothing new is checked, ids stays empty and is still sent.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        Log.i("createGroup", "create group ids : " + ids);

        showLoading();

        // The loading indicator shown above is hidden again on every success and failure callback
        // of either branch.
        if (groupID == null || groupID.isEmpty()) {
            createGroup(ids);
        } else {
            inviteGroupMember(groupID, ids);
        }

    }
    /**
     * Invites the ids, then re-fetches the group so that the stored copy and its member count (the
     * size of the returned member list) match the server before InfoBeanLiveData listeners are
     * told and the screen closes. A failure at either step hides loading and shows the server
     * message, and the screen stays open.
     */
    private void inviteGroupMember(String groupID, String ids) {
        GroupModel.inviteGroupMember(this, groupID, ids, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                //邀请成员成功后更新群组信息
                GroupModel.getGroupInfo(GroupDeleteMemberActivity.this, groupID, new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        data.setMembersCount(data.getMembers().size());
                        data.save();
                        InfoBeanLiveData.update(data);
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        hideLoading();
                        new PublicTipsDialog(GroupDeleteMemberActivity.this, "提示", message, GroupDeleteMemberActivity.this).show();
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                hideLoading();
                new PublicTipsDialog(GroupDeleteMemberActivity.this, "提示", message, GroupDeleteMemberActivity.this).show();
            }
        });
    }

    /**
     * The tips dialogs opened here report back to this method, which does nothing, so they only
     * inform.
     */
    @Override
    public void publicTips() {
    }


    /**
     * Creates the group, fetches its full info by the returned group id, stores and publishes it,
     * and then opens the group chat. A failure at either step shows the server message and keeps
     * the screen open.
     */
    private void createGroup(String ids) {
        GroupModel.createGroup(this, ids, new BaseObserver<GroupCreateBean>() {
            @Override
            protected void onSuccess(GroupCreateBean data) {
                GroupModel.getGroupInfo(GroupDeleteMemberActivity.this, data.getGroup_id(), new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        // Here the count comes from the server's member_total field, while the
                        // invite path counts the members list.
                        data.setMembersCount(data.getMember_total());
                        data.save();
                        InfoBeanLiveData.update(data);
                        hideLoading();
                        data.save();
                        Log.i("createGroup", "create group cloud success : " + data.toString());
                        Log.i("createGroup", "hx groupid : " + data.getHx_groupid());
                        String hx_groupid = data.getHx_groupid();
                        // With the third argument true, the Hyphenate SDK creates the local group
                        // conversation if none exists yet; the returned conversation is only
                        // logged.
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(hx_groupid, EMConversation.EMConversationType.GroupChat, true);
                        if (conversation == null) {
                            Log.i("createGroup", "create hx conversation : null");
                        } else {
                            Log.i("createGroup", "hx conversation : " + conversation);
                        }
                        GroupDeleteMemberActivity.this.finish();
                        HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();
                        hxUserInfoBean.setHxusername(data.getHx_groupid());
                        // The group id must be a numeric string, because Integer.valueOf throws
                        // NumberFormatException otherwise.
                        hxUserInfoBean.setMember_id(Integer.valueOf(data.getGroup_id()));
                        hxUserInfoBean.setNickname(data.getGroup_name());
                        hxUserInfoBean.setAvatar(data.getGroup_image());
                        hxUserInfoBean.setBy_remarks_name(data.getGroup_desc());
                        hxUserInfoBean.setBy_remarks_name("");
                        hxUserInfoBean.setRemarks_name(data.getGroup_name());
                        hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
                        hxUserInfoBean.setIs_assistant(0);
                        ChatUtil.getInstance().toGroupChatUi(GroupDeleteMemberActivity.this,hxUserInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        hideLoading();
                        new PublicTipsDialog(GroupDeleteMemberActivity.this, "提示", message, GroupDeleteMemberActivity.this).show();
                    }
                });

            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                hideLoading();
                new PublicTipsDialog(GroupDeleteMemberActivity.this, "提示", message, GroupDeleteMemberActivity.this).show();
            }
        });
    }
}
