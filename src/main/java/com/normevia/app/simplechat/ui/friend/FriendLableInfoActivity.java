/*
 * Edits or creates a friend label: a header with the label name and member count sits above a list
 * of members grouped like the friend list, and a commit button sends the name and members to the
 * presenter. In edit mode the header is only built once the presenter returns the label through
 * lableResult; in create mode it is built at once. Name and member changes come back from the name
 * and friend-picker screens as EventBus events, and each is followed by a recount and a re-check
 * of whether commit is allowed. A successful save posts a refresh event and closes the screen.
 */
package com.normevia.app.simplechat.ui.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.friend.adapter.FriendLableInfoAdapter;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableInfoBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendLableInfoContract;
import com.normevia.app.simplechat.ui.friend.event.FriendLableNameEvent;
import com.normevia.app.simplechat.ui.friend.event.FriendLablePeopleEvent;
import com.normevia.app.simplechat.ui.friend.event.FriendLableRefreshEvent;
import com.normevia.app.simplechat.ui.friend.presenter.FriendLableInfoPresenter;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendLableInfoActivity extends BaseActivity implements FriendLableInfoContract.View {

    /**
     * Intent extras read in initData; without INTENT_IS_EDIT the flag defaults to false, so a
     * plain launch creates a new label with a null id.
     */
    public static final String INTENT_LABLE_ID = "INTENT_LABLE_ID";
    public static final String INTENT_IS_EDIT = "INTENT_IS_EDIT";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cons_toolbar)
    ConstraintLayout consToolbar;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    private FriendLableInfoAdapter lableInfoAdapter;

    private List<FriendBean> listData;

    /**
     * Header views stay null until addHeader runs, which in edit mode is only after lableResult.
     */
    private TextView tv_lable_name, tv_add, tv_lable_num;

    private String id;
    private boolean isEdit = false;

    @Override
    public int getLayout() {
        return R.layout.activity_friend_lable_create;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FriendLableInfoPresenter();
    }

    @Override
    public void initView() {
        btnCommit.setPadding(1, 1, 1, 1);
        listData = new ArrayList<>();
        lableInfoAdapter = new FriendLableInfoAdapter(listData);
        rvLable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLable.setAdapter(lableInfoAdapter);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(INTENT_LABLE_ID);
        isEdit = getIntent().getBooleanExtra(INTENT_IS_EDIT, false);
        // In edit mode the header is built in lableResult, together with the loaded name and
        // members.
        if (isEdit) {
            ((FriendLableInfoPresenter) mPresenter).getFriendLableInfo(this, id);
        } else {
            addHeader();
        }

        lableInfoAdapter.setOnDeleteListener(new FriendLableInfoAdapter.OnDeleteListener() {
            @Override
            public void delete(int groupIndex, int childIndex) {
                // group positions are offset by the header view
                listData.get(groupIndex - 1).getCity().remove(childIndex);
                // A group whose last member was deleted is dropped, which keeps empty groups out
                // of the list and out of the data sent on commit.
                if (listData.get(groupIndex - 1).getCity().isEmpty()) {
                    listData.remove(groupIndex - 1);
                }
                lableInfoAdapter.notifyDataSetChanged();
                // The recount and re-check after every removal keep the header total and the
                // commit button in step with the list.
                setLableNum();
                checkData();
            }
        });
    }

    @OnClick({R.id.btn_commit})
    public void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // The name view is still null in edit mode until lableResult has built the header.
                if (tv_lable_name == null) {
                    break;
                }
                ((FriendLableInfoPresenter) mPresenter).createFriendLable(this, listData, tv_lable_name.getText().toString(), id);
                break;
        }
    }

    private void addHeader() {
        View viewRoot = LayoutInflater.from(this).inflate(R.layout.layout_friend_lable_info_header, null);
        tv_lable_name = (TextView) viewRoot.findViewById(R.id.tv_lable_name);
        tv_add = (TextView) viewRoot.findViewById(R.id.tv_add);
        tv_lable_num = viewRoot.findViewById(R.id.tv_lable_num);

        // Opens the name editor with the current name, or with null while the placeholder text is
        // still shown; the new name comes back as FriendLableNameEvent.
        tv_lable_name.setOnClickListener(v -> {
            startActivity(new Intent(FriendLableInfoActivity.this,
                    FriendLableCreateNameActivity.class).putExtra("INTENT_CONTENT",
                    tv_lable_name.getText().toString().equals("未设置标签名字") ? null : tv_lable_name.getText().toString()));
        });

        tv_add.setOnClickListener(v -> {
            Intent intent = new Intent(FriendLableInfoActivity.this, FriendListByLableActivity.class);
            Bundle bundle = new Bundle();
            // The current members travel as an Object[] under INTENT_LIST_BUNDLE; the picker casts
            // each element back to FriendBean to pre-check them and returns its selection as
            // FriendLablePeopleEvent.
            bundle.putSerializable(FriendListByLableActivity.INTENT_LIST_BUNDLE, listData.toArray());
            intent.putExtras(bundle);
            startActivity(intent);
        });

        lableInfoAdapter.addHeaderView(viewRoot);
        lableInfoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLableName(FriendLableNameEvent event) {
        tv_lable_name.setText(event.getName());
        checkData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void peopleUpdate(FriendLablePeopleEvent event) {
        // A null or empty selection leaves the current members in place; only a non-empty list
        // replaces them.
        if (event.getFriendBeanList() != null && event.getFriendBeanList().size() > 0) {
            LogUtils.d(new Gson().toJson(event.getFriendBeanList()));
            listData.clear();
            listData.addAll(event.getFriendBeanList());
            lableInfoAdapter.notifyDataSetChanged();
        }
        setLableNum();
        checkData();
    }


    /**
     * Commit is disabled only when the name is still the placeholder and there are also no
     * members, so a named label with zero members, or an unnamed one with one member, can still be
     * committed.
     */
    private void checkData() {
        // 对数据判断
        if (tv_lable_name.getText().toString().equals("未设置标签名字") && listData.size() <= 0) {
            // 无点击事件
            btnCommit.setBtnEnabled(false);
        } else btnCommit.setBtnEnabled(true);
    }

    @Override
    public void createSuccess() {
        showError("修改成功");
        // FriendLableListActivity listens for this event and reloads its label list.
        EventBus.getDefault().post(new FriendLableRefreshEvent());
        finish();
    }

    @Override
    public void lableResult(FriendLableInfoBean data) {
        // Any failure while applying the loaded label leaves commit disabled.
        try {
            addHeader();
            listData.clear();
            listData.addAll(data.getMembers_data());
            lableInfoAdapter.notifyDataSetChanged();
            tv_lable_name.setText(data.getName());
            setLableNum();

            checkData();
        } catch (Exception e) {
            e.printStackTrace();
            btnCommit.setBtnEnabled(false);
        }
    }

    /**
     * Counts members rather than groups: groups holding 2 and 3 entries give a header of 标签成员(5),
     * and null or empty groups add nothing.
     */
    private void setLableNum() {
        int size = 0;
        for (FriendBean friend : listData) {
            if (listData == null || friend == null || friend.getCity() == null || friend.getCity().size() <= 0) {
                continue;
            }
            for (FriendCityBean bean : friend.getCity()) {
                size += 1;
            }
        }
        tv_lable_num.setText("标签成员(" + size + ")");
    }
}
