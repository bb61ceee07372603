/*
 * Shows the join requests for one group, setting the shared title and taking the group id from
 * mainViewModel.model. The id is assigned to the view model before loadData runs. Pull-to-refresh
 * and load-more are both turned off, so the list is loaded once, when the view is created.
 */
package com.normevia.app.simplechat.mvvm.group

import android.os.Bundle
import android.view.View
import com.normevia.app.simplechat.databinding.FragmentGroupJoinApplyListBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.lorvinix.base.utils.OnItemViewClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupJoinApplyFragment : BaseVMFragment<FragmentGroupJoinApplyListBinding, GroupJoinApplyViewModel>(),
    OnItemViewClickListener<String> {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("进群申请")
        viewModel.groupId = mainViewModel.model
        getBinding().smartRefresh.setEnableRefresh(false)
        getBinding().smartRefresh.setEnableLoadMore(false)
        getViewModel().loadData()
    }

    /**
     * EventBus delivers String events here on the main thread; the handler does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMain(event: String) {
    }

    override fun onItemClick(v: View, m: String) {
    }
}
