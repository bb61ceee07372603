/*
 * Shows a group's search-method settings and turns each tap on a switch row into a save.
 * onViewCreated starts the load using mainViewModel.model as the group id, and taps do nothing
 * while findBean is still null. A tap flips one field on the cached bean in place and hands the
 * whole bean to the view model. The view model reloads from the server after a successful save.
 */
package com.normevia.app.simplechat.mvvm.group

import android.os.Bundle
import android.view.View
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentGroupSettingSearchBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.FindSwitchBean
import com.lorvinix.base.utils.OnViewClickListener

class GroupSettingSearchFragment :
    BaseVMFragment<FragmentGroupSettingSearchBinding, GroupSearchSetViewModel>(),
    OnViewClickListener {

    override fun onClick(v: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("查找方式")
        // Replaces any earlier right-button action with one that does nothing on this screen.
        mainViewModel.rightClick = {

        }
        viewModel.loadData(mainViewModel.model)
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        val value = viewModel.findBean.value
        // The bean is changed in place rather than posted, so findBean observers are not told
        // here. findBean only gets a new value from the reload after a successful save.
        value?.run {
            when (v.id) {
                R.id.group_search_keyword -> {
                    keywordswitch = keywordswitch.change()
                    modifySearchGroup(this)
                }
                R.id.group_search_number -> {
                    numberswitch = numberswitch.change()
                    modifySearchGroup(this)
                }
                R.id.group_search_pass -> {
                    commandswitch = commandswitch.change()
                    modifySearchGroup(this)
                }
                R.id.group_search_qr_code -> {
                    qrcodeswitch = qrcodeswitch.change()
                    modifySearchGroup(this)
                }
                R.id.group_search_setting_switch -> {
                    findswitch = findswitch.change()
                    modifySearchGroup(this)

                }
                else -> {
                }
            }
        }
    }

    private fun modifySearchGroup(item: FindSwitchBean) {
        viewModel.modifyGroupSwitchEdit(mainViewModel.model, item)
    }

    /**
     * Toggles a 0/1 flag: 0 becomes 1 and any other value becomes 0, so 2 would also turn into 0.
     */
    private fun Int.change(): Int {
        return if (this == 0) 1 else 0
    }
}
