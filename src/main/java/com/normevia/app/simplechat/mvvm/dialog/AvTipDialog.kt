/*
 * Shows a dialog pinned to the bottom edge with two action views and one cancel view. Clicks reach
 * onClickView through the base class's click listener, and each action runs its callback before
 * dismissing.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.DialogAvTipBinding
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.BaseViewModel

open class AvTipDialog(context: BaseVMActivity<*, *>) : BaseVMDialog<DialogAvTipBinding, BaseViewModel>(context) {

    /**
     * Both callbacks must be assigned before the matching view is clicked, because invoking an
     * unset lateinit throws.
     */
    lateinit var onClickVoiceByItem:()->Unit
    lateinit var onClickVideoByMerge:()->Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so it replaces the base width (screen minus a margin)
        // with full width at the bottom.
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when(v.id){
            R.id.textView16->{
                onClickVoiceByItem.invoke()
                dismiss()
            }
            R.id.textView17->{
                onClickVideoByMerge.invoke()
                dismiss()
            }
            R.id.textView18->{
                dismiss()
            }
        }
    }


}
