/*
 * Backs adding an automatic message: one call saves the message through SettingModel, and another
 * uploads a single image through PublicModel and returns its URL. The two calls are independent.
 * The save call takes the image as a separate string argument supplied by the view.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.contract.AddAutoSendMsgContract;
import com.normevia.app.simplechat.util.token.TokenUtils;

public class AddAutoSendMsgPresenter extends BasePresenter<AddAutoSendMsgContract.View> implements AddAutoSendMsgContract.Presenter {

    @Override
    public void addAutoChatMessage(Context context, int type, String content, String image, String id) {
        // Type, content, image and id go to the model in the same order they arrive. The view is
        // told only that the save succeeded.
        SettingModel.addAutoSendMsg(context, type, content, image, id, new BaseDialogObserver<BaseEmptyBean>(context){
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.addSuccess();
            }
        });
    }

    @Override
    public void upLoadImg(Activity activity, String path) {
        // The upload carries the header from TokenUtils. On success only the URL field of
        // UpLoadImgBean reaches the view through imgLoadResult.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), path, new BaseDialogObserver<UpLoadImgBean>(activity){
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.imgLoadResult(data.getUrl());
            }
        });
    }
}
