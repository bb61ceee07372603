/*
 * Requests a payment order for the item in id, choosing WeChat or Alipay by selectWeChat and the
 * regular or Av endpoints by type, then publishes the result to LiveData that a view can observe.
 * A caller sets id, type and selectWeChat before calling pay. A successful WeChat response lands
 * in weChatPayBean, and a successful Alipay response lands in aliPayBean.
 */
package com.normevia.app.simplechat.mvvm.pay

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.util.pay.WXPayBean
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaySelectViewModel : BaseViewModel() {

    val showTitle = MutableLiveData<String>()
    val showPrice = MutableLiveData<String>()
    val id = ObservableInt()

    // 1 uses the Av pay endpoints, any other value the regular ones
    val type = ObservableInt()
    /**
     * Starts true, so pay uses WeChat unless this is cleared first.
     */
    val selectWeChat = ObservableBoolean(true)
    val weChatPayBean = MutableLiveData<WXPayBean>()
    val aliPayBean = MutableLiveData<String>()

    fun pay() {
        if (selectWeChat.get()) {
            launchGo({
                val body =
                    if (type.get() != 1)
                        APIRequest.getRequestInterface().getWechatPayKt(TokenUtils.getTokenHeader(), id.get())
                    else
                        APIRequest.getRequestInterface().getWechatAvPayKt(TokenUtils.getTokenHeader(), id.get())

                // LiveData.value may only be set on the main thread, hence the switch before
                // publishing.
                withContext(Dispatchers.Main) {
                    if (body.isSuccess) {
                        // A failed response sets nothing, so observers see no change.
                        weChatPayBean.value = body.data
                    }
                }
            })
        } else {
            launchGo({
                val body =
                    if (type.get() != 1)
                        APIRequest.getRequestInterface().getAliPayKt(TokenUtils.getTokenHeader(), id.get())
                    else
                        APIRequest.getRequestInterface().getAliAvPayKt(TokenUtils.getTokenHeader(), id.get())

                withContext(Dispatchers.Main) {
                    if (body.isSuccess) {
                        aliPayBean.value = body.data
                    }
                }
            })
        }
    }
}
