/*
 * Shows incoming friend requests and lets the user accept them. initView creates one list that the
 * adapter also holds, and initData asks the presenter to load requests and registers the accept
 * callback. The presenter answers through friendRequestResult and agreeSuccess, which change that
 * shared list and refresh the adapter. Accepting a request also posts an AddFriendSuccessEvent on
 * the default EventBus, and the title-right icon opens AddFriendFirstActivity.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.friend.adapter.FriendRequestAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendRequestContract;
import com.normevia.app.simplechat.ui.friend.event.AddFriendSuccessEvent;
import com.normevia.app.simplechat.ui.friend.presenter.FriendRequestPresenter;
import com.normevia.app.simplechat.ui.home.AddFriendFirstActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p> 好友请求
 */

public class FriendRequestActivity extends BaseActivity implements FriendRequestContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_friend_request)
    RecyclerView rvFriendRequest;

    /**
     * The adapter holds this same list instance, so changing it and calling notifyDataSetChanged
     * is how the screen updates; assigning a new list here would leave the adapter showing the old
     * one. Entries are groups: each element holds its own request list through getOne_data.
     */
    private List<FriendRequestBean> requestData;
    private FriendRequestAdapter requestAdapter;


    @Override
    public void initPresenter() {
        // initData casts mPresenter to FriendRequestPresenter, so it must be created as that type.
        mPresenter = new FriendRequestPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_friend_request;
    }

    @Override
    public void initView() {
        tvTitle.setText("好友请求");
        ivTitleRight.setImageResource(R.mipmap.ic_icon_freind_add);
        requestData = new ArrayList<>();
        requestAdapter = new FriendRequestAdapter(requestData);
        rvFriendRequest.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFriendRequest.setAdapter(requestAdapter);
    }

    /**
     * Relies on initView having already built requestAdapter; otherwise setting the listener would
     * hit a null adapter.
     */
    @Override
    public void initData() {
        ((FriendRequestPresenter) mPresenter).getFriendRequestList(this);
        // The adapter reports the group index, the index inside that group and the request id; the
        // presenter passes both indexes back through agreeSuccess.
        requestAdapter.setOnAgreeFriendRequestListener(new FriendRequestAdapter.OnAgreeFriendRequestListener() {
            @Override
            public void agree(int headerPos, int contentPos, int id) {
                ((FriendRequestPresenter) mPresenter).agreeFriendRequest(FriendRequestActivity.this,id,headerPos,contentPos);
            }
        });
    }

    @OnClick({R.id.iv_title_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                startActivity(new Intent(this, AddFriendFirstActivity.class));
                break;
        }
    }

    @Override
    public void friendRequestResult(List<FriendRequestBean> data) {
        try {
            // New requests are appended, not swapped in, so loading a second time would add every
            // entry again. A null list makes addAll throw, and the catch only prints it, leaving
            // the list as it was.
            requestData.addAll(data);
            requestAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void agreeSuccess(int headPos, int contentPos) {
        // headPos picks the group and contentPos the request inside it; for example headPos 0 and
        // contentPos 2 set state 1 on the third request of the first group. Both indexes must
        // still fit the list when the reply arrives.
        requestData.get(headPos).getOne_data().get(contentPos).setState(1);
        requestAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new AddFriendSuccessEvent());
    }
}
