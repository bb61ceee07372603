/*
 * Bottom-anchored, full-width share dialog: every click the base class routes to onClickView is
 * passed to clickView, and the dialog then closes whatever the callback returns.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.normevia.app.simplechat.databinding.DialogWebShareBinding
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.BaseViewModel

/**
 * 分享Dialog
 */
class WebShareDialog(
    context: BaseVMActivity<*, *>,
    var clickView: (View)->Boolean
):BaseVMDialog<DialogWebShareBinding,BaseViewModel>(context) {


    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置Window属性
        window.setGravity(Gravity.BOTTOM)
        // Width fills the screen while the height follows the content.
        window.setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)

    }

    override fun onClickView(v:View) {
        super.onClickView(v)
        clickView.invoke(v)
        dismiss()
    }


}
