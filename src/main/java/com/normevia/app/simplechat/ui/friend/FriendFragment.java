/*
 * Shows the contact list grouped under first-letter header rows, with a header of entry points
 * above it and a side letter bar for jumping between groups. On start it fills the list from the
 * LitePal cache, then asks the presenter for the server list. The server result comes back through
 * friendListResult, which builds pinyin keys and groups on a worker thread and posts them to the
 * handler. The handler replaces the list contents, rewrites the cache, updates the count and
 * rebuilds the side bar letters. Pull-to-refresh and several EventBus events all lead to the same
 * presenter fetch, while sticky events set the badges in the header.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseFragment;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactManageActivity;
import com.normevia.app.simplechat.ui.chat.event.ChatFriendDeleteEvent;
import com.normevia.app.simplechat.ui.friend.adapter.FriendAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendContract;
import com.normevia.app.simplechat.ui.friend.event.AddFriendEvent;
import com.normevia.app.simplechat.ui.friend.event.AddFriendSuccessEvent;
import com.normevia.app.simplechat.ui.friend.event.DeleteFriendEvent;
import com.normevia.app.simplechat.ui.friend.presenter.FriendPresenter;
import com.normevia.app.simplechat.ui.home.AddFriendFirstActivity;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;
import com.normevia.app.simplechat.ui.main.event.BulletinEvent;
import com.normevia.app.simplechat.ui.main.event.NewFriendRequestEvent;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.PinyinUtil;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.view.SideLetterBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * Acts as the view for the friend presenter, as the refresh listener of the pull-to-refresh layout
 * and as the listener of the side letter bar.
 */
public class FriendFragment extends BaseFragment<FriendPresenter> implements FriendContract.View, OnRefreshListener,
        SideLetterBar.OnLetterChangedListener {

    @BindView(R.id.tv_friend_count)
    TextView tvFriendCount;
    @BindView(R.id.iv_friend_add)
    ImageView ivFriendAdd;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.side_bar)
    SideLetterBar sideBar;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;


    /**
     * 好友前部布局
     */
    private LinearLayout ll_new_list;
    /**
     * Badge for pending friend requests. It is null until addHeaderView runs, which is why
     * friendRequestCountResult checks it; tapping the new-friends row hides it.
     */
    private TextView tv_request_count;

    /**
     * Badge for unread bulletins, set by newBulletin and hidden when the bulletin row is tapped.
     */
    private TextView tv_bulletin_count;
    private ConstraintLayout cons_search;
    private LinearLayout ll_chat_lable;
    private LinearLayout ll_chat_group;
    private LinearLayout ll_chat_bulletin;
    private TextView tvNotice;
    /**
     * Group rows, each a FriendBean whose name is the header letter and whose city list holds that
     * group's contacts. The adapter keeps this instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<FriendBean> friendData;
    private FriendAdapter friendAdapter;
    @Override
    public void initPresenter() {
        this.mPresenter = new FriendPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_friend;
    }

    @Override
    public void initView() {
        smartRefresh.setOnRefreshListener(this);

        // Must exist before the adapter is built from it, and initView must run before initData,
        // because addHeaderView uses friendAdapter.
        friendData = new ArrayList<>();

        friendAdapter = new FriendAdapter(friendData);
        rvFriend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvFriend.setAdapter(friendAdapter);
        // The overlay shows the letter currently touched on the side bar.
        sideBar.setOverlay(tvOverlay);
        sideBar.setOnLetterChangedListener(this);

        // Only friend_id is used: it is passed to the profile screen under INTENT_USER_ID.
        friendAdapter.setOnFriendListItemOnClickListener((group, child, friend_id, dataBean) -> {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("INTENT_USER_ID", friend_id);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        // The header goes in first, so the badge views exist before any count can be shown.
        addHeaderView();
        // The cache is loaded eagerly (the true flag) so that each group comes back with its
        // associated contacts and can be shown at once.
        LitePal.findAllAsync(FriendBean.class, true).listen(new FindMultiCallback<FriendBean>() {
            @Override
            public void onFinish(List<FriendBean> cityList) {
                if (cityList != null && cityList.size() >= 0) {
                    friendData.clear();
                    friendData.addAll(cityList);
                    friendAdapter.notifyDataSetChanged();
                }
                // The server fetch starts only after the cache has been shown, so the cached list
                // can't overwrite the fresher server list that arrives later; it runs even when
                // the cache is empty.
                mPresenter.getFriendList(getActivity());
            }
        });
    }

    /**
     * Both ids are wired to this method by the generated binding class.
     */
    @OnClick({R.id.iv_friend_add, R.id.iv_friend_sort})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_friend_add:
                Intent intent = new Intent(getActivity(), AddFriendFirstActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_friend_sort:
                Intent intent2 = new Intent(getActivity(), FriendSortActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Pinyin conversion and grouping run off the UI thread; the result returns through handler
     * message 1, whose obj holds the groups and whose arg1 holds the contact count.
     */
    @Override
    public void friendListResult(List<FriendCityBean> data) {
        new Thread(() -> {
            try {



                    // The remark name is used when it is not empty, otherwise the nickname; for
                    // example, an empty remark and the nickname "amy" give the key "AMY".
                    for (FriendCityBean dataBean : data){
                        String pinyin = Pinyin.toPinyin(EmptyUtils.isNotEmpty(dataBean.getRemarks_name()) ?
                                dataBean.getRemarks_name() : dataBean.getNickname(),"").toUpperCase();
                        // An empty key becomes "#", so the charAt(0) calls below never run on an
                        // empty string.
                        dataBean.setPinyin(pinyin.isEmpty() ? "#" : pinyin);
                    }


                PinyinUtil.transferList(data);
                List<FriendBean> newData = new ArrayList<>();
                //把分类的悬浮item加入集合
                for (FriendCityBean model : data) {
                    // First pass: one group per distinct key derived from the first pinyin
                    // character, created in the order the keys first appear in data. Each contact
                    // is checked against every group, so the cost grows with contacts times
                    // groups.
                    boolean hasMerged = false;
                    for (FriendBean child : newData) {
                        //如果集合中已包含此分类，则不再添加
                        if (child.getName().equals(PinyinUtil.isPinyin(model.getPinyin().charAt(0)))) {
                            hasMerged = true;
                            break;
                        }
                    }

                    if (!hasMerged) {
                        // The new group starts with an empty contact list, so the second pass can
                        // add to it.
                        FriendBean newChild = new FriendBean();
                        newChild.setName(PinyinUtil.isPinyin(model.getPinyin().charAt(0)));
                        newChild.setCity(new ArrayList<FriendCityBean>());
                        newData.add(newChild);
                    }
                }
                //把剩余数据合并入集合中
                for (FriendCityBean model : data) {
                    // Second pass: group names are unique after the first pass, so each contact is
                    // added to exactly one group.
                    for (int i = 0; i < newData.size(); i++) {
                        if (PinyinUtil.isPinyin(model.getPinyin().charAt(0)).equals(newData.get(i).getName())) {
                            if (newData.get(i).getCity() == null) {
                                ArrayList<FriendCityBean> model_city = new ArrayList<>();
                                newData.get(i).setCity(model_city);
                            }
                            newData.get(i).getCity().add(model);
                        }
                    }
                }
                Message message = new Message();
                message.what = 1;
                message.obj = newData;
                // arg1 counts contacts, not groups: 5 contacts under 2 letters give a count of 5.
                message.arg1 = data.size();
                handler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Created without a Looper argument, it uses the looper of the thread that builds the
     * fragment, and that is where the list and views are changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Ends the refresh indicator whether it was started by a pull gesture or by
                // autoRefresh.
                smartRefresh.finishRefresh();

                List<FriendBean> newData = (List<FriendBean>) msg.obj;
                friendData.clear();
                friendData.addAll(newData);
                friendAdapter.notifyDataSetChanged();

                //存入数据库，方便加载
                saveFriendDb(newData);

                tvFriendCount.setText("联系人(" + msg.arg1 + ")");
                // Side bar letters are "↑" followed by each group name in list order; groups A and
                // C give ["↑", "A", "C"].
                List<String> name = new ArrayList<>();
                name.add("↑");
                for (FriendBean bean : friendData) {
                    name.add(bean.getName());
                }
                String[] nameArr = new String[name.size()];
                nameArr = name.toArray(nameArr);
                sideBar.setContent(nameArr);
            }
        }
    };

    /**
     * An empty result is not saved, so the previous cache stays. The deletes are chained so saving
     * starts only after both tables are cleared, and each group is saved after its contacts.
     */
    private void saveFriendDb(List<FriendBean> data) {
        if (data != null && data.size() > 0) {
            LitePal.deleteAllAsync(FriendCityBean.class).listen(new UpdateOrDeleteCallback() {
                @Override
                public void onFinish(int rowsAffected) {
                    LitePal.deleteAllAsync(FriendBean.class).listen(new UpdateOrDeleteCallback() {
                        @Override
                        public void onFinish(int rowsAffected) {
                            //每一个分组都保存起来
                            for (int i=0; i<data.size(); i++) {
                                if (data.get(i) != null) {
                                    // A group with a null or empty contact list is still saved
                                    // below, just without contacts.
                                    if (data.get(i).getCity() != null && data.get(i).getCity().size() > 0) {
                                        //每一个联系人都保存起来
                                        for (int j = 0; j< data.get(i).getCity().size(); j++) {
                                            data.get(i).getCity().get(j).save();
                                        }
                                    }
                                    data.get(i).save();
                                }
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * On failure the list keeps whatever it last showed, from the cache or an earlier fetch.
     */
    @Override
    public void onFail() {
        smartRefresh.finishRefresh();
    }



    /**
     * Returns early if the header has not been inflated yet or if the count is zero or less. A
     * zero count does not hide the badge; only tapping the row does.
     */
    @Override
    public void friendRequestCountResult(FriendRequestCountBean data) {
        if (tv_request_count ==null)
            return;
        if (data.getBuddy_count()<=0)
            return;
        tv_request_count.setText(data.getBuddy_count()+"");
        tv_request_count.setVisibility(View.VISIBLE);
    }

    /**
     * Only the friend list is fetched again; the request count is fetched only when the header is
     * built.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getFriendList(getActivity());
    }

    /**
     * 添加头部
     */
    private void addHeaderView() {
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_friend_header, null);
        headerView.findViewById(R.id.rl_chat_bulletin);
        ll_new_list = headerView.findViewById(R.id.ll_new_list);
        tv_request_count = headerView.findViewById(R.id.tv_request_count);
        tv_bulletin_count = headerView.findViewById(R.id.tv_bulletin_count);
        cons_search = headerView.findViewById(R.id.cons_search);
        ll_chat_lable = headerView.findViewById(R.id.ll_chat_lable);
        ll_chat_group = headerView.findViewById(R.id.ll_chat_group);
        ll_chat_bulletin = headerView.findViewById(R.id.ll_chat_bulletin);
        tvNotice = headerView.findViewById(R.id.tvNotice);
        // The notice row title is the app name followed by 公告.
        tvNotice.setText(getString(R.string.app_name) + "公告");

        // The badge is hidden before the request screen opens.
        ll_new_list.setOnClickListener(v -> {
            tv_request_count.setVisibility(View.GONE);
            startActivity(new Intent(getActivity(), FriendRequestActivity.class));
        });

        ll_chat_lable.setOnClickListener(v -> startActivity(new Intent(getActivity(), FriendLableListActivity.class)));
        ll_chat_group.setOnClickListener(v -> startActivity(new Intent(getActivity(), GroupContactManageActivity.class)));
        // Opens HostMainActivity on the bulletin destination, passing ID_HOST as that fragment's
        // id and ID_HOST_MODEL as "1".
        ll_chat_bulletin.setOnClickListener(v -> {
            tv_bulletin_count.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), HostMainActivity.class);
            intent.putExtra("ID_HOST",R.id.bulletinFragment);
            intent.putExtra("ID_HOST_MODEL","1");
            startActivity(intent);
        });
        cons_search.setOnClickListener(v -> startActivity(new Intent(getActivity(),
                FriendSearchActivity.class).putExtra("INTENT_TAG",1)));


        // The header takes adapter position 0, which shifts every group row down by one.
        friendAdapter.addHeaderView(headerView);

        // The request count is fetched once each time the header is built.
        mPresenter.getFriendRequestCount(getActivity());
    }

    /**
     * "↑" scrolls to the top. Any other letter scrolls to the first group with that name; for
     * groups [A, C] and letter "C", i is 1 and the target is position 2. If no group matches,
     * nothing scrolls.
     */
    @Override
    public void onLetterChanged(String letter) {
        if (letter.equals("↑")) {
            rvFriend.scrollToPosition(0);
        } else {
            for (int i = 0; i < friendData.size(); i++) {
                if (friendData.get(i) != null) {
                    if (!EmptyUtils.isEmpty(friendData.get(i).getName())) {
                        if (letter.equals(friendData.get(i).getName())) {
                            // +1 skips the list header
                            ((LinearLayoutManager) rvFriend.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFriendSuccess(AddFriendSuccessEvent event) {
        // autoRefresh shows the indicator and calls onRefresh, which fetches the list again.
        smartRefresh.autoRefresh();
    }

    /**
     * Because it is sticky, the last posted count is delivered even if it was posted before this
     * fragment registered. Counts of zero or less leave the badge as it was.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void newRequest(NewFriendRequestEvent event) {
        if (event.getCount()<=0)
            return;
        tv_request_count.setText(event.getCount()+"");
        tv_request_count.setVisibility(View.VISIBLE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void newBulletin(BulletinEvent event) {
        // The same rules as newRequest apply, for the bulletin badge.
        if (event.getCount()<=0)
            return;
        tv_bulletin_count.setText(event.getCount()+"");
        tv_bulletin_count.setVisibility(View.VISIBLE);
    }

    /**
     * This handler and the two delete handlers below refetch without showing the refresh
     * indicator; the handler still stops it if it is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFriend(AddFriendEvent event) {
        mPresenter.getFriendList(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendByService(ChatFriendDeleteEvent event) {
        //刷新列表
        mPresenter.getFriendList(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriend(DeleteFriendEvent event) {
        //刷新列表
        mPresenter.getFriendList(getActivity());
    }
}
