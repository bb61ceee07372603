/*
 * Shows and changes how a group can be found by search, keeping the screen in step with a
 * GroupInfoBean taken from InfoBeanLiveData. Each onResume rereads the group id from the intent,
 * fetches the bean, and redraws the switch and the search type row from its group_property code.
 * Tapping the switch sends a find-switch request through GroupModel. Tapping the type row opens a
 * two-choice dialog, and the choice sends a property request. Both requests write the new code
 * into the bean only on success; on failure the screen is redrawn from the unchanged bean or a
 * toast is shown.
 */
package com.normevia.app.simplechat.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingSearchActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the group id that onResume reads.
     */
    public static String GroupInfoBeanKeyGroupID = "QrCodeActivity_GroupInfoBeanKeyGroupID";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.group_search_title)
    RelativeLayout groupSearchTitle;
    @BindView(R.id.group_search_type)
    TextView groupSearchType;
    @BindView(R.id.group_search_setting_switch)
    Switch groupSearchSettingSwitch;
    GroupInfoBean groupInfoBean;
    private String groupID;
    private int tag;
    private String originStr = "";

    @Override
    public int getLayout() {
        return R.layout.activity_group_setting_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("查找方式");
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the id and the cached bean
        // before redrawing.
        groupID = getIntent().getStringExtra(GroupInfoBeanKeyGroupID);
        groupInfoBean = InfoBeanLiveData.getGroupInfoBean(groupID);
        reStatus();
    }

    private void reStatus() {
        // "N" hides the type row and unchecks the switch; any other value checks it, with "Y"
        // showing the id-and-key label and anything else, such as "F", showing the id-only label.
        // The property must be non-null because equals is called on it.
        if (groupInfoBean.getGroup_property().equals("N")) {
            groupSearchTitle.setVisibility(View.GONE);
            groupSearchSettingSwitch.setChecked(false);
        } else {
            groupSearchTitle.setVisibility(View.VISIBLE);
            groupSearchSettingSwitch.setChecked(true);
            if (groupInfoBean.getGroup_property().equals("Y")) {
                groupSearchType.setText(R.string.group_search_id_key);
            } else {
                groupSearchType.setText(R.string.group_search_id);
            }
        }
    }

    @OnClick({R.id.group_search_setting_switch, R.id.group_search_type})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.group_search_setting_switch:
                modifySearchGroup();
                break;
            case R.id.group_search_type:
                showAddDialog();
                break;

        }
    }

    private void modifySearchGroup() {
        GroupModel.modifyFindswitchGroup(this, groupInfoBean.getGroup_id(), new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // A Switch toggles itself before its click listener runs, so isChecked is the
                // state the user asked for; checked sets the code to "Y" and shows the id-and-key
                // label, unchecked sets "N".
                if (groupSearchSettingSwitch.isChecked()) {
                    groupInfoBean.setGroup_property("Y");
                    groupSearchTitle.setVisibility(View.VISIBLE);
                    groupSearchType.setText(R.string.group_search_id_key);
                } else {
                    groupInfoBean.setGroup_property("N");
                    groupSearchTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // The bean was not changed, so redrawing from it puts the switch back to its state
                // before the tap.
                reStatus();
            }
        });
    }

    private void showAddDialog() {
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.group_search_id_key));
        list.add(getString(R.string.group_search_id));
        // The dialog also gets the cancel label as its first text; position is the index into
        // list, so the order of the two labels must match the mapping in modifyPropertyGroup(int).
        PublicRoundDialog roundDialog = new PublicRoundDialog(this, "取消", list, ((position, value) -> {
            switch (position) {
                case 0:
                    modifyPropertyGroup(position);
                    break;
                case 1:
                    modifyPropertyGroup(position);
                    break;
            }

        }));
        roundDialog.show();
    }
    private void modifyPropertyGroup(String str){
        GroupModel.modifyPropertyGroup(this, groupInfoBean.getGroup_id(), str, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                ToastUtils.show("操作成功");
                // The code is written to the bean only after the server accepts it, then reStatus
                // redraws; for example, picking "F" leaves the switch checked and shows the
                // group_search_id label.
                groupInfoBean.setGroup_property(str);
                reStatus();
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                ToastUtils.show("操作失败请重试");
            }
        });
    }
    private void modifyPropertyGroup(int tag) {
        // Position 0 maps to "Y" and any other position to "F", matching the label order in
        // showAddDialog.
        if (tag == 0) {
           String privacy = "Y";
            modifyPropertyGroup(privacy);
        } else {
            String categories = "F";
            modifyPropertyGroup(categories);
        }
    }

}
