/*
 * Shows a group's management settings and routes the user to the screens that edit them. On every
 * resume it reads the group id from the intent and the group from InfoBeanLiveData, then fills the
 * switches, the join-mode text, the admin count and the scale through reStatus. On resume it also
 * checks for pending join applications and reloads GroupQualificationModel, whose scale text
 * initData observes. Clicks either send a QR-code or member-protection change to the server and
 * write the result into the cached groupInfoBean, or open another screen. Most of those screens go
 * through HostMainActivity, with a fragment id in ID_HOST and the group id in ID_HOST_MODEL.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.mvvm.group.GroupQualificationModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.group.GroupCreateActivity;
import com.normevia.app.simplechat.ui.group.GroupMangersActivity;
import com.normevia.app.simplechat.ui.group.GroupMuteSettingActivity;
import com.normevia.app.simplechat.ui.group.GroupOwnerTransferActivity;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.util.KtUtils;

import java.util.List;

public class ChatGroupManagerSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.group_manager_join_type)
    TextView groupManagerJoinType;
    @BindView(R.id.group_manager_join_type_content)
    TextView groupManagerJoinTypeContent;
    @BindView(R.id.group_manager_mute)
    TextView groupManagerMute;
    @BindView(R.id.group_manager_admin)
    TextView groupManagerAdmin;
    @BindView(R.id.group_manager_admin_count)
    TextView groupManagerAdminCount;

    @BindView(R.id.group_manager_admin_transfer)
    TextView groupManagerAdminTransfer;
    @BindView(R.id.group_manager_member_limit)
    TextView groupManagerMemberLimit;
    @BindView(R.id.group_manager_robot)
    TextView groupManagerRobot;
    @BindView(R.id.group_manager_search_type_des)
    TextView groupManagerSearchTypeDes;
    @BindView(R.id.group_manager_search_type)
    TextView groupManagerSearchType;
    @BindView(R.id.group_manager_qr)
    Switch groupManagerQr;
    @BindView(R.id.group_manager_member_protect)
    Switch groupManagerMemberProtect;

    /**
     * Intent extra key under which callers pass the group id. onResume reads the id with this key.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";

    private String groupID;
    /**
     * Reloaded from the cache on every onResume. The switch handlers write the confirmed state
     * back into this same object.
     */
    GroupInfoBean groupInfoBean;
    @BindView(R.id.switchApplyAdd)
    Switch switchApplyAdd;
    @BindView(R.id.tvApplyShow)
    TextView tvApplyShow;

    @BindView(R.id.text_view_scale)
    TextView text_view_scale;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_manager_setting_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("群管理");
        // The binding class binds no click for this row.
        groupManagerRobot.setOnClickListener(this::viewOnClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the id and the group here, not once in initView, means every return to this
        // screen redraws from whatever the cache holds at that moment.
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        reStatus(groupInfoBean);

        getApplyList();

        mGroupQualificationModel.loadData();
    }

    private void reStatus(GroupInfoBean groupInfoBean) {
        // With no cached group the views keep their current state and nothing else in reStatus
        // runs.
        if (groupInfoBean == null) return;
        groupManagerMemberProtect.setChecked(groupInfoBean.getProtectedswitch() != 0);

        groupManagerJoinTypeContent.setText(groupInfoBean.getJoin_mode_text_zh_cn());

        // The switch is on only for the exact string "Y". Any other value leaves it off.
        switchApplyAdd.setChecked(groupInfoBean.getAllowinvites().equals("Y"));

        groupManagerQr.setChecked(groupInfoBean.getQrcodeswitch() != 0);


        // The transfer row is visible only when the user's own member record exists and its owner
        // flag is "Y".
        if (groupInfoBean.getMy() != null && groupInfoBean.getMy().getIs_owner().equals("Y")) {
            groupManagerAdminTransfer.setVisibility(View.VISIBLE);
        } else {
            groupManagerAdminTransfer.setVisibility(View.GONE);
        }

        // Counts members whose is_admin flag is "Y". For example, five members with two admins
        // show "2人".
        int memberCount = 0;
        List<MembersBean> memberList = groupInfoBean.getMembers();
        for (MembersBean bean : memberList) {
            if (bean.getIs_admin().equals("Y")) memberCount++;
        }
        groupManagerAdminCount.setText(memberCount + "人");
        text_view_scale.setText(groupInfoBean.getGroup_scale() + "人群");
    }

    /**
     * Built in a field initializer through the application-level factory, so the model is not kept
     * in this activity's ViewModelStore. Both initData and onResume call loadData on it.
     */
    GroupQualificationModel mGroupQualificationModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance).create(GroupQualificationModel.class);

    @Override
    public void initData() {


        // The observer is tied to this activity's lifecycle and writes each new scale string into
        // tvGroupScale, which it looks up on every update.
        mGroupQualificationModel.getShowScale().observe(this, s -> {
            ((TextView) findViewById(R.id.tvGroupScale)).setText(s);
        });
        mGroupQualificationModel.loadData();
    }


    @OnClick({R.id.group_black_list,
            R.id.group_manager_admin,
            R.id.group_manager_admin_transfer,
            R.id.group_manager_join_type,
            R.id.group_manager_member_limit,
            R.id.group_manager_member_protect,
            R.id.group_manager_mute,
            R.id.group_manager_qualification,
            R.id.group_manager_robot,
            R.id.group_manager_search_type,
            R.id.group_manager_qr,
            R.id.group_manager_join_apply
    })
    public void viewOnClick(View view) {
        switch (view.getId()) {

            case R.id.group_manager_member_limit:
                groupLimitTip();
                break;
            case R.id.group_manager_join_apply://加群申请
                getInviteMembers();
                break;
            case R.id.group_manager_join_type:
                Intent intent1 = new Intent(this, GroupJoinSettingActivity.class);
                // The join-mode screen receives the group id from the cached bean, not from the
                // intent value in groupID.
                intent1.putExtra(GroupJoinSettingActivity.GroupInfoBeanKeyGroupID, groupInfoBean.getGroup_id());
                startActivity(intent1);
                break;
            case R.id.group_black_list: //黑名单
                goBlackList();
                break;
            case R.id.group_manager_admin: //群管理员
                gotoGroupManager();
                break;
            case R.id.group_manager_admin_transfer: //转让
                gotoTransferGroupOwner();
                break;
            case R.id.group_manager_member_protect: //成员保护
                //判断非会员
                boolean isVip = KtUtils.INSTANCE.showVipStatus("群成员保护需要开通会员权限！", this);
                // If showVipStatus returns false, no request is sent, and the switch, which has
                // toggled already, goes back to the group's state.
                if (!isVip) {
                    groupManagerMemberProtect.setChecked(groupInfoBean.getProtectedswitch() != 0);
                    return;
                }
                // As in the QR case, success updates the cached bean to the switch's new state.
                GroupModel.modifyGroupProtect(this, groupInfoBean.getGroup_id(), new BaseObserver<BaseEmptyBean>() {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        // Unlike the QR case, no onFailure is overridden here. A failed request
                        // therefore leaves the switch in its toggled position while the bean keeps
                        // the old value.
                        groupInfoBean.setProtectedswitch(groupManagerMemberProtect.isChecked() ? 1 : 0);
                    }
                });
                break;
            case R.id.group_manager_mute:
                groupMuteSetting();
                break;
            case R.id.group_manager_qualification:
                groupQualifications();
                break;
            case R.id.group_manager_qr:
                // The request carries only the group id. The new state is taken from the switch
                // only after the server accepts it.
                GroupModel.modifyQrGroup(this, groupInfoBean.getGroup_id(), new BaseObserver<BaseEmptyBean>() {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        // The switch has already toggled by the time the click handler runs, so
                        // isChecked() is the new state. On failure the switch goes back to the
                        // cached value.
                        groupInfoBean.setQrcodeswitch(groupManagerQr.isChecked() ? 1 : 0);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        // Resets the switch from the cached value, which this handler has not
                        // changed, so the switch shows the state it had before the tap.
                        groupManagerQr.setChecked(groupInfoBean.getQrcodeswitch() != 0);
                    }
                });
                break;

            case R.id.group_manager_search_type:
                // HostMainActivity chooses its fragment from the ID_HOST destination id and gets
                // the group id through ID_HOST_MODEL. The same pair of extras is used by every
                // HostMainActivity route in this class.
                Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
                intent.putExtra("ID_HOST", R.id.groupSettingSearchFragment);
                intent.putExtra("ID_HOST_MODEL", groupID);
                startActivity(intent);
                break;
            case R.id.group_manager_robot: //加群渠道
                // Same routing as the search-type row, but to the join-channel fragment.
                Intent channelIntent = new Intent(getBaseContext(), HostMainActivity.class);
                channelIntent.putExtra("ID_HOST", R.id.groupAddChannelFragment);
                channelIntent.putExtra("ID_HOST_MODEL", groupID);
                startActivity(channelIntent);
                break;


        }
    }

    /**
     * Shows the pending-application marker only when the server returns at least one join
     * application. On failure the marker keeps its current visibility.
     */
    private void getApplyList() {

        GroupModel.joinGroupApplyList(this, groupID, new BaseObserver<List<MembersBean>>() {
            @Override
            protected void onSuccess(List<MembersBean> data) {
                tvApplyShow.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void gotoTransferGroupOwner() {

        // Members are first converted and ordered into FriendBean entries by GroupMembersSort.
        List<FriendBean> members = GroupMembersSort.sortFriend(groupInfoBean.getMembers());
        Intent intent = new Intent(this, GroupOwnerTransferActivity.class);
        Bundle bundle = new Bundle();

        // The list travels as an array under "INTENT_LIST_BUNDLE", so the transfer screen must
        // read it with that key and as an array.
        bundle.putSerializable("INTENT_LIST_BUNDLE", members.toArray());
        intent.putExtras(bundle);
        // The group id goes under GroupCreateActivity's key, which the transfer screen is expected
        // to read.
        intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupInfoBean.getGroup_id());
        startActivity(intent);
    }

    private void gotoGroupManager() {
        // The admin list screen is opened with the group id from the cached bean.
        Intent intent = new Intent(this, GroupMangersActivity.class);
        intent.putExtra(GroupMangersActivity.GroupInfoBeanKeyGroupID, groupInfoBean.getGroup_id());
        startActivity(intent);
    }

    private void getInviteMembers() {
        // Opens the join-application fragment, where the pending requests counted by getApplyList
        // can be handled.
        Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.groupJoinApplyFragment);
        intent.putExtra("ID_HOST_MODEL", groupID);
        startActivity(intent);

    }

    private void groupMuteSetting() {
        // The mute settings screen is opened with the group id under its own extra key.
        Intent intent = new Intent(this, GroupMuteSettingActivity.class);
        intent.putExtra(GroupMuteSettingActivity.GroupInfoBeanKeyGroupID, groupInfoBean.getGroup_id());
        startActivity(intent);
    }

    private void groupQualifications() {
        // Opens the qualification fragment. Its data is also loaded here through
        // mGroupQualificationModel.
        Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.groupQualificationFragment);
        intent.putExtra("ID_HOST_MODEL", groupID);
        startActivity(intent);
    }

    private void groupLimitTip() {
        // The member-limit row opens the group upgrade fragment.
        Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.groupUpgradeFragment);
        intent.putExtra("ID_HOST_MODEL", groupID);
        startActivity(intent);
    }

    private void goBlackList() {
        // The blacklist fragment gets the group id from the intent value, not from the cached
        // bean.
        Intent intent = new Intent(getBaseContext(), HostMainActivity.class);
        intent.putExtra("ID_HOST", R.id.groupBlackListFragment);
        intent.putExtra("ID_HOST_MODEL", groupID);
        startActivity(intent);
    }

}
