/*
 * Search screen that finds chat messages and contacts matching the text in the search field. Each
 * edit, and each press of the keyboard search key, clears both result lists and their counters,
 * then searches again. Messages are searched synchronously across the conversations that initData
 * loaded. Contacts are searched asynchronously through LitePal. The lists searchData and
 * friendData are changed in place and back the two adapters, and friendQueryId keeps a late
 * contact result from being appended to a newer search.
 */
package com.normevia.app.simplechat.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.friend.adapter.FriendContentAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.home.adapter.HomeSearchMsgAdapter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * purpose:  搜索消息聊天
 */
public class HomeSearchMsgActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_search_msg)
    public RecyclerView rvSearchMsg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_friend_num)
    TextView tvFriendNum;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;

    /**
     * configSearchView builds this adapter on searchData, so the list is cleared and refilled
     * rather than replaced.
     */
    public HomeSearchMsgAdapter searchMsgAdapter;
    public List<EMMessage> searchData;
    /**
     * initData fills this once with a copy of the loaded conversation list, and searchMessage
     * scans only these conversations.
     */
    public List<EMConversation> messageData;

    public List<FriendCityBean> friendData;
    public FriendContentAdapter contentAdapter;
    /**
     * Counter raised by each searchFriend call, so an async callback can tell whether its query is
     * still the latest.
     */
    private int friendQueryId;

    @Override
    public void initView() {
        AppHelper.showSoftKeyboard(etSearch, this);
        friendData = new ArrayList<>();
        contentAdapter = new FriendContentAdapter(friendData);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFriend.setAdapter(contentAdapter);

        configSearchView();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first means a new keyword never shows hits from the previous one, and
                // the counters read zero while the field is empty.
                searchData.clear();
                searchMsgAdapter.notifyDataSetChanged();
                tvMsgNum.setText("共有" + searchData.size() + "条相关的聊天记录");
                friendData.clear();
                contentAdapter.notifyDataSetChanged();
                tvFriendNum.setText("共有" + friendData.size() + "个相关的联系人");
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.GONE);
                    List<EMMessage> messages = searchMessage(etSearch.getText().toString());
                    searchData.addAll(messages);
                    searchMsgAdapter.setKey(etSearch.getText().toString());
                    searchMsgAdapter.notifyDataSetChanged();
                    tvMsgNum.setText("共有" + searchData.size() + "条相关的聊天记录");
                    // Contact hits arrive later in searchFriend's callback, which appends to
                    // friendData and rewrites the contact counter.
                    searchFriend(etSearch.getText().toString());
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This runs the same search as the watcher when the keyboard search key is pressed.
        // Returning false for empty text or any other action leaves the event to default handling,
        // while true consumes it.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
                    return false;
                }
                searchData.clear();
                searchMsgAdapter.notifyDataSetChanged();
                tvMsgNum.setText("共有" + searchData.size() + "条相关的聊天记录");
                friendData.clear();
                contentAdapter.notifyDataSetChanged();
                tvFriendNum.setText("共有" + friendData.size() + "个相关的联系人");
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.GONE);
                    List<EMMessage> message = searchMessage(etSearch.getText().toString());
                    searchData.addAll(message);
                    searchMsgAdapter.setKey(etSearch.getText().toString());
                    searchMsgAdapter.notifyDataSetChanged();
                    tvMsgNum.setText("共有" + searchData.size() + "条相关的聊天记录");
                    searchFriend(etSearch.getText().toString());
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                }
                return true;
            } else
                return false;

        });
    }

    public void configSearchView() {
        searchData = new ArrayList<>();
        searchMsgAdapter = new HomeSearchMsgAdapter(searchData);
        rvSearchMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSearchMsg.setAdapter(searchMsgAdapter);
    }

    @Override
    public void initData() {
        messageData = new ArrayList<>();
        messageData.addAll(ChatUtil.getInstance().loadConversationList());
        try {
            contentAdapter.setOnItemClickListener((adapter, view, position) -> {
                // position indexes friendData, which holds the contacts from the latest search,
                // and that contact's member id is sent as INTENT_USER_ID.
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID", friendData.get(position).getMember_id()));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_clear)
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which clears the results, hides this
                // icon and the results view, and shows the tips.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home_search_msg;
    }

    /**
     * For each conversation this asks the local database for at most 100 messages matching the
     * keyword, starting from the current time in the UP direction. It then keeps only messages
     * whose text body contains the keyword as an exact, case-sensitive substring. Hits are joined
     * in conversation order: 3 from the first conversation and 2 from the second give 5, with the
     * first three leading.
     */
    private List<EMMessage> searchMessage(String mKeyWords) {
        List<EMMessage> msgs = new ArrayList<>();
        for (EMConversation emConversation : messageData) {
            List<EMMessage> foundMsgs = emConversation.searchMsgFromDB(mKeyWords, System.currentTimeMillis(), 100, null, EMConversation.EMSearchDirection.UP);
            Iterator<EMMessage> it = foundMsgs.iterator();
            while (it.hasNext()) {
                EMMessage chatMessage = it.next();
                String content = ((EMTextMessageBody) chatMessage.getBody()).getMessage();
                if (!content.contains(mKeyWords)) it.remove();
            }
            if (foundMsgs.size() > 0) msgs.addAll(foundMsgs);
        }
        return msgs;
    }

    private void searchFriend(String keyWord) {
        try {
            String sql = "nickname like ? or remarks_name like ?";
            // The keyword is bound as a parameter wrapped in %, so it matches anywhere in nickname
            // or remarks_name, and a % or _ inside it still acts as a LIKE wildcard.
            String pattern = "%" + keyWord + "%";
            LogUtils.d("sql:" + sql);
            final int queryId = ++friendQueryId;
            LitePal.where(sql, pattern, pattern).findAsync(FriendCityBean.class).listen(list -> {
                // A stale result is dropped: typing "a" starts query 1 and "ab" starts query 2, so
                // when query 1 returns, 1 != 2 and its list is ignored.
                if (queryId != friendQueryId) return;
                // A null or empty result leaves the counter at the zero the watcher already set.
                if (list != null && list.size() > 0) {
                    friendData.addAll(list);
                    contentAdapter.notifyDataSetChanged();
                    tvFriendNum.setText("共有" + friendData.size() + "个相关的联系人");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
