/*
 * Shows a group's members in a paged grid and sends taps on a member, or on the action cells after
 * the members, to the right screen. initView reads the group ID from the intent and looks up the
 * cached group via InfoBeanLiveData, then initData loads the first page. getGroupMembers shares
 * the `page` counter with the load-more listener and with onResume: page 1 replaces the list,
 * later pages append to it, and the counter advances after every successful response. Action cells
 * open the invite or delete screen with a friend list built from the loaded members. Member cells
 * open your own profile, a friend's profile or the add-friend screen after a user-and-group
 * lookup.
 */
package com.normevia.app.simplechat.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.group.bean.QueryMembersBean;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.adapter.GroupSettingGridAdapter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.bean.GroupAndUserData;
import com.normevia.app.simplechat.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class GroupAddFriendsActivity extends BaseActivity {
    GroupInfoBean groupInfoBean;
    /**
     * Intent extra key for the group ID; initView reads it, and the adapter cannot be built until
     * the group is found in the cache.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";

    /**
     * Backing list for the grid adapter; every change to it is followed by notifyDataSetChanged so
     * the grid redraws.
     */
    private List<MembersBean> membersBeans = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.swipe_target)
    GridView mAvatarsEgv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private GroupSettingGridAdapter mGroupSettingGridAdapter;
    private String groupID;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_add_friends;
    }

    @Override
    public void initView() {
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        // Assumes InfoBeanLiveData already holds this group, because the title below and
        // initAdapter both read from groupInfoBean.
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        tvTitle.setText("群成员(" + groupInfoBean.getMember_total() + ")");

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the page held in the shared counter, which the previous
                // success already advanced.
                getGroupMembers(false);
            }
        });

        initAdapter();
    }

    @Override
    public void initData() {
        getGroupMembers(false);
    }

    private void initAdapter() {
        mGroupSettingGridAdapter = new GroupSettingGridAdapter(this, membersBeans);

        // Delete mode on the adapter is enabled only when the viewer's own membership record marks
        // them admin or owner with "Y".
        if (groupInfoBean.getMy() != null) {
            if (groupInfoBean.getMy().getIs_admin().equals("Y") || groupInfoBean.getMy().getIs_owner().equals("Y")) {
                mGroupSettingGridAdapter.showDele = true;
            }
        }

        mAvatarsEgv.setAdapter(mGroupSettingGridAdapter);

        mAvatarsEgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // items after the members are the invite / delete buttons
                if (position >= membersBeans.size()) {
                    LitePal.findAllAsync(FriendBean.class, true).listen(new FindMultiCallback<FriendBean>() {
                        @Override
                        public void onFinish(List<FriendBean> list) {
                            // The list handed to the next screen is derived from the currently
                            // loaded members by GroupMembersSort.sortFriend.
                            List<FriendBean> friendList = GroupMembersSort.sortFriend(membersBeans);
                            Log.i("ChatGroupSetting", "friendList = " + friendList.size());
                            // The first cell after the members is invite and the next is delete;
                            // with 12 members, position 12 invites and position 13 deletes.
                            if (position == membersBeans.size()) {
                                // invite members
                                Intent intent = new Intent(GroupAddFriendsActivity.this, GroupCreateActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("INTENT_LIST_BUNDLE", friendList.toArray());
                                intent.putExtras(args);

                                // Passing the group ID under this key makes GroupCreateActivity
                                // run in invite mode instead of creating a new group.
                                intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupInfoBean.getGroup_id());
                                startActivity(intent);
                            } else if (position == membersBeans.size() + 1) {
                                // delete members
                                Intent intent = new Intent(GroupAddFriendsActivity.this, ChatGroupDeleteMemberActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("INTENT_LIST_BUNDLE", friendList.toArray());
                                intent.putExtras(args);

                                intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupInfoBean.getGroup_id());
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                }



                // get user and groupInfo
                MembersBean membersBean = membersBeans.get(position);

                // Tapping your own avatar opens your profile directly, without any network call.
                if(membersBean.getMember_id() == UserInfoUtil.getUserId()){
                    startActivity(new Intent(GroupAddFriendsActivity.this,
                            MineUserInfoActivity.class));
                    return;
                }

                // Fetches the tapped member together with fresh group info so the role checks
                // below use current data.
                UserModel.getUserAndGroupInfo(getApplicationContext(), membersBean.getMember_id(),
                        groupID, new BaseDialogObserver<GroupAndUserData>(getApplicationContext()) {
                    @Override
                    protected void onSuccess(GroupAndUserData data) {

                        InfoBeanLiveData.update(data.getGroup());

                        Log.i("groupChat", "groupInfo: " + data);
                        // Persists the fresh group locally and replaces the field, so
                        // groupInfoBean.isOwner/isAdmin below reflect the server's answer.
                        data.getGroup().save();
                        groupInfoBean = data.getGroup();
                        // An existing, non-deleted friend (is_buddy 1, is_del 0) gets the profile
                        // screen; anyone else gets AddFriendActivity with type 2.
                        if (data.getUser().getIs_buddy() == 1 && data.getUser().getIs_del() == 0) {
                            startActivity(new Intent(getBaseContext(),
                                    UserInfoActivity.class).
                                    putExtra(
                                            "INTENT_USER_ID",
                                            membersBean.getMember_id()));
                        } else {
                            Intent intent = new Intent(getBaseContext(), AddFriendActivity.class);
                            intent.putExtra("INTENT_USER_ID", membersBean.getMember_id());
                            intent.putExtra("INTENT_TYPE", 2);
                            // The member is flagged as protected only when the tapped member is
                            // neither admin nor owner, the viewer is neither owner nor admin, and
                            // the group's protectedswitch is 1.
                            if (!(membersBean.getIs_admin().equals("Y") || membersBean.getIs_owner().equals("Y"))
                                    && !(groupInfoBean.isOwner() || groupInfoBean.isAdmin())) {
                                if(groupInfoBean.getProtectedswitch() == 1){
                                    intent.putExtra("PROTECT_GROUP_MEMBER", true);
                                }
                            }
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * Next page to request; it starts at 1 and shared by initData, load-more and onResume, and it
     * is incremented even when a page comes back empty.
     */
    private int page = 1;
    /**
     * Sent as a string to GroupModel; onResume compares against the same 100.
     */
    private String pageSize = "100";

    private void getGroupMembers(boolean update) {
        GroupModel.getGroupMembers(this, groupID, String.valueOf(page), pageSize, new BaseDialogObserver<QueryMembersBean>(this) {
            @Override
            protected void onSuccess(QueryMembersBean data) {
                // Stops the load-more spinner first; the failure path does the same so it never
                // stays spinning.
                swipeToLoadLayout.setLoadingMore(false);
                // A null or empty page leaves the list and adapter untouched.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    if (page == 1) {
                        membersBeans.clear();
                        membersBeans.addAll(data.getData());
                        // Only the onResume reload passes update, so the title then shows the
                        // loaded count instead of the cached member_total.
                        if (update) {
                            tvTitle.setText("群成员(" + membersBeans.size() + ")");
                        }
                    } else {
                        membersBeans.addAll(data.getData());
                    }
                    mGroupSettingGridAdapter.notifyDataSetChanged();
                }
                page++;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads only when exactly one page has been fetched (page is 2) and the adapter
            // holds fewer than 100 items. For example, after 30 members load, returning from the
            // invite screen resets page to 1 and refreshes both the list and the title.
            if (page == 2 && mGroupSettingGridAdapter.getCount() < 100) {
                page = 1;
                getGroupMembers(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
