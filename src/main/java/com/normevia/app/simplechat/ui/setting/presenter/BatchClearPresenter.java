/*
 * Loads the list of batch-clear entries for a given type and runs one batch clear by id, both
 * through SettingModel. Each call reports to the view only on success, through a
 * BaseDialogObserver bound to the caller's context.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.BatchClearListBean;
import com.normevia.app.simplechat.ui.setting.contract.BatchClearContract;

import java.util.List;

public class BatchClearPresenter extends BasePresenter<BatchClearContract.View> implements BatchClearContract.Presenter {

    @Override
    public void getBatchClearList(Context context, int type) {
        // The type is passed through unchanged, and the returned list reaches clearListResult as
        // the model delivers it.
        SettingModel.getBatchClearList(context, type, new BaseDialogObserver<List<BatchClearListBean>>(context) {
            @Override
            protected void onSuccess(List<BatchClearListBean> data) {
                mView.clearListResult(data);
            }
        });
    }

    @Override
    public void batchClear(Context context, int cancel_id) {
        // cancel_id is passed straight through. The view learns of success only through
        // clearSuccess with no data, so refreshing the list afterwards is the view's job.
        SettingModel.batchClear(context, cancel_id, new BaseDialogObserver<BaseEmptyBean>(context){
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.clearSuccess();
            }
        });
    }
}
