/*
 * Routes each BaseResponse by its code: SUCCESS passes data, which may be null, to onSuccess;
 * TOKEN_ERROR first posts a TokenErrorEvent on the default EventBus and then calls onFailure with
 * the server message, as every other code does. Errors from the stream reach onError, which calls
 * onFailure with the throwable and a fixed message. onFailure shows a toast unless a subclass
 * overrides it.
 */
package com.normevia.app.simplechat.api;

import com.normevia.app.simplechat.event.TokenErrorEvent;
import com.normevia.app.simplechat.util.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理接口返回：100 成功回调 onSuccess，401 发送 TokenErrorEvent，其它 code 和网络错误回调 onFailure
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == BaseResponse.SUCCESS) {
            onSuccess(response.getData());
        } else if (response.getCode() == BaseResponse.TOKEN_ERROR) {
            EventBus.getDefault().post(new TokenErrorEvent());
            onFailure(null, response.getMsg());
        } else {
            onFailure(null, response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e, "网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    public void onFailure(Throwable e, String errorMsg) {
        ToastUtils.show(errorMsg);
    }
}
