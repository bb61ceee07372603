/*
 * Sets the host screen's title, makes its right button do nothing and asks GroupAddChannelModel to
 * load the group whose id is mainViewModel.model.
 */
package com.normevia.app.simplechat.mvvm.group

import android.os.Bundle
import android.view.View

import com.normevia.app.simplechat.databinding.FragmentChatGroupAddChannelBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment

class GroupAddChannelFragment : BaseVMFragment<FragmentChatGroupAddChannelBinding, GroupAddChannelModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("加群渠道")
        // An empty lambda means a right-button tap on this screen has no effect.
        mainViewModel.rightClick = { }
        viewModel.loadData(mainViewModel.model)
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {

        }
    }
}
