/*
 * Receives Hyphenate group-change callbacks and forwards them to the one
 * HXGroupMessageRefreshInterface held in messageFragment. Most events collapse into groupRefresh
 * with the group id, which is the first argument, and drop the rest. Member removal and exit go to
 * groupMemberRemove, and destruction goes to groupDestroyed. Mute-list changes pass through with
 * their data, while an all-member mute first updates the cached GroupInfoBean. messageFragment
 * must be set before any event arrives, because each forwarding callback calls it directly.
 */
package com.normevia.app.simplechat.ui.home;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMucSharedFile;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.util.log.LogUtils;

import java.util.List;

/**
 * 环信groupid改变的监听类
 */

public class HXGroupMessageListener implements EMGroupChangeListener {
    /**
     * Single receiver for all forwarded events, assigned from outside through this public field.
     */
    public HXGroupMessageRefreshInterface messageFragment;

    @Override
    public void onInvitationReceived(String s, String s1, String s2, String s3) {
        // Only the group id is forwarded; the inviter and reason arguments are dropped.
        messageFragment.groupRefresh(s);

    }

    @Override
    public void onRequestToJoinReceived(String s, String s1, String s2, String s3) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onRequestToJoinAccepted(String s, String s1, String s2) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onRequestToJoinDeclined(String s, String s1, String s2, String s3) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onInvitationAccepted(String s, String s1, String s2) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onInvitationDeclined(String s, String s1, String s2) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onUserRemoved(String s, String s1) {
        // Removal and voluntary exit (onMemberExited) both reach groupMemberRemove; removal passes
        // the current user's id, since s1 here is the group name.
        messageFragment.groupMemberRemove(s, EMClient.getInstance().getCurrentUser());
    }

    @Override
    public void onGroupDestroyed(String s, String s1) {
        // Destruction gets its own callback rather than a refresh, so receivers can handle the
        // group disappearing.
        messageFragment.groupDestroyed(s);
    }

    @Override
    public void onAutoAcceptInvitationFromGroup(String s, String s1, String s2) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onMuteListAdded(String s, List<String> list, long l) {
        // Logs the group id and expiry value before passing the muted ids and expiry through
        // unchanged.
        LogUtils.d("onMuteListAdded:s:" + s + ",l:" + l);
        messageFragment.onMuteListAdded(s, list, l);

    }

    @Override
    public void onMuteListRemoved(String s, List<String> list) {
        messageFragment.onMuteListRemoved(s, list);
    }

    @Override
    public void onWhiteListAdded(String s, List<String> list) {
        // Whitelist changes only trigger a refresh; the affected member list is not passed on.
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onWhiteListRemoved(String s, List<String> list) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onAllMemberMuteStateChanged(String s, boolean b) {
        //设置成员禁言改变
        GroupInfoBean groupInfoBeanByHx = InfoBeanLiveData.getGroupInfoBeanByHx(s);
        // Set, save and publish first, so the refresh below sees the new mute state. A group whose
        // info is not cached yet (no group event has filled it) only gets the refresh.
        if (groupInfoBeanByHx != null) {
            groupInfoBeanByHx.setMute(b);
            groupInfoBeanByHx.save();
            InfoBeanLiveData.update(groupInfoBeanByHx);
        }
        messageFragment.groupRefresh(s);

    }

    @Override
    public void onAdminAdded(String s, String s1) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onAdminRemoved(String s, String s1) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onOwnerChanged(String s, String s1, String s2) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onMemberJoined(String s, String s1) {
        messageFragment.groupRefresh(s);
    }

    @Override
    public void onMemberExited(String s, String s1) {
        // Here s1 is the departing member's id and is passed as is, unlike onUserRemoved.
        messageFragment.groupMemberRemove(s,s1);
    }

    @Override
    public void onAnnouncementChanged(String s, String s1) {
        messageFragment.groupRefresh(s);
    }

    /**
     * Shared-file, state and specification events are received but not forwarded.
     */
    @Override
    public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {

    }

    @Override
    public void onSharedFileDeleted(String s, String s1) {

    }

    @Override
    public void onStateChanged(EMGroup emGroup, boolean b) {

    }

    @Override
    public void onSpecificationChanged(EMGroup emGroup) {

    }
}
