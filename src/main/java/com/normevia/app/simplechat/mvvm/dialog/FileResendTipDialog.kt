/*
 * Shows a bottom-anchored, full-width confirmation dialog. Its confirm view runs onClickSureItem
 * and then dismisses, while the other view only dismisses.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.DialogFileResendTipBinding
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.BaseViewModel

open class FileResendTipDialog(context: BaseVMActivity<*, *>) : BaseVMDialog<DialogFileResendTipBinding, BaseViewModel>(context) {

    /**
     * Must be assigned before the confirm view is clicked, because invoking an unset lateinit
     * throws.
     */
    lateinit var onClickSureItem:()->Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so it overrides the base class's narrower width.
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when(v.id){
            R.id.textView17->{
                onClickSureItem.invoke()
                dismiss()
            }
            R.id.textView18->{
                dismiss()
            }
        }
    }


}
