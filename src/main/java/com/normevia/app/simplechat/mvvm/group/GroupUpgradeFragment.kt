/*
 * Shows the group-size screen: it sets the title, clears the right-button action, then calls
 * loadData with the group id in mainViewModel.model, followed by loadVip.
 */
package com.normevia.app.simplechat.mvvm.group

import android.os.Bundle
import android.view.View
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.chat.ChatUtil
import com.normevia.app.simplechat.databinding.FragmentGroupScaleUpgradeBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment

class GroupUpgradeFragment : BaseVMFragment<FragmentGroupScaleUpgradeBinding, GroupUpgradeModel>(){



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("群规模")
        mainViewModel.rightClick = {

        }
        viewModel.loadData(mainViewModel.model)
        viewModel.loadVip()
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when(v.id){
            // Opens the chat screen through ChatUtil with whatever viewModel.hxUserInfoBean holds
            // at the moment of the tap.
            R.id.textView->{
                ChatUtil.getInstance().toChatUi(mainActivity,viewModel.hxUserInfoBean)
            }
        }
    }


}
