/*
 * Launches WeChat and Alipay payments and opens the pay selection screen in HostMainActivity.
 * WeChat pay copies a WXPayBean into a PayReq and sends it through the SDK, and no result is
 * handled here. Alipay runs payV2 on a new thread and hands the result map to a Handler as a
 * message. The Handler turns that map into a PayResult and posts a WxPaySuccessEvent on EventBus.
 */
package com.normevia.app.simplechat.util.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.mvvm.HostMainActivity
import com.normevia.app.simplechat.ui.publicui.event.WxPaySuccessEvent
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

object PayUtils {
    private const val SDK_PAY_FLAG = 1

    /**
     * 启动微信支付
     */
    fun startWechatPay(context: Context?, wxPayBean: WXPayBean) {
        val weChatApi = wxPayBean.appid
        val wxApi = WXAPIFactory.createWXAPI(context, weChatApi)

        if (!wxApi.isWXAppInstalled) {
            ToastUtils.show("您未安装微信！")
            return
        }
        wxApi.registerApp(weChatApi)
        val req = PayReq()
        req.appId = weChatApi
        req.partnerId = wxPayBean.partnerid
        req.prepayId = wxPayBean.prepayid
        // Fixed package value; the bean's own package field is not read here.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = wxPayBean.noncestr
        // The bean stores the timestamp as an Int, but the request takes a string.
        req.timeStamp = wxPayBean.timestamp.toString()
        req.sign = wxPayBean.sign

        wxApi.sendReq(req)
    }

    fun startActPaySelect(context: Context, intentJson: String ){
        val intent = Intent(context, HostMainActivity::class.java)
        // Extras give the host activity the pay selection destination, a model flag and the
        // caller's JSON.
        intent.putExtra("ID_HOST", R.id.paySelectFragment)
        intent.putExtra("ID_HOST_MODEL", "1")
        intent.putExtra("ID_HOST_INTENT_VALUE", intentJson)
        context.startActivity(intent)
    }

    /**
     * 启动支付宝支付
     */
    fun startAliPay(activity: Activity?, orderInfo: String?) {
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            // The returned map reaches the caller only through mHandler as an event.
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = Handler { msg ->
        when (msg.what) {
            SDK_PAY_FLAG -> {
                // Unchecked cast; the only sender is startAliPay, which puts the payV2 map here.
                val resultMap = msg.obj as Map<String?, String?>
                val payResult = PayResult(resultMap)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                //判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Log.i("SamPay", "购买成功！！$resultInfo")
                    // Alipay results also use the WeChat-named event, and its flag carries
                    // success.
                    EventBus.getDefault().post(WxPaySuccessEvent(true, "支付成功"))
                } else {
                    Log.i("SamPay", "购买失败！！$resultInfo $payResult")
                    EventBus.getDefault().post(WxPaySuccessEvent(false, "支付失败$resultInfo $payResult"))
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        false
    }
}
