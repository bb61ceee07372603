/*
 * Dispatches a BaseResponse as soon as a subclass is built. A token error posts TokenErrorEvent on
 * EventBus, any other failure code posts msg as a toast, and success calls onSuccess with data.
 */
package com.normevia.app.simplechat.mvvm

import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.event.TokenErrorEvent
import com.lorvinix.base.BaseViewModel
import org.greenrobot.eventbus.EventBus

abstract class OnResponseHelper<T>(val result: BaseResponse<out T>, val model: BaseViewModel) {

    /**
     * Runs inside the base constructor, so subclass properties are not yet initialized when
     * onSuccess runs.
     */
    init {
        handle()
    }

    private fun handle() {
        if (result.code == BaseResponse.TOKEN_ERROR) {
            EventBus.getDefault().post(TokenErrorEvent())
        } else {
            if (result.code != BaseResponse.SUCCESS) {
                model.defUI.toastEvent.postValue(result.msg)
            } else {
                onSuccess(result.data)
            }
        }
    }


    abstract fun onSuccess(data: T)

}
