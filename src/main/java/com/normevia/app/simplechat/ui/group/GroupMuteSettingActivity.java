/*
 * Controls a group's all-member mute and lists members who are muted one by one. Each onResume
 * loads the cached group, sets the switch from its mute flag, asks GroupMuteModel for the muted
 * members through a callback, and builds the list adapter. Tapping a row unmutes that member on
 * the app server, then removes it from the list and clears the flag on the cached member. Both
 * clickable views pass through a VIP check first. The all-mute switch calls the app server first
 * and the Hyphenate SDK only after that succeeds, and the cached mute flag changes only when the
 * SDK call succeeds.
 */
package com.normevia.app.simplechat.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort;
import com.normevia.app.simplechat.ui.group.adapter.GroupMuteListAdapter;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.KtUtils;

import java.util.List;

import kotlin.Unit;

public class GroupMuteSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_group_mute_setting;
    }


    GroupMuteListAdapter adapter;
    /**
     * Created directly through the factory with the application instance, so it is a plain object
     * owned by this activity instance and is not stored in a ViewModelStore.
     */
    GroupMuteModel viewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(MyApplication.instance)
            .create(GroupMuteModel.class);

    /**
     * The muted-member list last delivered by the model; the unmute handler removes entries from
     * it.
     */
    private List<? extends HxUserInfoBean> beans;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("群禁言");
    }


    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";
    private String groupID;
    GroupInfoBean groupInfoBean;
    @BindView(R.id.setting_group_all_mute)
    Switch groupAllMute;
    @BindView(R.id.setting_group_mute_members_list)
    RecyclerView groupMuteMembersList;

    @Override
    protected void onResume() {
        super.onResume();
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        // Expects InfoBeanLiveData to already hold this group; the switch shows the cached mute
        // flag.
        groupAllMute.setChecked(groupInfoBean.isMute());
        viewModel.groupMuteMember(groupInfoBean, beanList -> {
            beans = beanList;
            adapter.setMembersBeans(beanList);
            // Returns Unit.INSTANCE because the model takes a Kotlin function type as its
            // callback.
            return Unit.INSTANCE;
        });

        // A new adapter is made on every resume from the current beans and bound to the
        // RecyclerView below, together with its row listener.
        adapter = new GroupMuteListAdapter(beans);
        adapter.onItemClickListener = new GroupMuteListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HxUserInfoBean bean) {
                showLoading();
                GroupModel.relieveMuteGroupMembres(GroupMuteSettingActivity.this, groupInfoBean.getGroup_id(),
                        String.valueOf(bean.getMember_id()), new BaseObserver<BaseEmptyBean>() {
                            @Override
                            protected void onSuccess(BaseEmptyBean baseEmptyBean) {
                                hideLoading();
                                // Drops the member from the local list and marks the matching
                                // cached member as not muted, so the cached group matches the
                                // server without a refetch; the loop stops at the first matching
                                // ID.
                                beans.remove(bean);

                                for (MembersBean membersBean : groupInfoBean.getMembers()) {
                                    if (membersBean.getMember_id() == bean.getMember_id()) {
                                        membersBean.setIs_mute(false);
                                        break;
                                    }
                                }
                                showError("解禁成功");
                                adapter.notifyDataSetChanged();
                            }
                        });
            }

            // Rows of type FriendCityBean do nothing on this screen.
            @Override
            public void onItemClick(FriendCityBean bean) {

            }
        };
        groupMuteMembersList.setAdapter(adapter);
        groupMuteMembersList.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.setting_group_all_mute, R.id.setting_group_mute_members})
    public void viewOnClick(View view) {
        // When showVipStatus returns false, the click has already flipped the switch, so the
        // switch is set back to the cached mute state and nothing else happens.
        if (!KtUtils.INSTANCE.showVipStatus("群禁言需要开通会员权限！", this)) {
            if (view.getId() == R.id.setting_group_all_mute) {
                groupAllMute.setChecked(groupInfoBean.isMute());
            }
            return;
        }
        switch (view.getId()) {
            case R.id.setting_group_all_mute:
                // isChecked is read after the flip, so checked means the user has just turned
                // all-member mute on.
                if (groupAllMute.isChecked()) {
                    muteGroup();
                } else {
                    relieveMuteGroup();
                }
                break;
            case R.id.setting_group_mute_members:
                // Every member, sorted, goes to the per-member mute picker in the same
                // "INTENT_LIST_BUNDLE" array format the admin screens use.
                List<FriendBean> friendBeans = GroupMembersSort.sortFriend(groupInfoBean.getMembers());
                Intent intent = new Intent(this, ChatGroupMuteMemberActivity.class);
                Bundle bundle = new Bundle(); // 命名一个bundle
                bundle.putSerializable("INTENT_LIST_BUNDLE", friendBeans.toArray());
                intent.putExtras(bundle);
                intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupInfoBean.getGroup_id());
                startActivity(intent);
                break;
        }
    }

    //群全员禁言
    private void muteGroup() {
        // The app server call runs first and the Hyphenate call runs only inside its success
        // handler; on either failure the switch keeps the user's position until the next onResume
        // resets it from isMute.
        GroupModel.muteGroup(this, groupInfoBean.getGroup_id(), new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean emptyBean) {
                //全员禁言
                EMClient.getInstance().groupManager().muteAllMembers(groupInfoBean.getHx_groupid(), new EMValueCallBack<EMGroup>() {

                    @Override
                    public void onSuccess(EMGroup emGroup) {
                        groupInfoBean.setMute(true);

                        showError("全员禁言成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        showError("全员禁言失败");
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                showError("全员禁言失败");
            }
        });
    }

    //群取消全员禁言
    private void relieveMuteGroup() {
        // Mirrors muteGroup: app server first, then the SDK, and isMute is cleared only when the
        // SDK call succeeds.
        GroupModel.relieveMuteGroup(this, groupInfoBean.getGroup_id(), new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean emptyBean) {
                //取消全员禁言
                EMClient.getInstance().groupManager().unmuteAllMembers(groupInfoBean.getHx_groupid(), new EMValueCallBack<EMGroup>() {

                    @Override
                    public void onSuccess(EMGroup emGroup) {
                        groupInfoBean.setMute(false);

                        showError("取消全员禁言成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        showError("取消全员禁言失败");
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showError("取消全员禁言失败");
            }
        });
    }



}
