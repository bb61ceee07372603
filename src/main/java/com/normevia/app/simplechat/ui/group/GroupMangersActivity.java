/*
 * Shows a group's administrators in a grid and sends taps to an add-admin picker, a remove-admin
 * picker or a member's profile. Each onResume reads the group ID from the intent, loads the cached
 * GroupInfoBean from InfoBeanLiveData, splits its members into admin and ordinary lists, and
 * builds a new adapter with add and delete flags based on whether the current user owns the group.
 * The click handler reads the same two lists to decide what each grid position means. Tapping
 * another admin fetches fresh user and group data, caches and saves the group, then opens a friend
 * profile or an add-friend screen.
 */
package com.normevia.app.simplechat.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.ExpandGridView;
import com.normevia.app.simplechat.ui.publicui.adapter.GroupSettingGridAdapter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.GroupAndUserData;
import com.normevia.app.simplechat.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMangersActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_group_mangers;
    }

    @BindView(R.id.setting_group_manager_list)
    ExpandGridView mAvatarsEgv;
    private GroupSettingGridAdapter mGroupSettingGridAdapter;
    /**
     * Intent extra key for the group ID; GroupMuteSettingActivity and GroupSearchMsgActivity
     * declare the same string, so one intent extra serves all three screens.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";
    private String groupID;

    GroupInfoBean groupInfoBean;
    /**
     * Rebuilt on every onResume and read by the click listener to map grid positions and to build
     * picker lists.
     */
    private List<MembersBean> adminMembersBeans = new ArrayList<>();
    private List<MembersBean> ordinaryMembersBeans = new ArrayList<>();

    @Override
     public void initPresenter() {
        
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void initView() {
        tvTitle.setText("群管理员");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading the group here instead of in initData means returning from the add or remove
        // screen picks up whatever InfoBeanLiveData now holds.
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        getGroupManagers();

        // With no cached group, the lists, adapter and listener are left exactly as the previous
        // resume set them.
        if (null == groupInfoBean) {
            return;
        }
        //区分普通成员和管理员
        adminMembersBeans.clear();
        ordinaryMembersBeans.clear();
        for (MembersBean bean : groupInfoBean.getMembers()) {
            // Any value other than exactly "Y" puts the member in the ordinary list, which becomes
            // the candidate list for the add screen.
            if (bean.getIs_admin().equals("Y")) {
                adminMembersBeans.add(bean);
            } else {
                ordinaryMembersBeans.add(bean);
            }
        }

        mGroupSettingGridAdapter = new GroupSettingGridAdapter(this, adminMembersBeans);
        // Only the owner gets the add flag, and the delete flag only when at least one admin
        // exists; everyone else gets neither.
        if (groupInfoBean.getMy().getIs_owner().equals("Y")) {
            mGroupSettingGridAdapter.showAdd = true;
            if (adminMembersBeans.size() == 0) {
                mGroupSettingGridAdapter.showDele = false;
            } else {
                mGroupSettingGridAdapter.showDele = true;
            }

        } else {
            mGroupSettingGridAdapter.showAdd = false;
            mGroupSettingGridAdapter.showDele = false;
        }
        mAvatarsEgv.setAdapter(mGroupSettingGridAdapter);
        mAvatarsEgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Admins fill positions 0 to size-1, so the add tile is at size and the delete
                // tile at size+1; with 3 admins, position 3 opens the add screen and 4 the remove
                // screen.
                if (position == adminMembersBeans.size()) {
                    // Sorted ordinary members go to the add screen as an array under
                    // "INTENT_LIST_BUNDLE", with the group ID under GroupCreateActivity's key.
                    List<FriendBean> friendBeans = GroupMembersSort.sortFriend(ordinaryMembersBeans);
                    Intent intent = new Intent(GroupMangersActivity.this, GroupManagerAddActivity.class);
                    Bundle bundle = new Bundle(); // 命名一个bundle
                    bundle.putSerializable("INTENT_LIST_BUNDLE", friendBeans.toArray());
                    intent.putExtras(bundle);
                    intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupInfoBean.getGroup_id());
                    startActivity(intent);
                } else if (position == adminMembersBeans.size() + 1) {
                    // The remove screen gets the current admins instead, in the same bundle
                    // format.
                    List<FriendBean> friendBeans = GroupMembersSort.sortFriend(adminMembersBeans);
                    Intent intent = new Intent(GroupMangersActivity.this, GroupManagerDeleteActivity.class);
                    Bundle bundle = new Bundle(); // 命名一个bundle
                    bundle.putSerializable("INTENT_LIST_BUNDLE", friendBeans.toArray());
                    intent.putExtras(bundle);
                    intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupInfoBean.getGroup_id());
                    startActivity(intent);
                } else {
                    MembersBean membersBean = adminMembersBeans.get(position);
                    // Tapping yourself opens your own profile screen with no network request.
                    if (membersBean.getMember_id() == UserInfoUtil.getUserId()) {
                        startActivity(new Intent(GroupMangersActivity.this, MineUserInfoActivity.class));
                        return;
                    }
                    UserModel.getUserAndGroupInfo(getApplicationContext(), membersBean.getMember_id(),
                            groupID,
                            new BaseDialogObserver<GroupAndUserData>(getApplicationContext()) {
                                @Override
                                protected void onSuccess(GroupAndUserData groupAndUserData) {
                                    // Updates the shared cache, saves the group, and replaces the
                                    // field so the protection check below uses the viewer's fresh
                                    // role flags; the admin lists are not rebuilt until the next
                                    // resume.
                                    InfoBeanLiveData.update(groupAndUserData.getGroup());

                                    Log.i("groupChat", "groupInfo: " + groupAndUserData);
                                    groupAndUserData.getGroup().save();
                                    groupInfoBean = groupAndUserData.getGroup();

                                    // A current, undeleted friend gets the normal profile; anyone
                                    // else gets the add-friend screen with type 2.
                                    if (groupAndUserData.getUser().getIs_buddy() == 1 && groupAndUserData.getUser().getIs_del() == 0) {
                                        startActivity(new Intent(getBaseContext(), UserInfoActivity.class).putExtra("INTENT_USER_ID", membersBean.getMember_id()));
                                    } else {
                                        Intent intent = new Intent(getBaseContext(), AddFriendActivity.class);
                                        intent.putExtra("INTENT_USER_ID", membersBean.getMember_id());
                                        intent.putExtra("INTENT_TYPE", 2);
                                        // Protection is requested only when the target is neither
                                        // admin nor owner, the viewer is neither owner nor admin,
                                        // and the group's protect switch is 1.
                                        if (!membersBean.getIs_admin().equals("Y") && !membersBean.getIs_owner().equals("Y") && !groupInfoBean.isOwner() && !groupInfoBean.isAdmin() && groupInfoBean.getProtectedswitch() == 1) {
                                            intent.putExtra("PROTECT_GROUP_MEMBER", true);
                                        }
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }
        });
    }

    private void getGroupManagers() {
    }
}
