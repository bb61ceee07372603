/*
 * A centered, full-width confirmation dialog. Cancel only dismisses it, while confirm runs the
 * click callback given at construction and then dismisses.
 */
package com.normevia.app.simplechat.mvvm.pay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.PayCenterTipBinding
import com.normevia.app.simplechat.mvvm.dialog.BaseVMDialog
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.BaseViewModel

open class PayTipDialog(context: BaseVMActivity<*, *>, var click: () -> Unit) :
    BaseVMDialog<PayCenterTipBinding, BaseViewModel>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.CENTER)
        // Full width, with the height wrapping the content, centered by the gravity above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.tvCancel -> {
                dismiss()
            }
            R.id.tvConfirm -> {
                // The callback runs before dismiss, so the dialog is still showing while it runs.
                click.invoke()
                dismiss()
            }
        }
    }
}
