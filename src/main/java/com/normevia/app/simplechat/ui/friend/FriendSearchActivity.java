/*
 * Searches friends as the user types and uses the tapped result in one of two ways. Each text
 * change, or a search key press with text, clears the shown results, shows the tips line and asks
 * the presenter for matches. searchResult fills the list that the adapter also holds, but only
 * while the box still has text. The INTENT_TAG int extra decides what a tap does: 1 opens
 * UserInfoActivity, and any other value posts a ChatShareUserEvent with that value and the chosen
 * friend, then closes this screen.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.friend.adapter.FriendSearchAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendSearchContract;
import com.normevia.app.simplechat.ui.friend.presenter.FriendSearchPresenter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p> 搜索好友
 */

public class FriendSearchActivity extends BaseActivity implements FriendSearchContract.View {

    /**
     * Key of the int extra read in initData; 1 selects profile mode, and every other value is sent
     * on inside ChatShareUserEvent.
     */
    public static final String INTENT_TAG = "INTENT_TAG";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;

    /**
     * Shared by reference with searchAdapter, so it is always cleared or filled in place and never
     * reassigned.
     */
    private List<FriendCityBean> friendData;
    private FriendSearchAdapter searchAdapter;


    @Override
    public void initPresenter() {
        mPresenter = new FriendSearchPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_friend_search;
    }

    @Override
    public void initView() {
        // Opens the keyboard on entry so the user can type at once.
        AppHelper.showSoftKeyboard(etSearch, this);
        tvTips.setText("搜索昵称/"+getResources().getString(R.string.app_name)+"号/备注名/描述");
        friendData = new ArrayList<>();
        searchAdapter = new FriendSearchAdapter(friendData);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFriend.setAdapter(searchAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text starts a search on every keystroke; empty text only hides the
                // clear icon and sends no request.
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    ((FriendSearchPresenter) mPresenter).searchFriendList(FriendSearchActivity.this, etSearch.getText().toString());
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Old results are removed and the tips shown on every change, so nothing from the
                // previous query stays on screen until searchResult answers.
                tvTips.setVisibility(View.VISIBLE);
                friendData.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false leaves any other
                // action to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // With an empty box the action is not consumed and no search is sent.
                    if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
                        return false;
                    } else {
                        if (etSearch.getText().toString().length() > 0) {
                            ivClear.setVisibility(View.VISIBLE);
                            ((FriendSearchPresenter) mPresenter).searchFriendList(FriendSearchActivity.this, etSearch.getText().toString());
                        } else {
                            ivClear.setVisibility(View.GONE);
                        }
                        tvTips.setVisibility(View.VISIBLE);
                        friendData.clear();
                        searchAdapter.notifyDataSetChanged();
                        // Returning true marks the search action as handled.
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void initData() {
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getIntExtra gives 0 when the caller set no extra, so share mode is the default.
            if (getIntent().getIntExtra(INTENT_TAG, 0) == 1) {
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID", friendData.get(position).getMember_id()));
            } else {
                // The chosen friend goes out as an event for a subscriber, and finish then closes
                // the search.
                EventBus.getDefault().post(new ChatShareUserEvent(getIntent().getIntExtra(INTENT_TAG, 0), friendData.get(position)));
                finish();
            }

        });
    }

    @Override
    public void searchResult(List<FriendCityBean> data) {
        // If the user emptied the box while a request was pending, the late reply is dropped, so a
        // cleared box stays without results.
        if (etSearch.getText().toString().length() == 0) {
            return;
        }
        // An empty or null reply clears the list and shows the not-found message, while the tips
        // line stays visible.
        if (data != null && data.size() > 0) {
            tvTips.setVisibility(View.GONE);
            friendData.clear();
            friendData.addAll(data);
            searchAdapter.notifyDataSetChanged();
        } else {
            friendData.clear();
            searchAdapter.notifyDataSetChanged();
            showError("未搜素到相关用户");
        }

    }
}
