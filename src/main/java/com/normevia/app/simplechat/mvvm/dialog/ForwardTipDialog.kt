/*
 * Bottom-anchored dialog offering two forward options and a cancel. onClickView routes each click
 * by view id: textView16 and textView17 call the caller-supplied callbacks, and textView18
 * dismisses the dialog.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.DialogForwardTipBinding
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.BaseViewModel

class ForwardTipDialog(context: BaseVMActivity<*, *>) : BaseVMDialog<DialogForwardTipBinding, BaseViewModel>(context) {
    /**
     * Both callbacks are lateinit, so the caller must assign them before the user taps, or
     * invoking one throws UninitializedPropertyAccessException.
     */
    lateinit var onClickForwardByItem: () -> Unit
    lateinit var onClickForwardByMerge: () -> Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.textView16 -> onClickForwardByItem()
            R.id.textView17 -> onClickForwardByMerge()
            R.id.textView18 -> dismiss()
        }
    }
}
