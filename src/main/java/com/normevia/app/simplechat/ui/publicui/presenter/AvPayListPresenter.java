/*
 * Presenter for a payment-option list. getPayList asks PublicModel for AvPayListBean entries and
 * hands them to the attached view. getWechatPay passes an order id straight to PublicModel with
 * the caller's own observer, so only that observer sees the reply.
 */
package com.normevia.app.simplechat.ui.publicui.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.mvvm.AvPayListBean;
import com.normevia.app.simplechat.ui.publicui.contract.AvPayListContract;
import com.normevia.app.simplechat.util.pay.WXPayBean;

import java.util.List;

public class AvPayListPresenter extends BasePresenter<AvPayListContract.View> implements AvPayListContract.Presenter {
    @Override
    public void getPayList(Context context) {
        PublicModel.getAvPayList(context, new BaseDialogObserver<List<AvPayListBean>>(context) {
            @Override
            protected void onSuccess(List<AvPayListBean> data) {
                // The reply arrives after the request has returned, and the view may have been
                // detached by then, so the check avoids calling a view that is gone.
                if (mView != null) {
                    mView.payListResult(data);
                }
            }
        });
    }

    /**
     * No view callback is made here, so results and errors reach only the given observer.
     */
    public void getWechatPay(Context context, int order_total_id, BaseObserver<WXPayBean> observer) {
        PublicModel.getWechatAvPay(context, order_total_id, observer);
    }
}
