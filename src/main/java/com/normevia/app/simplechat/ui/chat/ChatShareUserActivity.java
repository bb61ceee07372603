/*
 * Lists the user's friends so one can be picked, for sharing or for viewing a profile, as the
 * intent's from tag decides. initView sets up the adapter over a shared friendData list and the
 * side letter bar. initData adds a search header and asks the presenter for friends, and
 * friendListResult refills the list and the index letters. A click either opens the friend's
 * profile (tag 1) or posts a ChatShareUserEvent and closes. The adapter position of each friend is
 * one more than its list index because of the header, and onLetterChanged relies on that.
 */
package com.normevia.app.simplechat.ui.chat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.contract.ChatShareUserContract;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.chat.presenter.ChatShareUserPresenter;
import com.normevia.app.simplechat.ui.friend.FriendSearchActivity;
import com.normevia.app.simplechat.ui.friend.adapter.FriendAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享用户
 */
public class ChatShareUserActivity extends BaseActivity implements ChatShareUserContract.View, SideLetterBar.OnLetterChangedListener {

    @BindView(R.id.cons_toolbar)
    ConstraintLayout consToolbar;
    /**
     * The search row comes from the inflated header layout, not from the activity layout, so it is
     * looked up by hand.
     */
    private ConstraintLayout cons_search;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.side_bar)
    SideLetterBar sideBar;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    private FriendAdapter friendAdapter;
    /**
     * One list instance is shared with the adapter and mutated in place, followed by
     * notifyDataSetChanged.
     */
    private List<FriendBean> friendData;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // from
    public static final String INTENT_FROM_TAG = "INTENT_FROM_TAG";
    public static final String INTENT_NICK_NAME = "INTENT_NICK_NAME";

    @Override
    public void initPresenter() {
        // The presenter is stored in the base class field and cast back when initData calls it.
        mPresenter = new ChatShareUserPresenter();
    }

    @Override
    public void initView() {
        friendData = new ArrayList<>();
        friendAdapter = new FriendAdapter(friendData);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFriend.setAdapter(friendAdapter);
        sideBar.setOverlay(tvOverlay);
        sideBar.setOnLetterChangedListener(this);
        friendAdapter.setOnFriendListItemOnClickListener((section, position, id, bean) -> {
            // Tag 1 opens the friend's profile instead of sharing; a missing extra reads as 0 and
            // takes the share path.
            if (getIntent().getIntExtra(INTENT_FROM_TAG, 0) == 1) {
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID", bean.getMember_id()));
                return;
            }
            // The event carries the from tag so that a subscriber can tell which flow picked the
            // friend.
            EventBus.getDefault().post(new ChatShareUserEvent(getIntent().getIntExtra(INTENT_FROM_TAG, 0), bean));
            finish();
        });
    }

    @Override
    public void initData() {
        // The header is added before the friend request, so it stays at adapter position 0 ahead
        // of all friends.
        addHeaderView();
        ((ChatShareUserPresenter) mPresenter).getFriendList(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_share_user;
    }

    @Override
    public void friendListResult(List<FriendBean> data) {
        // Any exception is only printed, and the side bar then keeps its previous letters.
        try {
            friendData.clear();
            friendData.addAll(data);
            friendAdapter.notifyDataSetChanged();
            List<String> list = new ArrayList<>();
            // 回到顶部的索引
            list.add("↑");
            // 每个好友的索引
            for (FriendBean cityBean : friendData) {
                // Each friend's name becomes one index entry, giving friends + 1 entries; for
                // example, friends A and B give ["↑", "A", "B"].
                list.add(cityBean.getName());
            }
            String[] strings = list.toArray(new String[list.size()]);
            sideBar.setContent(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加头布局
     */
    private void addHeaderView() {
        // With a null parent, the header inflates without parent layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_chat_share_user_header, null);
        // 搜索
        cons_search = view.findViewById(R.id.cons_search);
        // The search screen receives the same from tag, so a pick made there follows the same
        // share or profile choice.
        cons_search.setOnClickListener(v -> startActivity(new Intent(this, FriendSearchActivity.class).putExtra("INTENT_TAG", getIntent().getIntExtra(INTENT_FROM_TAG, 0))));
        friendAdapter.addHeaderView(view);
    }

    @Override
    public void onLetterChanged(String letter) {
        // "↑" scrolls to position 0, which is the header.
        if (letter.equals("↑")) {
            rvFriend.scrollToPosition(0);
        } else {
            // Finds the first friend whose name equals the letter and scrolls there with a header
            // offset of one; a match at index 2 puts adapter position 3 at the top, and no match
            // leaves the list where it is.
            for (int i = 0; i < friendData.size(); i++) {
                if (friendData.get(i) != null && !EmptyUtils.isEmpty(friendData.get(i).getName()) && letter.equals(friendData.get(i).getName())) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvFriend.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i + 1, 0);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareUser(ChatShareUserEvent event) {
        // Any delivered ChatShareUserEvent closes this screen.
        finish();
    }
}
