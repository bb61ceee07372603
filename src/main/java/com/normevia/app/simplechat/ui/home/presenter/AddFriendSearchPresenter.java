/*
 * Sends the keyword to HomeModel.addFriendSearch and passes the single AddFriendSearchBean it
 * yields to the view's searchResult. The keyword is forwarded unchecked, so empty or null input
 * reaches the model as is. Only the success callback is overridden.
 */
package com.normevia.app.simplechat.ui.home.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.HomeModel;
import com.normevia.app.simplechat.ui.home.bean.AddFriendSearchBean;
import com.normevia.app.simplechat.ui.home.contract.AddFriendSearchContract;

public class AddFriendSearchPresenter extends BasePresenter<AddFriendSearchContract.View> implements AddFriendSearchContract.Presenter {
    @Override
    public void searchFriend(Context context, String keyWord) {
        HomeModel.addFriendSearch(context, keyWord, new BaseDialogObserver<AddFriendSearchBean>(context) {
            @Override
            protected void onSuccess(AddFriendSearchBean data) {
                mView.searchResult(data);
            }
        });
    }
}
