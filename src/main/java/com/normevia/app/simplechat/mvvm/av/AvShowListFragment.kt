/*
 * Shows a list screen that grows only by load-more paging. On creation it sets the host title and
 * an empty right-button action, then asks the view model for the user's duration and a first page.
 * An observer on the view model's load signal closes the refresh layout's indicators after each
 * load.
 */
package com.normevia.app.simplechat.mvvm.av

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.normevia.app.simplechat.databinding.FragmentAvListBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class AvShowListFragment : BaseVMFragment<FragmentAvListBinding, AvShowPayViewModel>(), OnLoadMoreListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("通话记录")
        // 右侧按钮在此页面不做处理
        mainViewModel.rightClick = {
        }
        viewModel.loadUserDuration()
        binding.smartRefresh.setEnableLoadMore(true)
        // Pull-to-refresh is turned off, so new rows arrive only through onLoadMore.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setOnLoadMoreListener(this)
        // The emitted value is ignored: every emission closes both the refresh and the load-more
        // indicator, whichever kind of load ended.
        viewModel.isSucLoad().observe(this, Observer {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        })
        viewModel.refresh()
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
    }

    /**
     * This only delegates to the view model; the footer is closed by the isSucLoad observer above,
     * not here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }
}
