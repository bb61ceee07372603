/*
 * Searches groups by keyword and opens the join flow for a group the user taps. Each text change,
 * and each press of the search key with non-empty text, sends the current text to
 * GroupSearchPresenter and clears the shown rows. searchGroupListResult then refills
 * groupSearchBeans, the list the adapter draws, unless the field has been emptied by then. Tapping
 * a row passes that bean to KtUtils.jumpAddGroupForSearch, and onResume repeats the search for any
 * text still in the field.
 */
package com.normevia.app.simplechat.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.adapter.GroupSearchAdapter;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.chat.contract.GroupSearchContract;
import com.normevia.app.simplechat.ui.chat.presenter.GroupSearchPresenter;
import com.normevia.app.simplechat.util.KtUtils;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.normevia.app.simplechat.ui.chat
 */
public class GroupContactSearchActivity extends BaseActivity implements GroupSearchContract.View {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * This is the same list instance handed to the adapter. It is only cleared and refilled in
     * place, each time followed by notifyDataSetChanged, and never reassigned, so the adapter
     * always draws its current contents.
     */
    private List<GroupSearchBean> groupSearchBeans;
    private GroupSearchAdapter searchAdapter;
    public static final String  INTENT_TAG="INTENT_TAG";

    @Override
    public void initPresenter() {
        mPresenter = new GroupSearchPresenter();
    }

    @Override
    public void initView() {
        // The keyboard opens as soon as the screen is built so the user can type at once.
        AppHelper.showSoftKeyboard(etSearch, this);
        tvTips.setText("搜索群组号");
        groupSearchBeans = new ArrayList<>();
        searchAdapter = new GroupSearchAdapter(groupSearchBeans);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriend.setAdapter(searchAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke with text sends a request. Right after the request is made the
                // rows are emptied and the tip shown, so rows appear only when
                // searchGroupListResult fills them.
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchGroupByKeyWords(etSearch.getText().toString());
                } else {
                    // Emptying the field sends no request; it only hides the clear icon and the
                    // shared code below empties the list.
                    ivClear.setVisibility(View.GONE);
                }
                tvTips.setVisibility(View.VISIBLE);
                groupSearchBeans.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //软键盘监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The search key runs the same steps as typing. Any other editor action returns
                // false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With empty text the key is not consumed and no request is sent.
                    if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
                        return false;
                    }
                    if (etSearch.getText().toString().length() > 0) {
                        ivClear.setVisibility(View.VISIBLE);
                        searchGroupByKeyWords(etSearch.getText().toString());
                    } else {
                        ivClear.setVisibility(View.GONE);
                    }
                    tvTips.setVisibility(View.VISIBLE);
                    groupSearchBeans.clear();
                    searchAdapter.notifyDataSetChanged();
                    // Returning true consumes the search key.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Thin wrapper that casts mPresenter, which initPresenter set to a GroupSearchPresenter.
     */
    private void searchGroupByKeyWords(String keyWords) {
        ((GroupSearchPresenter) mPresenter).searchGroupList(this, keyWords);
    }

    @Override
    public void initData() {
        // position indexes groupSearchBeans directly, which is valid because the adapter renders
        // that same list.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupSearchBean groupSearchBean = groupSearchBeans.get(position);
            KtUtils.INSTANCE.jumpAddGroupForSearch(this,groupSearchBean,"3","");
        });
    }

    @Override
    public void searchGroupListResult(List<GroupSearchBean> data) {
        Log.d(TAG, "searchGroupListResult: "+ new Gson().toJson(data));
        // A result that arrives after the field was emptied is dropped, so an older response
        // cannot refill a cleared search.
        if (etSearch.getText().length() == 0) {
            return;
        }
        // A null or empty result empties the list and shows the tips.
        if (data!=null&&data.size()>0) {
            tvTips.setVisibility(View.GONE);
            groupSearchBeans.clear();
            groupSearchBeans.addAll(data);
            searchAdapter.notifyDataSetChanged();
        } else {
            tvTips.setVisibility(View.VISIBLE);
            groupSearchBeans.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail() {
        // Failure is only logged, so the list keeps its cleared state and the tip stays visible.
        // Gson renders the message as a quoted JSON string.
        Log.d(TAG, "onFail: "+new Gson().toJson("搜索群组失败"));

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for instance from the join flow opened by a row, reruns the
        // search so the rows are fetched again.
        if (etSearch.getText().toString().length() > 0) {
            searchGroupByKeyWords(etSearch.getText().toString());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_friend_search;
    }
}
