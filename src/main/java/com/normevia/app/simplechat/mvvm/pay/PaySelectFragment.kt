/*
 * Builds a payment screen from a PaySelectBean parsed out of the host's intentValue. Taps are sent
 * to the view model to pick WeChat or Alipay and to pay. When the view model posts a payment bean,
 * PayUtils starts that provider's payment. The fragment registers on EventBus in onCreate and
 * unregisters in onDestroy, and in between it receives WxPaySuccessEvent results. A success
 * reopens HostMainActivity on the pay-status destination with a new bean as JSON; a failure shows
 * PayTipDialog.
 */
package com.normevia.app.simplechat.mvvm.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentPaySelectBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.HostMainActivity
import com.normevia.app.simplechat.ui.publicui.event.WxPaySuccessEvent
import com.normevia.app.simplechat.util.pay.PayUtils
import com.lorvinix.base.BaseVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PaySelectFragment : BaseVMFragment<FragmentPaySelectBinding, PaySelectViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check avoids a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mainViewModel.title.value = "支付"
        // Gson returns null when intentValue is null, so model is checked before its fields are
        // copied into the view model.
        val model = Gson().fromJson(mainViewModel.intentValue,PaySelectBean::class.java)

        if(model!=null){
            viewModel.showTitle.value = model.title
            viewModel.showPrice.value = model.price
            viewModel.type.set(model.type)
            // parseInt turns the id text into an int, so "12" sets id to 12; text that is not a
            // whole number throws NumberFormatException.
            viewModel.id.set(Integer.parseInt(model.id))
        }
        viewModel.weChatPayBean.observe(this, {
            PayUtils.startWechatPay(context, it);
        })
        viewModel.aliPayBean.observe(this, {
            PayUtils.startAliPay(requireActivity() as Activity,it)
        })
    }

    override fun onDestroy() {
        // This pairs with the register in onCreate, so the bus stops holding this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: WxPaySuccessEvent) {
        if (event.isSuccess()) {
            val id = viewModel.id.get().toString()
            // The type comes from the current selection, 1 for WeChat and 2 for Alipay, not from
            // the type in the incoming bean.
            val type = if(viewModel.selectWeChat.get()) 1 else 2
            // If showPrice holds no value, the concatenation gives the text "null".
            val price = viewModel.showPrice.value+""
            val jSon = PaySelectBean(id,type,"",price).toJSon()
            val intent = Intent(context, HostMainActivity::class.java)
            // Extras name the destination for HostMainActivity, a model flag of "1", and the JSON
            // bean, with an empty title, to pass along.
            intent.putExtra("ID_HOST", R.id.payStatusFragment)
            intent.putExtra("ID_HOST_MODEL", "1")
            intent.putExtra("ID_HOST_INTENT_VALUE", jSon)
            requireActivity().startActivity(intent)
        } else PayTipDialog(requireActivity() as BaseVMActivity<*, *>){
        }.show()
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.btnSubmit -> {
                viewModel.pay()
            }
            R.id.tvWechatTitle -> {
                viewModel.selectWeChat.set(true)
            }
            R.id.tvAliPayTitle -> {
                viewModel.selectWeChat.set(false)
            }
        }
    }
}
