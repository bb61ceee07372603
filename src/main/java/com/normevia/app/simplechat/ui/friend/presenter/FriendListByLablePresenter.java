/*
 * Presenter that reads every stored friend from the local LitePal database rather than the
 * network, and delivers the list to the view asynchronously.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendListByLableContract;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class FriendListByLablePresenter extends BasePresenter<FriendListByLableContract.View> implements FriendListByLableContract.Presenter{
    @Override
    public void getFriendList(Context mContext) {
        // The true flag asks LitePal for eager loading, so associated records are fetched along
        // with each friend.
        LitePal.findAllAsync(FriendBean.class, true).listen(new FindMultiCallback<FriendBean>() {
            @Override
            public void onFinish(List<FriendBean> list) {
                // The query finishes later, so the view may be gone; a null view drops the result.
                if(mView!=null){
                    mView.friendListResult(list);
                }
            }
        });
    }
}
