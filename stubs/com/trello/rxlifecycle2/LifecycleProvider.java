// Stand-in for RxLifecycle2 components over androidx: only the members this app calls; written from the app's callers.
package com.trello.rxlifecycle2;

import io.reactivex.Observable;

/**
 * Something with a lifecycle whose events can end a stream.
 */
public interface LifecycleProvider<E> {

    Observable<E> lifecycle();

    <T> LifecycleTransformer<T> bindUntilEvent(E event);

    <T> LifecycleTransformer<T> bindToLifecycle();
}
