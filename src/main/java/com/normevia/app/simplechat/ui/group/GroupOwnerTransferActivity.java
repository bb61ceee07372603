/*
 * Reuses the member-removal screen to pick a new group owner. initView replaces the parent's setup
 * with a tap-only member list, hides the right title action, the next button and the side bar,
 * then loads members through the inherited getMembers. Tapping a row shows a confirmation dialog,
 * and confirming calls transferAdminGroup, which closes the screen on success.
 */
package com.normevia.app.simplechat.ui.group;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.adapter.NewFriendAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;

import java.util.ArrayList;

public class GroupOwnerTransferActivity extends ChatGroupDeleteMemberActivity {

    @Override
    public void initView() {
        tvTitle.setText("选择新群主");
        tvTitleRight.setVisibility(View.GONE);

        tvNext.setVisibility(View.GONE);

        // The group ID comes from the intent key inherited from the parent class, not from
        // GroupInfoBeanKeyGroupID.
        groupID =
                getIntent().getStringExtra(GroupCreateActivityGroupID);
        friendData = new ArrayList<>();
        // Rows only react to taps.
        friendAdapter = new NewFriendAdapter(friendData, 0);
        //填充friendList视图
        rvFriend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFriend.setAdapter(friendAdapter);
        sideBar.setOverlay(tvOverlay);
        sideBar.setOnLetterChangedListener(this);
        friendAdapter.setOnFriendListItemOnClickListener((position, view, viewType, dataBean) -> {
            //弹窗
            showConfirmDialog(dataBean);
        });
        // The side bar is still wired to the overlay and listener above but is hidden from the
        // user.
        sideBar.setVisibility(View.GONE);
        // The members, as the removal screen loads them.
        getMembers("", false);
    }

    private void showConfirmDialog(FriendCityBean bean) {
        String name = bean.getRemarks_name();
        // The prompt names the member by nickname.
        showConfirmDialog("", "将群主转让给" + bean.getNickname() + "?", null, new PublicConfirmDialog.OnPublicConfirmClickListener() {
            @Override
            public void publicConfirm() {
                // The member ID becomes a string by concatenating it with "". On failure only the
                // base observer's handling runs and the screen stays open.
                GroupModel.transferAdminGroup(GroupOwnerTransferActivity.this, groupID, bean.getMember_id() + "", new BaseObserver<BaseEmptyBean>() {
                    @Override
                    protected void onSuccess(BaseEmptyBean emptyBean) {
                        finish();
                    }
                });
            }
        });
    }
}
