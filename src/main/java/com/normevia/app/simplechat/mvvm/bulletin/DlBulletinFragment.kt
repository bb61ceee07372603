/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a tapped notice in a
 * web page. Refresh and load-more gestures call the ViewModel's refresh and loadMore. The
 * ViewModel reports each finished request through isSucLoad, and the observer then stops both
 * spinners. The first page is requested once, as soon as the view exists.
 */
package com.normevia.app.simplechat.mvvm.bulletin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.databinding.FragmentDlBulletinBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.DlNoticeInfo
import com.normevia.app.simplechat.ui.publicui.WebViewActivity
import com.lorvinix.base.utils.OnItemViewClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class DlBulletinFragment : BaseVMFragment<FragmentDlBulletinBinding, DlBulletinPageViewModel>(),
    OnRefreshListener, OnLoadMoreListener, OnItemViewClickListener<DlNoticeInfo> {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //topbar标题和右边点击
        mainViewModel.title.postValue(getString(R.string.app_name) + "公告")
        mainViewModel.rightClick = {

        }
        binding.smartRefresh.apply {
            setEnableLoadMore(true)
            setOnRefreshListener(this@DlBulletinFragment)
            setOnLoadMoreListener(this@DlBulletinFragment)
        }
        viewModel.setItemClick(this)
        // isSucLoad is set to true on success and to false on failure, so the spinners stop
        // whatever the outcome. Both are finished because the observer cannot tell which gesture
        // started the request.
        viewModel.isSucLoad.observe(this, Observer {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        })
        // Loads the first page without a pull gesture, so the list is filled when the screen
        // opens.
        viewModel.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    override fun onItemClick(v: View, m: DlNoticeInfo) {
        // For example, a notice with id 42 gives FORMAL_BASEURL followed by "h5/gg/?id=42". The
        // web screen takes this URL and the notice's showTitle as extras.
        val url = "${APIRequest.FORMAL_BASEURL}h5/gg/?id=${m.id}"
        startActivity(
            Intent(requireActivity(), WebViewActivity::class.java)
                .putExtra("INTENT_WEB_URL", url)
                .putExtra("INTENT_TITLE", m.showTitle)
        )
    }
}
