/*
 * Sends the auto-send message settings requests through SettingModel and reports each outcome to
 * the attached view. Every method hands SettingModel a BaseDialogObserver whose onSuccess forwards
 * to mView, the view inherited from BasePresenter, so results reach the screen only through those
 * callbacks. The list position given to update and delete is not passed to SettingModel; it is
 * echoed back so the view can change the matching row.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.AutoSendMessageBean;
import com.normevia.app.simplechat.ui.setting.contract.SettingAutoSendMsgContract;

import java.util.List;

public class SettingAutoSendMsgPresenter extends BasePresenter<SettingAutoSendMsgContract.View> implements SettingAutoSendMsgContract.Presenter {

    @Override
    public void getMessageSettingList(Context context, boolean showDialog) {
        // showDialog is forwarded to the observer here, while the other calls in this class use
        // the observer's context-only constructor.
        SettingModel.getAutoSendMessageList(context, new BaseDialogObserver<List<AutoSendMessageBean>>(context, showDialog) {
            @Override
            protected void onSuccess(List<AutoSendMessageBean> data) {
                mView.messageResult(data);
            }
        });
    }

    @Override
    public void updateMessageItemSetting(Context context, int hostId, int pos) {
        SettingModel.updateAutoSendMsgItem(context, hostId, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.updateItemSuccess(pos);
            }
        });
    }

    @Override
    public void deleteMessageSettingItem(Context context, int hostId, int pos) {
        SettingModel.deleteAutoSendMessageItem(context, hostId, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess(pos);
            }
        });
    }

    @Override
    public void moveMessageSetting(Context context, List<AutoSendMessageBean> messageData) {
        // Joins the host ids in list order with commas and no trailing comma: ids 4, 9, 2 give
        // "4,9,2", a single id 4 gives "4", and an empty list sends an empty string. The order of
        // messageData is exactly the order the server receives.
        String hostIds = "";
        for (int i = 0; i < messageData.size(); i++) {
            if (i == messageData.size() - 1) {
                hostIds += messageData.get(i).getHost_id();
            } else {
                hostIds += "" + messageData.get(i).getHost_id() + ",";
            }
        }
        SettingModel.moveAutoSendMessage(context, hostIds, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.moveSuccess();
            }
        });
    }

    @Override
    public void updateAutoChat(Context context, String isHosting) {
        // Only the fourth setPrivateConfig argument, isHosting, is filled and the other four are
        // null. On failure the base handling runs first, then the view is told through
        // updateAutoFail.
        SettingModel.setPrivateConfig(context, null, null, null, isHosting, null, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.updateAutoSuccess();
            }

            @Override
            public void onFailure(Throwable e, String code) {
                super.onFailure(e, code);
                mView.updateAutoFail();
            }
        });
    }
}
