/*
 * Centered dialog backed by MultipleForwardModel; after the base click handling, every view passed
 * to onClickView goes to the caller's clickView lambda, whose Boolean result is ignored.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.normevia.app.simplechat.databinding.DialogMultipleForwardBinding
import com.lorvinix.base.BaseVMActivity

class MultipleForwardDialog(context: BaseVMActivity<*, *>, var clickView: (View) -> Boolean) : BaseVMDialog<DialogMultipleForwardBinding, MultipleForwardModel>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.CENTER)
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        clickView(v)
    }
}
