/*
 * Presenter that loads friends in an order chosen by type. It passes the type to FriendModel as a
 * string and returns the list to the view together with the same type.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendSortContract;

import java.util.Collections;
import java.util.List;

public class FriendSortPresenter extends BasePresenter<FriendSortContract.View> implements FriendSortContract.Presenter {

    @Override
    public void getFriendList(Context mContext, int type) {
        // The int type becomes a string by concatenation, so 1 is sent as "1".
        FriendModel.getFriendBySort(mContext, null, type + "", new BaseDialogObserver<List<FriendCityBean>>(mContext) {
            @Override
            protected void onSuccess(List<FriendCityBean> data) {
                // type is returned with the data so the view knows which ordering the list
                // reflects.
                mView.friendListResult(data, type);
            }
        });
    }

    /**
     * Sorts the given list in place and returns that same list, ascending by login time when type
     * is 1 and by creation time otherwise; logintimes 300 and 100 end up as 100, then 300.
     */
    private List<FriendCityBean> collectionList(List<FriendCityBean> data, int type) {
        Collections.sort(data, (cityBean, city2) -> {
            if (type == 1) {
                return Long.valueOf(cityBean.getLogintime()).compareTo(Long.valueOf(city2.getLogintime()));
            } else {
                return Long.valueOf(cityBean.getCreatetime()).compareTo(Long.valueOf(city2.getCreatetime()));
            }
        });
        return data;
    }
}
