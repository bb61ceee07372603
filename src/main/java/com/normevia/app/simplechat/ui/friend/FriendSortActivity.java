/*
 * Shows the user's contacts, with their number in the title, and lets the user change how they are
 * sorted. initData requests the list with type 1, and the sort label opens FriendSortDialog, whose
 * callback requests it again with the chosen type. friendListResult replaces the list that the
 * adapter also holds, updates the title count, makes consMain visible and sets the sort label from
 * the type it receives. Tapping a contact opens UserInfoActivity with that contact's member id.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.friend.adapter.FriendSortAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendSortContract;
import com.normevia.app.simplechat.ui.friend.dialog.FriendSortDialog;
import com.normevia.app.simplechat.ui.friend.presenter.FriendSortPresenter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 联系人排序数据
 */

public class FriendSortActivity extends BaseActivity implements FriendSortContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.cons_main)
    ConstraintLayout consMain;

    /**
     * The adapter holds this same list, so results are copied into it in place rather than
     * assigned.
     */
    private List<FriendCityBean> friendData;
    private FriendSortAdapter sortAdapter;


    @Override
    public void initPresenter() {
        mPresenter = new FriendSortPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_friend_sort;
    }

    @Override
    public void initView() {
        tvTitle.setText("联系人");
        friendData = new ArrayList<>();
        sortAdapter = new FriendSortAdapter(friendData);
        rvSort.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSort.setAdapter(sortAdapter);
    }

    @Override
    public void initData() {
        ((FriendSortPresenter) mPresenter).getFriendList(this, 1);
        // The tapped position indexes friendData directly, so the list and the adapter must hold
        // the same rows in the same order.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {

            startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID", friendData.get(position).getMember_id()));
        });
    }

    @OnClick({R.id.tv_sort})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // The type chosen in the dialog goes straight to the presenter, and the label
                // changes only when friendListResult receives the reply.
                new FriendSortDialog(this, type -> ((FriendSortPresenter) mPresenter).getFriendList(this, type)).show();
                break;
        }
    }

    @Override
    public void friendListResult(List<FriendCityBean> data, int type) {
        try {
            // Clearing before addAll makes each reply replace the old order instead of adding to
            // it.
            friendData.clear();
            friendData.addAll(data);
            sortAdapter.notifyDataSetChanged();
            // For example, 12 contacts give the title "联系人(12)"; an empty list shows the plain
            // title with no count.
            if (data.size() > 0) {
                tvTitle.setText("联系人(" + data.size() + ")");
            } else {
                tvTitle.setText("联系人");
            }
            consMain.setVisibility(View.VISIBLE);
            // Type 1 is labelled as sorting by online time, and every other type as sorting by the
            // time the contact was added.
            if (type == 1) {
                tvSort.setText("在线时间排序");
            } else {
                tvSort.setText("添加时间排序");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
