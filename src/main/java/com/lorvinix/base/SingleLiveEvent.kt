/*
 * LiveData for one-time events: setValue raises one shared pending flag and each wrapped observer
 * delivers only if it clears that flag, so a value reaches a single observer once and is not
 * replayed to new or resumed observers.
 */
package com.lorvinix.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只分发一次的 LiveData：每次 setValue 之后只通知一次观察者，适合弹窗、Toast 等一次性事件
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * 无数据的事件
     */
    @MainThread
    fun call() {
        // Goes through setValue, so a null event is still marked pending and delivered.
        value = null
    }
}
