/*
 * Full-width dialog pinned to the top of the window, listing TopMessageInfo items from
 * TopMessageModel. In onCreate it installs the item-click listener and copies groupInfoBean into
 * the view model, setting isOwner when the group marks the user as admin or owner. Item clicks go
 * to itemClick and view clicks to clickView.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.LayoutChatTopListBinding
import com.normevia.app.simplechat.mvvm.TopMessageInfo
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.utils.OnItemViewClickListener

class TopMessageDialog(context: BaseVMActivity<*, *>, var itemClick: (View, TopMessageInfo) -> Boolean, var clickView: (View) -> Boolean) : BaseVMDialog<LayoutChatTopListBinding, TopMessageModel>(context) {
    /**
     * Must be assigned before onCreate runs, since onCreate reads it.
     */
    lateinit var groupInfoBean: GroupInfoBean
    var num = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.TOP)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        viewModel.setItemClick(object : OnItemViewClickListener<TopMessageInfo> {
            override fun onItemClick(v: View, m: TopMessageInfo) {
                // A click on tv_check_remove leaves the dialog open, while any other item view
                // closes it before itemClick runs.
                if (v.id != R.id.tv_check_remove) this@TopMessageDialog.dismiss()
                itemClick(v, m)
            }

        })
        viewModel.num
        viewModel.groupInfoBean.value = groupInfoBean
        viewModel.isOwner.value = groupInfoBean.isAdmin || groupInfoBean.isOwner
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        clickView(v)
    }

    fun setHeight(height: Int) {}

}
