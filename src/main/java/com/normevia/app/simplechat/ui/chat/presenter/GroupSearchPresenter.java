/*
 * Runs a group search through GroupModel and reports the matches through searchGroupListResult, or
 * a failure through onFail.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.chat.contract.GroupSearchContract;

import java.util.List;

/**
 * 群组搜索
 *
 */

public class GroupSearchPresenter extends BasePresenter<GroupSearchContract.View> implements GroupSearchContract.Presenter {
    @Override
    public void searchGroupList(Context context, String search_content) {
        // Every search sends the fixed "1" argument along with the user's text. The failure
        // override runs the base handling first and then onFail, so the view learns the search
        // ended without a result.
        GroupModel.searchGroupListNew(context, "1", search_content, new BaseObserver<List<GroupSearchBean>>() {
            @Override
            protected void onSuccess(List<GroupSearchBean> data) {
                mView.searchGroupListResult(data);
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                super.onFailure(throwable, message);
                mView.onFail();
            }
        });
    }

}
