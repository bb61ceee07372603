// Stand-in for RxLifecycle2 components over androidx: only the members this app calls; written from the app's callers.
package com.trello.rxlifecycle2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Completes the upstream (and disposes its subscription) when the given event stream emits.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

    private final Observable<?> until;

    public LifecycleTransformer(Observable<?> until) {
        this.until = until;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(until);
    }

}
