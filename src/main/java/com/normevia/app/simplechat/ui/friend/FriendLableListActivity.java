/*
 * Shows the user's friend labels, with an empty-state layout when there are none, and routes each
 * row to editing or deletion. Tapping a row opens FriendLableInfoActivity in edit mode with the
 * label id, while the create button and the add link open it with no extras for a new label.
 * Deletion goes through the presenter, and deleteSuccess then removes the row at the position that
 * was passed along. The list is reloaded whenever a FriendLableRefreshEvent arrives, which the
 * info screen posts after a save.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.friend.adapter.FriendLableListAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendLableListContract;
import com.normevia.app.simplechat.ui.friend.event.FriendLableRefreshEvent;
import com.normevia.app.simplechat.ui.friend.presenter.FriendLableListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendLableListActivity extends BaseActivity implements FriendLableListContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private FriendLableListAdapter lableListAdapter;

    /**
     * This is the adapter's own backing list; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<FriendLableListBean> lableData;


    @Override
    public int getLayout() {
        return R.layout.activity_friend_lable_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FriendLableListPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("标签");
        lableData = new ArrayList<>();
        lableListAdapter = new FriendLableListAdapter(lableData);
        rvLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLable.setAdapter(lableListAdapter);
    }

    @Override
    public void initData() {
        ((FriendLableListPresenter) mPresenter).getFriendLableList(this);
        lableListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cons_content:
                        // The id is turned into a string because the info screen reads it with
                        // getStringExtra.
                        startActivity(new Intent(FriendLableListActivity.this,
                                FriendLableInfoActivity.class)
                                .putExtra(FriendLableInfoActivity.INTENT_LABLE_ID, "" + lableData.get(position).getLable_id())
                                .putExtra(FriendLableInfoActivity.INTENT_IS_EDIT, true));
                        break;
                    // The row position goes to the presenter so deleteSuccess can remove that same
                    // row once deletion succeeds.
                    case R.id.tv_delete:
                        ((FriendLableListPresenter) mPresenter).deleteFriendLable(FriendLableListActivity.this, lableData.get(position).getLable_id(), position);
                        break;
                }
            }
        });
    }

    /**
     * Reloads the whole list from the presenter rather than patching it, so new, renamed or
     * re-membered labels all appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLable(FriendLableRefreshEvent event) {
        ((FriendLableListPresenter) mPresenter).getFriendLableList(this);
    }

    @OnClick({R.id.btn_create, R.id.tv_add})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // Both entry points start a new label, because leaving out INTENT_IS_EDIT means create
            // mode.
            case R.id.btn_create:
            case R.id.tv_add:
                startActivity(new Intent(FriendLableListActivity.this,
                        FriendLableInfoActivity.class));
                break;
        }
    }

    @Override
    public void lableResult(List<FriendLableListBean> data) {
        try {
            lableData.clear();
            lableData.addAll(data);
            lableListAdapter.notifyDataSetChanged();
            // The empty-state layout replaces the list whenever the result holds no labels.
            if (lableData.size() <= 0) {
                llNull.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteSuccess(int position) {
        try {
            // Relies on position still matching the deleted row; the surrounding try block
            // swallows an out-of-range index.
            lableData.remove(position);
            lableListAdapter.notifyDataSetChanged();
            if (lableData.size() <= 0) {
                llNull.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
