/*
 * Gives an ObservableTransformer for compose(): the subscription runs on the IO scheduler and
 * results arrive on the Android main thread. When the context is an RxFragmentActivity,
 * bindToLifecycle ends the stream with that activity's lifecycle; any other context gets no
 * automatic end.
 */
package com.normevia.app.simplechat.api;

import android.content.Context;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 IO 线程执行、结果回到主线程；页面是 RxFragmentActivity 时随页面销毁而结束
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return upstream -> {
            io.reactivex.Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (context instanceof RxFragmentActivity) {
                return observable.compose(((RxFragmentActivity) context).<T>bindToLifecycle());
            }
            return observable;
        };
    }
}
