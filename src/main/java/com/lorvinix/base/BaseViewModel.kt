/*
 * Base ViewModel giving subclasses a main-thread coroutine scope and UI events for a loading
 * dialog and toasts. launchGo wraps a block: it fires showDialog, runs the block, passes anything
 * thrown to the error callback (by default its message goes to toastEvent), then fires
 * dismissDialog and runs complete. All jobs end when the ViewModel is cleared and the scope is
 * cancelled.
 */
package com.lorvinix.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel 基类：通用的界面事件（加载框、Toast）和协程请求
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    val defUI: UIChange by lazy { UIChange() }

    val baseLiveData = BaseLiveData()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 在主线程启动协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = scope.launch { block() }

    /**
     * 在主线程启动请求（挂起的请求自己切线程），异常和完成回调也在主线程
     * @param isShowDialog 是否显示加载框
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = {
            defUI.toastEvent.value = it.message
        },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchUI {
        if (isShowDialog) defUI.showDialog.call()
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            error(e)
        } finally {
            // In finally, so the dialog closes whether the block returned or threw.
            if (isShowDialog) defUI.dismissDialog.call()
            complete()
        }
    }

    fun launchGo(block: suspend CoroutineScope.() -> Unit): Job = launchGo(block, isShowDialog = true)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    inner class UIChange {
        val showDialog = SingleLiveEvent<String>()
        val dismissDialog = SingleLiveEvent<Void>()
        val toastEvent = SingleLiveEvent<String>()
    }
}
