/*
 * Lets the user pick a group member to mention in chat, then sends the pick back to the chat
 * screen and closes. Members are fetched page by page through GroupModel into friendData, which
 * the adapter shares. initData loads page startPage, pull-to-refresh reloads that page, and
 * load-more asks for pageCurrent + 1 while hasMore holds. The "everyone" row is shown only when
 * the cached group info marks the user as owner or admin. A tap on a member or on that row calls
 * returnAt, which broadcasts the nickname and id inside the app package and finishes the activity.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupUserAdapter;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.group.bean.QueryMembersBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupAtActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_all_txt)
    TextView tv_all_txt;
    private GroupUserAdapter friendAdapter;
    private List<MembersBean> friendData;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Starts as an empty string and is replaced in initView by the id from the launching intent,
     * before any page is requested.
     */
    private String groupID = "";
    /**
     * Written only by a successful, non-empty response. It stays true until the server reports
     * there are no more pages.
     */
    private volatile boolean hasMore = true;
    /**
     * pageCurrent stays 0 until a page succeeds. For example, after page 1 loads it is 1, so the
     * next load-more requests page 2 with 20 rows.
     */
    int pageCurrent = 0, pageSize = 20;
    /**
     * Page number of the first page. getGroupMembers treats a request for this number as a reset
     * of the list.
     */
    int startPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_attt;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("选择提醒的人");
        groupID = getIntent().getStringExtra(ChatGroupSettingActivity.GroupInfoBeanKeyGroupID);
        // Comes from the in-memory group cache. The next lines call methods on it without a null
        // check, so the cache must already hold this group when the screen opens.
        GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);

        Log.d("onTextChanged", "initView()onChatAt: "+groupID+"  群主:"+groupInfoBean.isOwner());
        if (groupInfoBean.isOwner() || groupInfoBean.isAdmin()) {
            ll_all.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.ic_launcher).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(iv_head);
            tv_all_txt.setText("@所有人");
        }


        friendData = new ArrayList<>();
        // The adapter gets the same list instance, so clear and addAll on friendData, followed by
        // notifyDataSetChanged, are what change the rows shown. The cast holds because friendData
        // was just built as an ArrayList.
        friendAdapter = new GroupUserAdapter((ArrayList<MembersBean>) friendData, 1);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFriend.setAdapter(friendAdapter);

        friendAdapter.setOnFriendListItemOnClickListener(new GroupUserAdapter.OnFriendListItemOnClickListener() {
            @Override
            public void itemOnClick(int headerPos, MembersBean bean) {
                returnAt(bean.getMember().getNickname(), bean.getMember_id());
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no more pages, the load-more spinner is stopped at once instead of sending
                // a request.
                if (!hasMore) {
                    smartRefresh.finishLoadMore();
                } else {
                    getGroupMembers(pageCurrent + 1);
                }
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for the first page again, and onSuccess then replaces the list
                // instead of appending to it.
                getGroupMembers(startPage);
            }
        });
    }

    // Broadcasts the chosen member back to the chat screen; id -100 means everyone
    private void returnAt(String nickName, int uid) {
        Intent intent = new Intent();
        intent.setAction("com.chat.group.user.broadcast");
        // setPackage limits delivery to receivers inside this app. The receiver must match this
        // action string and read the "name" and "id" extras.
        intent.setPackage(getPackageName());
        intent.putExtra("name", nickName);
        intent.putExtra("id", uid);
        sendBroadcast(intent);
        // Closing right after the broadcast returns the user to the chat screen that launched this
        // one.
        finish();
    }

    @OnClick({R.id.ll_all})
    public void viewOnClick(View view) {
        if (view.getId() == R.id.ll_all) {
            returnAt("所有人", -100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initData() {
        getGroupMembers(startPage);
    }


    /**
     * Requests page pagen with pageSize rows. Both numbers are sent as strings, and the same
     * callback serves refresh, load-more and the first load.
     */
    private void getGroupMembers(int pagen) {

        GroupModel.getGroupMembers(this, groupID, String.valueOf(pagen), "" + pageSize,
                new BaseDialogObserver<QueryMembersBean>(this) {
                    @Override
                    protected void onSuccess(QueryMembersBean data) {
                        // Both indicators are finished because the caller may have been either
                        // refresh or load-more.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // A null or empty page leaves the rows, pageCurrent and hasMore as they
                        // were. For example, a refresh that returns nothing keeps the old list on
                        // screen.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            // A first-page result clears the old rows. It also turns load-more
                            // back on, since an earlier last page may have switched it off.
                            if (pagen == startPage) {
                                smartRefresh.setEnableLoadMore(true);
                                friendData.clear();
                            }
                            friendData.addAll(data.getData());
                            friendAdapter.notifyDataSetChanged();
                            // pageCurrent moves forward only here, so a failed load-more asks for
                            // the same page again next time.
                            pageCurrent = pagen;
                            hasMore = data.isHas_more();
                            if (!hasMore) {
                                // Once the server says no more pages, load-more is switched off
                                // until a refresh turns it back on.
                                smartRefresh.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        smartRefresh.finishLoadMore();
                        // After the base failure handling, both indicators are stopped so neither
                        // spinner stays visible.
                        smartRefresh.finishRefresh();
                    }
                });
    }


}
