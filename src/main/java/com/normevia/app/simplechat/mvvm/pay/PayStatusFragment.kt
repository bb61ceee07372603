/*
 * Shows a payment result screen. On creation it sets the shared title and parses the intent value
 * as JSON, passing its type and price to the view model. The submit button closes the hosting
 * activity.
 */
package com.normevia.app.simplechat.mvvm.pay

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentPaySucBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment

class PayStatusFragment : BaseVMFragment<FragmentPaySucBinding, PayStatusViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.title.value = "支付结果"
        val payBean = Gson().fromJson(mainViewModel.intentValue, PaySelectBean::class.java)
        // When parsing yields null, type and price stay unset.
        payBean?.let { bean ->
            viewModel.type.value = bean.type.toString()
            viewModel.price.value = bean.price
        }
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.btnSubmit -> {
                requireActivity().finish()
            }
        }

    }

}
