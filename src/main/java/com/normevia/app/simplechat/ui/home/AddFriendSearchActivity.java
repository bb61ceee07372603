/*
 * Lets the user search for a friend by phone number or account id and opens the matching screen
 * for the result. Typing toggles between a tips line and a tappable row that echoes the query.
 * Either that row or the keyboard's search key hands the text to the presenter, which reports back
 * through searchResult. The presenter is created in initPresenter and cast to
 * AddFriendSearchPresenter at each call.
 */
package com.normevia.app.simplechat.ui.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.home.bean.AddFriendSearchBean;
import com.normevia.app.simplechat.ui.home.contract.AddFriendSearchContract;
import com.normevia.app.simplechat.ui.home.presenter.AddFriendSearchPresenter;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

public class AddFriendSearchActivity extends BaseActivity implements AddFriendSearchContract.View {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Echoes the current query inside llSearch, so the tappable row reads back exactly what will
     * be searched.
     */
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    public void initPresenter() {
        mPresenter = new AddFriendSearchPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_friend_search;
    }

    @Override
    public void initView() {

        // Opens the keyboard on entry so the user can type at once.
        AppHelper.showSoftKeyboard(etSearch, this);
        // Hint and tips share one text built from the app name resource, so renaming the app
        // updates both.
        etSearch.setHint("搜索手机号/" + getResources().getString(R.string.app_name) + "号");
        tvTips.setText("搜索手机号/" + getResources().getString(R.string.app_name) + "号");

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the field itself rather than charSequence. Typing "1" shows the clear icon
                // and the search row reading "1" and hides the tips; clearing back to "" reverses
                // all three.
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.GONE);
                    tvSearchContent.setText(etSearch.getText().toString());
                } else {
                    ivClear.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returns true only for the search action with non-empty text, consuming the key; other
        // actions and empty text return false so the default handling runs.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            boolean handler = false;
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 点击键盘的搜索按钮，执行搜索
                if (!EmptyUtils.isEmpty(etSearch.getText().toString())) {
                    ((AddFriendSearchPresenter) mPresenter).searchFriend(AddFriendSearchActivity.this, etSearch.getText().toString());
                }else{
                    // Empty text skips the search and leaves the event unconsumed.
                    return handler;
                }
                handler = true;
            }
            return handler;

        });
    }

    @Override
    public void initData() {

    }

    /**
     * llSearch is only visible while the field is non-empty (see the watcher), so its click
     * searches without an emptiness check. Setting "" on clear fires the watcher, which hides the
     * row and the clear icon.
     */
    @OnClick({R.id.iv_clear, R.id.ll_search})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ((AddFriendSearchPresenter) mPresenter).searchFriend(AddFriendSearchActivity.this, etSearch.getText().toString());
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Turns the presenter's result into navigation. Null shows "not found", and the current user's
     * own id shows "cannot add yourself". A listed friend opens UserInfoActivity; anyone else
     * opens AddFriendActivity. Both screens receive the member id under INTENT_USER_ID.
     */
    @Override
    public void searchResult(AddFriendSearchBean data) {
        if (data == null) {
            showTips(null, "未搜索到该用户", null);
        } else {
            if (data.getMember_id() == UserInfoUtil.getUserId()) {
                showTips(null, "不能添加自己为好友", null);
            } else {
                if (data.getIs_buddy() == 1) {
                    // A friendship flagged deleted counts as no friendship, so the add screen
                    // opens again instead of the profile.
                    if(data.getIs_del() == 1) {
                        startActivity(new Intent(this, AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
                    }else{
                        startActivity(new Intent(this, UserInfoActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
                    }
                } else {
                    startActivity(new Intent(this, AddFriendActivity.class).putExtra("INTENT_USER_ID", data.getMember_id()));
                }
            }
        }
    }

}
