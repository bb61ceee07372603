// Stand-in for RxLifecycle2 components over androidx: only the members this app calls; written from the app's callers.
package com.trello.rxlifecycle2.android;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * bindToLifecycle for activities: the last event of the lifecycle stream (a
 * BehaviorSubject) picks the event that ends the bound stream, e.g. bound after CREATE it ends
 * on DESTROY, after RESUME on PAUSE. Bound after the lifecycle's end, it ends at once.
 */
public final class RxLifecycleAndroid {

    private RxLifecycleAndroid() {
    }

    public static <T> LifecycleTransformer<T> bindActivity(Observable<ActivityEvent> lifecycle) {
        return new LifecycleTransformer<>(lifecycle.take(1).flatMap(current -> {
            ActivityEvent end = activityEnd(current);
            return end == null ? Observable.just(current) : lifecycle.skip(1).filter(end::equals);
        }));
    }


    private static ActivityEvent activityEnd(ActivityEvent event) {
        switch (event) {
            case CREATE:
                return ActivityEvent.DESTROY;
            case START:
                return ActivityEvent.STOP;
            case RESUME:
                return ActivityEvent.PAUSE;
            case PAUSE:
                return ActivityEvent.STOP;
            case STOP:
                return ActivityEvent.DESTROY;
            default:
                return null;
        }
    }

}
