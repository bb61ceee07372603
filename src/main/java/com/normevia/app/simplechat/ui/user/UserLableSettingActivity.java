/*
 * Lets the user choose labels for one member using two flow layouts. The edit layout shows the
 * chosen labels plus a trailing blank entry for typing a new one. The list layout shows every
 * label the presenter returns, with the chosen ones checked. initData reads the member from the
 * intent and requests the label list; lableResult fills and marks the list and appends the blank
 * entry. Taps on either layout move labels between the two lists and re-render both. Saving writes
 * any typed text into the last entry, sends the edit list to the presenter, and setSuccess posts a
 * UserLableEvent and closes.
 */
package com.normevia.app.simplechat.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.user.adapter.LableFlowAdapter;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.contract.UserLableSettingContract;
import com.normevia.app.simplechat.ui.user.dialog.LableConfirmDialog;
import com.normevia.app.simplechat.ui.user.event.UserLableEvent;
import com.normevia.app.simplechat.ui.user.presenter.UserLableSettingPresenter;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserLableSettingActivity extends BaseActivity implements UserLableSettingContract.View {

    @BindView(R.id.flow_layout_edit)
    FlowLayout flowLayoutEdit;
    @BindView(R.id.flow_layout_list)
    FlowLayout flowLayoutList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Key of the Serializable UserInfoBean extra that initData reads.
     */
    public static final String INTENT_USERINFO = "INTENT_USERINFO";


    //标签
    private LableFlowAdapter flowAdapter;
    /**
     * Chosen labels, newest first; once lableResult has run, the last element is a blank
     * FriendLableListBean that serves as the input slot.
     */
    private List<FriendLableListBean> editLableData;
    private LableFlowAdapter editFlowAdapter;

    private UserInfoBean userInfoBean;
    /**
     * Every label from the presenter; the checked flag marks those whose name also appears in
     * editLableData.
     */
    private List<FriendLableListBean> lableData;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_lable_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置标签");

        // initData registers listeners on these adapters and fills these lists, so they must exist
        // before it runs.
        lableData = new ArrayList<>();
        flowAdapter = new LableFlowAdapter();
        editLableData = new ArrayList<>();
        editFlowAdapter = new LableFlowAdapter();
    }

    @Override
    public void initData() {
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(INTENT_USERINFO);
        // An absent extra or an empty label array leaves the edit list empty, and only the blank
        // slot will show.
        if (userInfoBean != null && userInfoBean.getLable_name_arr() != null && userInfoBean.getLable_name_arr().size() > 0) {
            editLableData.addAll(userInfoBean.getLable_name_arr());
        }

        ((UserLableSettingPresenter) mPresenter).getLableList(this);

        flowAdapter.setOnItemOnClickListener(new LableFlowAdapter.OnItemOnClickListener() {
            @Override
            public void editEnter(String content, int pos) {
            }

            @Override
            public void itemOnClick(int pos) {
                //标签点击
                if (lableData.get(pos).isChecked()) {
                    for (int i = 0; i < editLableData.size(); i++) {
                        // Entries with no name, such as the blank slot, are skipped; only the
                        // first entry with a matching name is removed.
                        if (editLableData != null && !EmptyUtils.isEmpty(editLableData.get(i).getName()) && editLableData.get(i).getName().equals(lableData.get(pos).getName())) {
                            editLableData.remove(i);
                            break;
                        }
                    }
                } else {
                    editLableData.add(0, lableData.get(pos));
                }
                // The flag is flipped only after the lists change, because the branch above
                // decides on the old state.
                lableData.get(pos).setChecked(!lableData.get(pos).isChecked());
                // Both layouts are rebuilt from their whole lists after every change.
                flowLayoutList.setAdapter(lableData, R.layout.rv_item_lable_flow, flowAdapter);
                flowLayoutEdit.setAdapter(editLableData, R.layout.rv_item_lable_flow, editFlowAdapter);
            }
        });

        editFlowAdapter.setOnItemOnClickListener(new LableFlowAdapter.OnItemOnClickListener() {
            @Override
            public void editEnter(String content, int pos) {
                //点击输入标签
                for (FriendLableListBean b : lableData) {
                    if (b.getName().equals(content)) {
                        showError("标签名称不能重复");
                        return;
                    }
                }
                editLableData.get(pos).setName(content);
                editLableData.add(new FriendLableListBean());
                flowLayoutEdit.setAdapter(editLableData, R.layout.rv_item_lable_flow, editFlowAdapter);
            }

            @Override
            public void itemOnClick(int pos) {
                //点击标签
                //取消选中
                for (FriendLableListBean bean : lableData) {
                    if (bean.getName().equals(editLableData.get(pos).getName())) {
                        bean.setChecked(false);
                    }
                }
                editLableData.remove(pos);
                flowLayoutList.setAdapter(lableData, R.layout.rv_item_lable_flow, flowAdapter);
                flowLayoutEdit.setAdapter(editLableData, R.layout.rv_item_lable_flow, editFlowAdapter);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new UserLableSettingPresenter();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_title_right})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Text still being typed in the input slot has not gone through editEnter. It is
                // read from the adapter and written into the last entry, so it is saved as well.
                if (EmptyUtils.isNotEmpty(editFlowAdapter.getLastConent())) {
                    //将输入的数据设置到显示的有数据的最后一个标签中
                    editLableData.get(editLableData.size() - 1).setName(editFlowAdapter.getLastConent());
                }
                LogUtils.d("content:" + editFlowAdapter.getLastConent());
                LogUtils.d(new Gson().toJson(editLableData));

                ((UserLableSettingPresenter) mPresenter).setUserLable(this, userInfoBean.getMember_id(), editLableData);
                break;
            case R.id.tv_cancel:
                cancleLable();
                break;
        }
    }

    private void cancleLable() {
        // The dialog asks whether to save the edits. Confirming runs the same save as the title
        // button; declining leaves without saving.
        new LableConfirmDialog(this,
                null, "保存本次编辑？", "保存",
                new LableConfirmDialog.OnLableConfirmClickListener() {
                    @Override
                    public void publicConfirm() {
                        if (EmptyUtils.isNotEmpty(editFlowAdapter.getLastConent())) {
                            //将输入的数据设置到显示的有数据的最后一个标签中
                            editLableData.get(editLableData.size() - 1).setName(editFlowAdapter.getLastConent());
                        }
                        ((UserLableSettingPresenter) mPresenter).setUserLable(UserLableSettingActivity.this, userInfoBean.getMember_id(), editLableData);
                    }

                    @Override
                    public void publicCancel() {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void lableResult(List<FriendLableListBean> data) {
        try {
            tvTitleRight.setText("完成");
            lableData.clear();
            lableData.addAll(data);
            // Each chosen label is marked checked, along with every fetched label of the same
            // name. For example, edit [A] and list [A, B] leave A checked and B unchecked.
            for (FriendLableListBean bean : editLableData) {
                bean.setChecked(true);
                for (FriendLableListBean b : lableData) {
                    if (bean.getName().equals(b.getName())) {
                        b.setChecked(true);
                    }
                }
            }
            flowLayoutList.setAdapter(lableData, R.layout.rv_item_lable_flow, flowAdapter);
            // The blank slot is appended only after the matching loop, so it is never compared by
            // name and is always the last edit entry.
            editLableData.add(new FriendLableListBean());
            flowLayoutEdit.setAdapter(editLableData, R.layout.rv_item_lable_flow, editFlowAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSuccess() {
        // The trailing entry is dropped only when its name is still empty, so a name copied in on
        // save is kept.
        if (EmptyUtils.isEmpty(editLableData.get(editLableData.size() - 1).getName())) {
            editLableData.remove(editLableData.size() - 1);
        }
        // Listeners receive this list object itself.
        EventBus.getDefault().post(new UserLableEvent(editLableData));
        showError("设置成功");
        finish();
    }
}
