/*
 * Shows the signed-in user's groups in an expandable list with two sections, groups they own and
 * groups they joined, and opens a group chat when a row is tapped. onStart asks GroupListPresenter
 * for the list each time the screen becomes visible. groupListResult then either shows the empty
 * view, or replaces the shared static child lists and rebuilds the adapter through initExpandView.
 * The title-bar button opens GroupCreateActivity and the search field opens
 * GroupContactSearchActivity.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.adapter.GroupContactListAdapter;
import com.normevia.app.simplechat.ui.friend.bean.GroupBean;
import com.normevia.app.simplechat.ui.friend.bean.GroupListBean;
import com.normevia.app.simplechat.ui.friend.contract.GroupListContract;
import com.normevia.app.simplechat.ui.friend.presenter.GroupListPresenter;
import com.normevia.app.simplechat.ui.group.GroupCreateActivity;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupContactManageActivity extends BaseActivity implements GroupListContract.View, View.OnClickListener {
@BindView(R.id.iv_back)
ImageView ivBack;
@BindView(R.id.tv_title)
TextView tvTitle;
@BindView(R.id.iv_title_right)
ImageView ivTitleRight;
@BindView(R.id.tv_title_right)
TextView tvTitleRight;
@BindView(R.id.tv_search)
TextView tvSearch;
@BindView(R.id.expandable_list)
ExpandableListView listView;
@BindView(R.id.ll_null)
LinearLayout llNull;
@BindView(R.id.group_contract_list)
ConstraintLayout groupContractList;
/**
 * Section headers: index 0 must line up with the owner list and index 1 with the joined list,
 * which groupListResult adds in that order.
 */
static String[] expandList = {"我创建的群聊", "我加入的群聊"};
/**
 * Child rows per section, held in a static field shared by every instance of this activity.
 * groupListResult assigns a new list instead of changing this one, and the child-click handler
 * reads it by the same positions the adapter shows.
 */
static List<List<GroupBean>> groupListBean = new ArrayList<>();

    @Override
    public void initPresenter() {
        // mPresenter comes from BaseActivity, and onStart casts it back to GroupListPresenter, so
        // the two types must stay in step.
        mPresenter = new GroupListPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.my_group);
        tvTitleRight.setText("发起群聊");
    }

    private void initExpandView() {
        // A new adapter is built for each result, which resets expansion, so the loop below
        // expands every section again.
        GroupContactListAdapter adapter = new GroupContactListAdapter(expandList, groupListBean);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.d(TAG, "onGroupClick: groupPosition:"+groupPosition+", id:"+id);
                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                // The adapter receives the state from before the click, so a group that is
                // currently expanded reports true just as it is about to collapse.
                adapter.setIndicatorState(groupPosition, groupExpanded);
                // Returning false lets the list run its own expand and collapse.
                return false;
            }
        });
        //设置全部展开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Both sections start expanded; getGroupCount follows the two header strings.
            listView.expandGroup(i);
        }
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The outer index is the section (0 owned, 1 joined) and the inner index is the
                // row, matching the lists built in groupListResult.
                GroupBean bean=groupListBean.get(groupPosition).get(childPosition);
                HxUserInfoBean userInfoBean = new HxUserInfoBean();
                // The chat screen takes a user-info bean, so group fields are mapped onto user
                // fields: the Hx group id fills the Hx username and the group name fills both
                // nickname and remark name.
                userInfoBean.setHxusername(bean.getHx_groupid());
                // group_id must be a decimal integer string, otherwise Integer.valueOf throws.
                userInfoBean.setMember_id(Integer.valueOf(bean.getGroup_id()));
                userInfoBean.setNickname(bean.getGroup_name());
                userInfoBean.setAvatar(bean.getGroup_image());
                userInfoBean.setBy_remarks_name("");
                userInfoBean.setRemarks_name(bean.getGroup_name());

                userInfoBean.setMyUserId(UserInfoUtil.getUserId());
                userInfoBean.setIs_assistant(0);
                ChatUtil.getInstance().toGroupChatUi(GroupContactManageActivity.this,userInfoBean);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        // Fetching here rather than once in initData refreshes the list whenever the screen
        // returns to view, for example after coming back from group creation.
        super.onStart();
        ((GroupListPresenter) mPresenter).getGroupList(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    @OnClick({R.id.tv_search,R.id.tv_title_right})
    public void onClick(View view) {
        // ButterKnife binds only tv_search and tv_title_right to this method, so the default
        // branch is not reached through those bindings.
        switch (view.getId()) {
            case R.id.tv_search:
                //跳转群组搜索
                startActivity(new Intent(this, GroupContactSearchActivity.class));
                break;
            case R.id.tv_title_right:
                newGroup();
                break;
            default:
                break;
        }
    }

    private void newGroup() {
        Bundle bundle = new Bundle();
        // The bundle carries the key with a null value, so GroupCreateActivity receives no list
        // under it.
        Serializable data = null;
        Intent intent = new Intent(this, GroupCreateActivity.class);
        bundle.putSerializable("INTENT_LIST_BUNDLE", data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void groupListResult(GroupListBean data) {
        Log.i("groupListResult", "data = " + data.toString());
        // The empty view appears only when both lists are empty. If just one has entries, both
        // sections are still shown and the empty one simply has no rows.
        if (data.getOwner().size() == 0 && data.getJoined().size() == 0) { //没有群聊
            llNull.setVisibility(View.VISIBLE);
            groupContractList.setVisibility(View.GONE);
        } else { //有群聊
            llNull.setVisibility(View.GONE);
            groupContractList.setVisibility(View.VISIBLE);
            List<List<GroupBean>> list = new ArrayList<>();
            list.add(data.getOwner());
            list.add(data.getJoined());
            // Replacing the static reference before initExpandView means the new adapter and the
            // child-click handler read the same lists.
            groupListBean = list;
            initExpandView();

        }
    }
    @Override
    public void onFail() {
        // Failure only logs, so the views keep whatever they were last showing.
        Log.i("groupListResult", " fail");
    }


    @Override
    public int getLayout() {
        return R.layout.activity_manage_contact_group;
    }

    @Override
    public void initData() {

    }
}
