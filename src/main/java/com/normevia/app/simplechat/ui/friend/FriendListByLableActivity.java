/*
 * Lets the user pick friends for a label from the full friend list, which is grouped by name and
 * has a letter side bar, and sends the choice back. Members already in the label arrive as an
 * Object[] extra and are checked once the presenter delivers the friend list to friendListResult.
 * Entries are toggled by tapping, by a search result event, or all at once through the title's
 * right-hand text, and each change updates the count on the next button. toNext copies only the
 * checked entries into new groups and posts them as FriendLablePeopleEvent, which
 * FriendLableInfoActivity uses to replace its members.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.friend.adapter.NewFriendAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendListByLableContract;
import com.normevia.app.simplechat.ui.friend.event.FriendLablePeopleEvent;
import com.normevia.app.simplechat.ui.friend.presenter.FriendListByLablePresenter;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListByLableActivity extends BaseActivity implements SideLetterBar.OnLetterChangedListener,
        FriendListByLableContract.View {

    /**
     * Extra key for the Object[] of FriendBean groups already in the label; initData casts each
     * element back to FriendBean.
     */
    public static final String INTENT_LIST_BUNDLE = "INTENT_LIST_BUNDLE";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_title_right)
    public
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    public ImageView ivTitleRight;
    @BindView(R.id.swipe_target)
    public RecyclerView rvFriend;
    @BindView(R.id.side_bar)
    public SideLetterBar sideBar;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_overlay)
    public TextView tvOverlay;

    /**
     * friendData holds every friend group shown and carries the checked flags; listData holds only
     * the pre-selected groups passed in and is read only to seed those flags.
     */
    public List<FriendBean> friendData;
    public NewFriendAdapter friendAdapter;
    public List<FriendBean> listData;

    public boolean haveMoreData = false;//是否还有更多数据
    public int page = 1;
    public int pageSize = 100;

    public static final String INTENT_LIST = "INTENT_LIST";
    public static final String INTENT_MEMBER_IDS = "INTENT_MEMBER_IDS";

    HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();
    private ConstraintLayout consSearch;


    @Override
    public int getLayout() {
        return R.layout.activity_group_msg_friend_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FriendListByLablePresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择好友");
        tvTitleRight.setText("全选");

        friendData = new ArrayList<>();
        friendAdapter = new NewFriendAdapter(friendData, 1);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriend.setAdapter(friendAdapter);
        sideBar.setOverlay(tvOverlay);
        sideBar.setOnLetterChangedListener(this);

        friendAdapter.setOnFriendListItemOnClickListener(new NewFriendAdapter.OnFriendListItemOnClickListener() {
            @Override
            public void itemOnClick(int groupIndex, int childIndex, int viewId, FriendCityBean data) {
                // Flips the tapped entry's checked flag in friendData itself, the list the adapter
                // was built on, so the redraw shows the change.
                friendData.get(groupIndex).getCity().get(childIndex).setChecked(!friendData.get(groupIndex).getCity().get(childIndex).isChecked());
                friendAdapter.notifyDataSetChanged();

                setCheckedNum();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    @Override
    public void initData() {
        listData = new ArrayList<>();
        ((FriendListByLablePresenter) mPresenter).getFriendList(this);

        // friendListResult can only seed checks from entries that were copied here before it runs.
        Object[] datas = (Object[]) getIntent().getSerializableExtra(INTENT_LIST_BUNDLE);
        if (datas != null) {
            for (int i = 0; i < datas.length; i++) {
                FriendBean bean = (FriendBean) datas[i];
                listData.add(bean);
            }
        }
        LogUtils.d(new Gson().toJson(listData));
    }

    public void loadMore() {

    }

    @OnClick({R.id.tv_next, R.id.tv_title_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                toNext();
                break;
            case R.id.tv_title_right:
                // Marks every entry in every non-empty group as checked; it never unchecks, so
                // pressing it twice gives the same result.
                if (friendData == null || friendData.size() <= 0) return;
                for (int i = 0; i < friendData.size(); i++) {
                    if (friendData == null || friendData.get(i) == null ||
                            friendData.get(i).getCity() == null || friendData.get(i).getCity().size() <= 0) continue;
                    for (int j = 0; j < friendData.get(i).getCity().size(); j++) {
                        friendData.get(i).getCity().get(j).setChecked(true);
                    }
                }
                setCheckedNum();
                friendAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void toNext() {
        // setCheckedNum refreshes the button text and returns the number of checked entries, which
        // serves here as the first gate.
        int num = setCheckedNum();
        if (num <= 0) {
            showError("请选择好友");
            return;
        }

        List<FriendBean> data = new ArrayList<>();
        for (int i = 0; i < friendData.size(); i++) {
            if (friendData == null || friendData.get(i) == null ||
                    friendData.get(i).getCity() == null || friendData.get(i).getCity().size() <= 0) continue;
            // Each output group keeps the original group name but only its checked entries, and a
            // group with none is left out, so two checked friends under A and one under C give two
            // groups.
            List<FriendCityBean> city = new ArrayList<>();
            for (int j = 0; j < friendData.get(i).getCity().size(); j++) {
                if (friendData.get(i).getCity().get(j).isChecked()) {
                    city.add(friendData.get(i).getCity().get(j));
                }
            }
            if (city.size() > 0) {
                FriendBean bean = new FriendBean();
                bean.setName(friendData.get(i).getName());
                bean.setCity(city);
                data.add(bean);
            }
        }

        if (data.size() <= 0) {
            showError("请选择好友");
            return;
        }
        finishAction(data);
    }

    public void finishAction(List<FriendBean> data) {
        // FriendLableInfoActivity replaces its member list with this data when the list is
        // non-empty.
        EventBus.getDefault().post(new FriendLablePeopleEvent(data));
        finish();
    }

    @Override
    public void onLetterChanged(String letter) {
        // The arrow is the first side bar entry, added in friendListResult, and jumps to the top.
        if (letter.equals("↑")) {
            rvFriend.scrollToPosition(0);
            return;
        }
        // For example, with groups A, B and C and one header view, choosing B matches index 1 and
        // scrolls to position 2.
        for (int i = 0; i < friendData.size(); i++) {
            if (friendData.get(i) == null || EmptyUtils.isEmpty(friendData.get(i).getName())) {
                continue;
            }
            // Side bar letters are the group names themselves, so the matching index in friendData,
            // after any header, is the scroll position.
            if (letter.equals(friendData.get(i).getName())) {
                ((LinearLayoutManager) rvFriend.getLayoutManager()).scrollToPositionWithOffset(i + friendAdapter.getHeaderLayoutCount(), 0);
                break;
            }
        }
    }

    @Override
    public void friendListResult(List<FriendBean> data) {
        try {
            friendData.clear();
            friendData.addAll(data);
            // Checks must be applied before the redraw below so pre-selected members show as
            // checked straight away.
            setDefaultCheckedData();

            friendAdapter.notifyDataSetChanged();

            // The side bar content is the arrow followed by each group name in list order, so
            // onLetterChanged can map a letter back to its group index.
            List<String> leftWord = new ArrayList<>();
            leftWord.add("↑");
            for (FriendBean bean : friendData) {
                leftWord.add(bean.getName());
            }
            String[] stringArray = leftWord.toArray(new String[leftWord.size()]);
            sideBar.setContent(stringArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendSearchClcik(ChatShareUserEvent bean) {
        // Tag 11 matches the INTENT_TAG sent by the search header below; events with any other tag
        // are ignored, and every entry with the matching member id is flipped.
        if (bean.getTag() == 11) {
            // 点击搜索结果
            for (int i = 0; i < friendData.size(); i++) {
                if (friendData == null || friendData.get(i) == null ||
                        friendData.get(i).getCity() == null || friendData.get(i).getCity().size() <= 0) continue;
                for (int j = 0; j < friendData.get(i).getCity().size(); j++) {
                    if (friendData.get(i).getCity().get(j).getMember_id() == bean.getBean().getMember_id()) {
                        friendData.get(i).getCity().get(j).setChecked(!friendData.get(i).getCity().get(j).isChecked());
                    }
                }
            }
            friendAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Adds a search bar header that opens FriendSearchActivity with INTENT_TAG 11, whose picks
     * come back through FriendSearchClcik; the header shifts rows by one, which onLetterChanged
     * allows for through getHeaderLayoutCount.
     */
    public void addGroupCreateHeader() {
        View viewRoot = LayoutInflater.from(this).inflate(R.layout.layout_home_header, null);
        consSearch = (ConstraintLayout) viewRoot.findViewById(R.id.cons_search);
        consSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, com.normevia.app.simplechat.ui.friend.FriendSearchActivity.class)
                    .putExtra("INTENT_TAG", 11));
        });
        friendAdapter.addHeaderView(viewRoot);
    }

    /**
     * Hides only the search bar inside the header; the header view itself stays in the adapter.
     */
    public void goneCreateHeader() {
        if (consSearch != null) consSearch.setVisibility(View.GONE);
    }

    /**
     * 是否默认选中
     */
    public void setDefaultCheckedData() {
        // 判断是否默认选中
        if (listData != null && listData.size() > 0) {
            // Each pre-selected member is looked up by member id, so a member found in several
            // groups is checked in all of them.
            for (FriendBean bean : listData) {
                if (bean == null || bean.getCity() == null || bean.getCity().size() <= 0) continue;
                for (FriendCityBean city : bean.getCity()) {
                    setCheckedData(city.getMember_id());
                }
            }
        }
    }

    /**
     * 设置选中
     */
    private void setCheckedData(int id) {
        if (friendData != null && friendData.size() > 0) {
            for (FriendBean bean : friendData) {
                if (bean == null || bean.getCity() == null || bean.getCity().size() <= 0) continue;
                for (FriendCityBean city : bean.getCity()) {
                    if (city.getMember_id() == id) {
                        city.setChecked(true);
                    }
                }
            }
            setCheckedNum();
        }
    }

    /**
     * 显示选中人数
     */
    public int setCheckedNum() {
        // Counts checked entries across all groups and returns that number; 3 checked shows 完成(3),
        // while 0 shows plain 完成.
        int size = 0;
        for (FriendBean bean : friendData) {
            if (friendData == null || bean == null || bean.getCity() == null || bean.getCity().size() <= 0)
                continue;
            for (FriendCityBean city : bean.getCity()) {
                if (city.isChecked()) {
                    size += 1;
                }
            }
        }

        if (size > 0) {
            tvNext.setText("完成(" + size + ")");
        } else {
            tvNext.setText("完成");
        }
        return size;
    }
}
