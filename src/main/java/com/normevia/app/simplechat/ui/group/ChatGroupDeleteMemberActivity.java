/*
 * Lets the user pick group members and remove them from the group on the server. For
 * GroupManagerDeleteActivity instances the members come from an array passed in the intent;
 * otherwise they come from paged server queries that a search box can filter. initView, initData,
 * getMembers and loadMore share the superclass state page, haveMoreData, friendData and the side
 * bar, plus searchKeyword here. Once a selection is made, finishAction joins the checked member
 * ids into a comma string and hands it to deleteMember. deleteMember removes them on the server,
 * prunes the cached group info and closes the screen.
 */
package com.normevia.app.simplechat.ui.group;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.group.bean.MembersBean;
import com.normevia.app.simplechat.ui.group.bean.QueryMembersBean;
import com.normevia.app.simplechat.util.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChatGroupDeleteMemberActivity extends GroupDeleteMemberActivity {

    /**
     * Set only by addGroupHeader, so it stays null on the intent-list path and loadMore then
     * requests nothing.
     */
    private EditText etSearch;

    /**
     * Keyword of the last fresh query; only a call with isLoadMore false overwrites it, so
     * loadMore keeps paging through the same search.
     */
    private String searchKeyword = "";

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("移出成员");
        sideBar.setVisibility(View.GONE);
        goneCreateHeader();
        // These instances get their members from the intent in initData, so no server query is
        // started here.
        if (this instanceof GroupManagerDeleteActivity) {
            return;
        }
        getMembers("", false);
    }


    /**
     * Shows the search box and hooks two triggers that both restart paging at 1: the keyboard
     * search action queries with the typed text, and clearing the box reloads the unfiltered list.
     * Typing a non-empty text alone never queries.
     */
    public void addGroupHeader() {
        findViewById(R.id.et_search).setVisibility(View.VISIBLE);
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView vs, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    //从第一页开始加载
                    page = 1;
                    getMembers(vs.getText().toString(), false);
                    // True consumes the search action; any other action returns false so the
                    // default editor handling still runs.
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    //从第一页开始加载
                    page = 1;
                    getMembers("", false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * 强制隐藏输入法键盘
     */
    public void hideSoftKeyboard() {
        // 得到当前界面的视图组件焦点所在视图
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // 隐藏输入法
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // No search box means initData took the intent-list path, which has no server paging.
        if (etSearch != null) {
            if (this instanceof GroupManagerDeleteActivity) {
                return;
            }
            // Pages with the last queried keyword so later pages match the first one.
            getMembers(searchKeyword, true);
        }
    }

    /**
     * Requests page number page with pageSize entries and leaves page alone before the call;
     * callers reset it to 1 for a fresh query. Results either replace friendData (fresh) or are
     * added to it (load more).
     */
    void getMembers(String keyword, boolean isLoadMore) {
        if (!isLoadMore) {
            searchKeyword = keyword;
        }
        GroupModel.queryGroupMembers(this, keyword, groupID, String.valueOf(page), String.valueOf(pageSize), new BaseDialogObserver<QueryMembersBean>(this) {
            @Override
            protected void onSuccess(QueryMembersBean data) {
                // Stops the load-more indicator on success as well as on failure, so it never
                // stays spinning.
                swipeToLoadLayout.setLoadingMore(false);
                List<FriendBean> list = GroupMembersSort.noSortFriend(data.getData());
                // Taken from the server flag even when the page comes back empty.
                haveMoreData = data.isHas_more();
                // An empty page leaves page untouched; an empty first page also empties the list
                // and the side bar.
                if (list != null && !list.isEmpty()) {
                    // Advances only after a non-empty page. Example: a search sets page to 1, the
                    // first success makes it 2, and the next loadMore asks for page 2.
                    page++;
                    //若是刷新则移除之前数据
                    if (!isLoadMore) {
                        friendData.clear();
                    }

                    friendData.addAll(list);
                    // Re-sorts the whole accumulated list, not just the new page, so loaded items
                    // merge into name order; String.compareTo makes the order case-sensitive and
                    // not locale-aware.
                    Collections.sort(friendData, (chat1, chat2) -> {
                        String a = chat1.getName();
                        String b = chat2.getName();
                        return a.compareTo(b);
                    });

                    setDefaultCheckedData();
                    friendAdapter.notifyDataSetChanged();
                    // Side bar entries are "↑" followed by every member name in sorted order, e.g.
                    // names A and B give ["↑", "A", "B"].
                    List<String> mSections = new ArrayList<>();
                    mSections.add("↑");
                    for (FriendBean label : friendData) {
                        mSections.add(label.getName());
                    }
                    String[] arr = mSections.toArray(new String[mSections.size()]);
                    sideBar.setContent(arr);
                } else if (!isLoadMore) {
                    friendData.clear();
                    friendAdapter.notifyDataSetChanged();
                    sideBar.setContent(new String[]{"↑"});
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // The superclass handles the failure report; page is unchanged, so a retry asks
                // for the same page again.
                super.onFailure(e, msg);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Starts with empty lists. GroupManagerDeleteActivity instances fill friendData from the
     * "INTENT_LIST_BUNDLE" extra; all others get the search header and rely on getMembers.
     */
    @Override
    public void initData() {
        listData = new ArrayList<>();
        friendData.clear();
        if (this instanceof GroupManagerDeleteActivity) {
            // Each element is cast to FriendBean. A missing extra leaves the list empty, and the
            // side bar then shows only "↑".
            Object[] array = (Object[]) getIntent().getSerializableExtra("INTENT_LIST_BUNDLE");
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    FriendBean bean = (FriendBean) array[i];
                    friendData.add(bean);
                }
            }

            LogUtils.d(new Gson().toJson(friendData));
            addGroupCreateHeader();
            setDefaultCheckedData();
            friendAdapter.notifyDataSetChanged();
            List<String> mSections = new ArrayList<>();
            mSections.add("↑");
            for (FriendBean label : friendData) {
                mSections.add(label.getName());
            }
            String[] arr = mSections.toArray(new String[mSections.size()]);
            sideBar.setContent(arr);
        } else {
            addGroupHeader();
        }

    }

    /**
     * Left empty, so nothing is pre-checked after a load.
     */
    @Override
    public void setDefaultCheckedData() {

    }

    @Override
    public boolean hasCheck(FriendCityBean friendName) {
        return false;
    }

    /**
     * Collects member_id from every checked FriendCityBean under every FriendBean. Example:
     * checked ids 12 and 34 build "12,34," and the trim gives "12,34". With nothing checked, the
     * empty string is still passed on.
     */
    @Override
    public void finishAction(List<FriendBean> friendBeans) {
        List<String> ids = new ArrayList<>();
        for (FriendBean friendBean : friendBeans) {
            for (FriendCityBean friendCityBean : friendBean.getCity()) {
                if (!friendCityBean.isChecked()) {
                    continue;
                }
                ids.add(String.valueOf(friendCityBean.getMember_id()));

            }
        }

        String member_ids = "";
        for (String s : ids) {
            member_ids += (s + ",");
        }
        if (member_ids.length() > 1) {
            member_ids = member_ids.substring(0, member_ids.length() - 1);
        }
        Log.i("createGroup", "create group ids : " + member_ids);


        // Both deleteMember callbacks call hideLoading, so this indicator stays up until the
        // request ends.
        showLoading();
        deleteMember(member_ids);
    }

    @Override
    public void friendListResult(List<FriendBean> friendBeans) {

    }

    /**
     * Subclasses can override this to act on the same id string; here the members are removed on
     * the server. On failure the screen stays open with an error.
     */
    public void deleteMember(String ids) {
        GroupModel.deleteGroupMember(ChatGroupDeleteMemberActivity.this, groupID, ids, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                GroupInfoBean groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
                if (groupInfoBean != null) {
                    List<MembersBean> removeMember = new ArrayList<>();
                    // Matches each requested id against the cached members by comparing
                    // String.valueOf(getMember_id()) with the split text.
                    String[] split = ids.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String memberId = split[i];
                        for (MembersBean membersBean : groupInfoBean.getMembers()) {
                            if (memberId.equals(String.valueOf(membersBean.getMember_id()))) {
                                removeMember.add(membersBean);
                            }
                        }
                    }

                    // Removal happens after the loops, because removing from getMembers() while
                    // iterating over it would throw ConcurrentModificationException.
                    groupInfoBean.getMembers().removeAll(removeMember);

                }
                hideLoading();
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                hideLoading();
                showError("操作失败，请重试");
            }
        });
    }

}
