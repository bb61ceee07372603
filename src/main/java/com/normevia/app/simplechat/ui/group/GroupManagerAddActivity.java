/*
 * Makes the chosen members group admins by reusing the member picker of
 * ChatGroupDeleteMemberActivity with its own title and a different action in deleteMember. After
 * the server accepts the ids, the group is re-fetched, saved and published through
 * InfoBeanLiveData before the screen closes.
 */
package com.normevia.app.simplechat.ui.group;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;

public class GroupManagerAddActivity extends ChatGroupDeleteMemberActivity {

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("添加管理员");
    }

    /**
     * If only the refresh fails, the screen still closes, because the admin change itself went
     * through. A failed add keeps the screen open with an error so the user can try again.
     */
    @Override
    public void deleteMember(String ids) {
        GroupModel.addAdminGroup(this, groupID, ids, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                GroupModel.getGroupInfo(GroupManagerAddActivity.this, groupID, new BaseObserver<GroupInfoBean>() {
                    @Override
                    protected void onSuccess(GroupInfoBean data) {
                        data.setMembersCount(data.getMembers().size());
                        data.save();
                        InfoBeanLiveData.update(data);
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        hideLoading();
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                hideLoading();
                showError("操作失败，请重试");
            }
        });
    }
}
