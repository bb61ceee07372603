/*
 * Presenter for a pay list. getPayList loads PayListBean entries through PublicModel.getPayList
 * and passes them to the attached view. getWechatPay forwards an order id to
 * PublicModel.getWechatPay, and the result goes only to the observer the caller supplies.
 */
package com.normevia.app.simplechat.ui.publicui.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.publicui.bean.PayListBean;
import com.normevia.app.simplechat.ui.publicui.contract.PayListContract;
import com.normevia.app.simplechat.util.pay.WXPayBean;

import java.util.List;

public class PayListPresenter extends BasePresenter<PayListContract.View> implements PayListContract.Presenter {
    @Override
    public void getPayList(Context context) {
        PublicModel.getPayList(context, new BaseDialogObserver<List<PayListBean>>(context) {
            @Override
            protected void onSuccess(List<PayListBean> data) {
                // The view may detach before the list arrives, so it is used only if still
                // attached.
                if (mView != null) {
                    mView.payListResult(data);
                }
            }
        });
    }

    /**
     * No view callback is made here, so the caller's observer handles both success and failure.
     */
    public void getWechatPay(Context context, int order_total_id, BaseObserver<WXPayBean> observer) {
        PublicModel.getWechatPay(context, order_total_id, observer);
    }
}
