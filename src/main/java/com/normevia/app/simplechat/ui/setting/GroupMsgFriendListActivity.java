/*
 * Lets the user pick friends and friend labels as recipients, then opens GroupMessageSendActivity
 * with the combined selection. initView sets up the friend list, and initData adds a header that
 * holds the label list, search entry and sort control before it asks the presenter for labels. The
 * presenter answers through lableResult and friendListResult, which refill the shared lists
 * friendData and lableData. Selection is kept as a checked flag on each bean. Every change
 * refreshes the adapters and calls setNum, and toNext joins checked labels and friends into
 * comma-separated strings without repeating a member.
 */
package com.normevia.app.simplechat.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.friend.FriendSearchActivity;
import com.normevia.app.simplechat.ui.friend.adapter.FriendLableListAdapter;
import com.normevia.app.simplechat.ui.friend.adapter.FriendSortAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.friend.dialog.FriendSortDialog;
import com.normevia.app.simplechat.ui.setting.contract.GroupMsgFriendListContract;
import com.normevia.app.simplechat.ui.setting.presenter.GroupMsgFriendListPresenter;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.dp.DpUtils;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMsgFriendListActivity extends BaseActivity implements GroupMsgFriendListContract.View {

    /**
     * Extra key passed to FriendSearchActivity; the value 10 sent with it is the same tag that
     * FriendSearchClcik accepts back.
     */
    public static final String INTENT_TAG = "INTENT_TAG";


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.side_bar)
    SideLetterBar sideBar;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The views in this group come from the inflated header, not from the activity layout, so they
     * exist only after addHeader has run.
     */
    private TextView tvSort;

    private ConstraintLayout consSearch;
    private LinearLayout llContent;
    private RecyclerView rvFriendLable;
    private FriendSortAdapter friendAdapter;
    private FriendLableListAdapter lableAdapter;
    /**
     * Backing lists shared with the adapters; the code changes them in place and never replaces
     * them, so the adapters keep seeing the same list objects.
     */
    private List<FriendCityBean> friendData;
    private List<FriendLableListBean> lableData;

    @Override
    public void initPresenter() {
        mPresenter = new GroupMsgFriendListPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("选择好友");
        tvTitleRight.setText("全选");
        sideBar.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        friendData = new ArrayList<>();
        friendAdapter = new FriendSortAdapter(friendData, true);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriend.setAdapter(friendAdapter);

    }

    @Override
    public void initData() {
        showLoading();
        // addHeader must come before the presenter call because it creates lableData and
        // lableAdapter, which lableResult fills.
        addHeader();
        // The labels come first; lableResult then loads the friends, whose result hides loading.
        ((GroupMsgFriendListPresenter) mPresenter).getFriendLableList(this);
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            FriendCityBean bean = friendData.get(position);
            // The cap counts checked labels and checked friends as one each and only blocks
            // checking a new item; unchecking is always allowed, for example with 300 checked a
            // tap on a checked friend still clears it.
            if (getCheckedNum() >= 300 && !bean.isChecked()) {
                ToastUtils.show("最多选择300个用户");
                return;
            }
            friendData.get(position).setChecked(!bean.isChecked());
            friendAdapter.notifyDataSetChanged();
            setNum();
        });
    }


    @OnClick({R.id.tv_next, R.id.tv_title_right})
    public void viewOnClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_next:
                toNext();
                break;
            case R.id.tv_title_right:
                // Ignored until the friend list has loaded.
                if (friendData == null || friendData.size() <= 0)
                    return;
                allChecked();
                friendAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    /**
     * Checks every label and every friend without applying the 300 cap, then refreshes both lists
     * and the counter.
     */
    private void allChecked() {
        for (FriendLableListBean bean : lableData) {
            bean.setChecked(true);
        }
        for (FriendCityBean bean : friendData) {
            bean.setChecked(true);
        }
        friendAdapter.notifyDataSetChanged();
        lableAdapter.notifyDataSetChanged();
        setNum();
    }

    private void toNext() {
        // setNum also refreshes the button text, so the next label matches the count being checked
        // here.
        int count = setNum();
        if (count <= 0) {
            showError("请选择要发送的好友");
            return;
        }
        // number counts people, not picks: a checked label adds its member_count, while setNum
        // counts it as a single pick.
        int number = 0;
        String names = "";
        String hxusername = "";
        String ids = "";
        // Each appended value starts with a comma, so the strings begin with one; for example, a
        // label with ids "3,5" turns ids from "" into ",3,5".
        for (FriendLableListBean bean : lableData) {
            if (bean.isChecked()) {
                number += bean.getMember_count();
                names = names + "," + bean.getMembers_name();
                hxusername = hxusername + "," + bean.getMembers_hxusername();
                ids = ids + "," + bean.getMember_ids();
            }
        }

        for (FriendCityBean bean : friendData) {
            if (!bean.isChecked())
                continue;
            // Skips friends already covered by a checked label. Both sides are wrapped in commas
            // so whole ids match: with ids ",3,5", the text ",,3,5," contains ",5," but not
            // ",35,".
            if (("," + ids + ",").contains("," + bean.getMember_id() + ","))
                continue;
            number = number + 1;
            // Uses the remark name when one is set, otherwise the nickname.
            names = names + "," + (EmptyUtils.isNotEmpty(bean.getRemarks_name()) ? bean.getRemarks_name() : bean.getNickname());
            hxusername = hxusername + "," + bean.getHxusername();
            ids = ids + "," + bean.getMember_id();
        }

        startActivity(new Intent(this, GroupMessageSendActivity.class)
                .putExtra("INTENT_COUNT", number)
                .putExtra("INTENT_NAMES", names)
                .putExtra("INTENT_HXUSERNAME", hxusername)
                .putExtra("INTENT_IDS", ids)
        );

    }

    @Override
    public void friendListResult(List<FriendCityBean> data, int sort) {
        // Loading is hidden before the try block, so a failure while filling the list still
        // removes the loading indicator.
        hideLoading();
        try {
            friendData.clear();
            friendData.addAll(data);
            friendAdapter.notifyDataSetChanged();
            // This only makes the view visible, so it stays shown once set, even for a later
            // non-VIP result.
            if (UserInfoUtil.getUserIsVip()) {
                llContent.setVisibility(View.VISIBLE);
            }
            // Sort code 1 selects the online-time label; any other code selects the added-time
            // label.
            if (sort == 1) {
                tvSort.setText("按在线时间排序");
            } else {
                tvSort.setText("按添加时间排序");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lableResult(List<FriendLableListBean> data) {
        try {
            // Any exception in this block is printed and swallowed, so the friend request below is
            // skipped if an earlier step throws.
            lableData.clear();
            lableData.addAll(data);
            lableAdapter.notifyDataSetChanged();
            ((GroupMsgFriendListPresenter) mPresenter).getFriendList(this, 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts checked labels plus checked friends, shows the total on the next button, and returns
     * it; with 2 labels and 3 friends checked the button reads the label followed by "(5)".
     */
    private int setNum() {
        int count = 0;
        for (FriendLableListBean bean : lableData) {
            if (bean.isChecked()) {
                count = count + 1;
            }
        }
        for (FriendCityBean bean : friendData) {
            if (bean.isChecked()) {
                count = count + 1;
            }
        }
        if (count > 0) {
            tvNext.setText("下一步(" + count + ")");
        } else {
            tvNext.setText("下一步");
        }
        return count;
    }

    /**
     * Gives the same count as setNum but leaves the button text unchanged, so the click handler
     * can test the cap before changing anything.
     */
    private int getCheckedNum() {
        int count = 0;
        for (FriendLableListBean bean : lableData) {
            if (bean.isChecked()) {
                count++;
            }
        }
        for (FriendCityBean bean : friendData) {
            if (bean.isChecked()) {
                count++;
            }
        }
        return count;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendSearchClcik(ChatShareUserEvent event) {
        // Only events tagged 10, the tag this screen passes to FriendSearchActivity, are handled,
        // so search results meant for other screens are ignored.
        if (event.getTag() == 10) {
            for (FriendCityBean bean : friendData) {
                // Every friend whose member id equals the event's bean is toggled rather than
                // forced on, so picking the same friend again in search removes it.
                if (event.getBean().getMember_id() == bean.getMember_id()) {
                    bean.setChecked(!bean.isChecked());
                }
            }
            friendAdapter.notifyDataSetChanged();
            setNum();
        }
    }

    /**
     * 添加头部
     */
    private void addHeader() {
        // Inflated with no parent, and only added to the list through addHeaderView at the end of
        // this method.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_home_header, null);
        consSearch = (ConstraintLayout) view.findViewById(R.id.cons_search);
        rvFriendLable = (RecyclerView) view.findViewById(R.id.rv_friend_lable);
        tvSort = (TextView) view.findViewById(R.id.tv_sort);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        lableData = new ArrayList<>();
        lableAdapter = new FriendLableListAdapter(lableData, false);
        rvFriendLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriendLable.setAdapter(lableAdapter);
        // Only taps on the cons_content child of a label row change the selection.
        lableAdapter.setOnItemChildClickListener((adapter, view2, position) -> {
            int id = view2.getId();
            switch (id) {
                case R.id.cons_content:
                    lableOnClick(position);
                    setNum();
                    break;
                default:
            }
        });
        tvSort.setOnClickListener(v -> showSortDialog());
        consSearch.setOnClickListener(v -> {
            // Opens search with tag 10 so the chosen friend returns through FriendSearchClcik.
            startActivity(new Intent(this, FriendSearchActivity.class).putExtra(INTENT_TAG, 10));
        });
        friendAdapter.addHeaderView(view);
    }

    private void lableOnClick(int pos) {
        FriendLableListBean bean = lableData.get(pos);
        for (FriendCityBean bean1 : friendData) {
            // The member ids are wrapped in commas for a whole-id match, so the list "12,7"
            // matches friend 12 but not friend 1.
            if (("," + bean.getMember_ids() + ",").contains("," + bean1.getMember_id() + ",")) {
                // Reads the label's state from before the toggle below: a checked label clears its
                // members and an unchecked one checks them, and members shared with other labels
                // change too.
                if (bean.isChecked()) {
                    bean1.setChecked(false);
                } else {
                    bean1.setChecked(true);
                }
            }
        }
        // The label's own flag is flipped only after its members are updated, which the test above
        // depends on.
        lableData.get(pos).setChecked(!lableData.get(pos).isChecked());
        lableAdapter.notifyDataSetChanged();
        friendAdapter.notifyDataSetChanged();
    }


    private void showSortDialog() {
        int location[] = new int[2];
        tvSort.getLocationInWindow(location);
        LogUtils.d("x:" + location[0]);
        LogUtils.d("y:" + location[1]);
        // Places the dialog 20 dp from the left and 10 dp below the sort label's top edge in
        // window coordinates.
        new FriendSortDialog(this, DpUtils.dp2px(this, 20), location[1] + DpUtils.dp2px(this, 10), new FriendSortDialog.OnFriendSortMenuListener() {
            @Override
            public void sortType(int type) {
                ((GroupMsgFriendListPresenter) mPresenter).getFriendList(GroupMsgFriendListActivity.this, type, true);
            }
        }).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_msg_friend_list_old;
    }
}
