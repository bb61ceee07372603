/*
 * Lists the pending join requests for one group and lets the admin act on each request by tapping
 * it. initView reads the group id from the intent and looks up the cached GroupInfoBean, and
 * initData then needs that bean to be non-null to request the list. A successful review drops the
 * entry locally and re-fetches the group, so that the stored copy and InfoBeanLiveData listeners
 * get the new member count.
 */
package com.normevia.app.simplechat.ui.group;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupJoinMemberAdapter;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;

import java.util.ArrayList;
import java.util.List;

public class GroupJoinApplyActivity extends BaseActivity {
    /**
     * Intent extra key for the group id whose cached GroupInfoBean this screen reads.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    /**
     * joinList and the adapter share one list object, so clearing, filling or removing items here
     * changes what the adapter shows once it is notified.
     */
    List<MembersBean> joinList;
    GroupJoinMemberAdapter adapter;
    @BindView(R.id.setting_group_join_apply_members_list)
    RecyclerView applyMembersList;

    GroupInfoBean groupInfoBean;
    private String groupID;



    @Override
    public void initView() {
        tvTitle.setText("进群申请");
        String _groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        this.groupID = _groupID;
        this.groupInfoBean = InfoBeanLiveData.getGroupInfoBean(_groupID);

        ArrayList<MembersBean> list = new ArrayList<>();
        joinList = list;
        adapter = new GroupJoinMemberAdapter(null, list);
        adapter.onItemClickListener = new GroupJoinMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MembersBean city) {
                showLoading();
                // Each tap sends a review for that applicant with the fixed code "2", using the
                // cached group's id rather than the groupID field.
                GroupModel.examineJoinGroupApply(GroupJoinApplyActivity.this,
                        groupInfoBean.getGroup_id(), String.valueOf(city.getMember_id()), "2", new BaseObserver<BaseEmptyBean>() {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        hideLoading();
                        // Removed locally on success instead of reloading the whole request list.
                        joinList.remove(city);
                        adapter.notifyDataSetChanged();

                        GroupModel.getGroupInfo(GroupJoinApplyActivity.this, groupInfoBean.getGroup_id(), new BaseObserver<GroupInfoBean>() {
                            @Override
                            protected void onSuccess(GroupInfoBean data) {
                                // The member count is recomputed from the returned member list
                                // before saving.
                                data.setMembersCount(data.getMembers().size());
                                data.save();
                                InfoBeanLiveData.update(data);
                            }
                        });
                    }
                });
            }

            // The adapter's listener interface also declares this FriendCityBean overload; this
            // screen acts only on the MembersBean one.
            @Override
            public void onItemClick(FriendCityBean city) {

            }
        };
        applyMembersList.setAdapter(adapter);
        applyMembersList.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initData() {
        // Replaces the list contents with the server result in a single call; nothing here pages
        // further.
        GroupModel.joinGroupApplyList(this, groupInfoBean.getGroup_id(), new BaseObserver<List<MembersBean>>() {
            @Override
            protected void onSuccess(List<MembersBean> data) {
                joinList.clear();
                joinList.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_join_apply_list;
    }

    @Override
    public void initPresenter() {

    }
}
