/*
 * Lets the user pick friends from a pageable, searchable list and then forward a batch of chat
 * messages to them, either merged into one or sent one by one. The messages arrive through a
 * sticky ChatForwardMsgEvent stored as viewModel.eventMsg, and the picked friends collect in
 * viewModel.selectedList. Submitting opens a MultipleForwardDialog filled from that state. Its
 * send button hands off to the view model's forward methods with messageStatusCallback, which
 * reports the outcome as ForwardEvent posts.
 */
package com.normevia.app.simplechat.mvvm.chat

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.hyphenate.EMCallBack
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentShareMessageMultipleBinding
import com.normevia.app.simplechat.event.ForwardEvent
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.ChatForwardMsgEvent
import com.normevia.app.simplechat.mvvm.dialog.MultipleForwardDialog
import com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel
import com.normevia.app.simplechat.util.log.LogUtils
import com.lorvinix.base.BaseVMActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareMultipleFragment : BaseVMFragment<FragmentShareMessageMultipleBinding, ShareMultipleModel>() {

    /**
     * Created on the first submit and reused afterwards; its view model is refilled every time it
     * opens.
     */
    private var modelDialog: MultipleForwardDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("选择好友")
        mainViewModel.right.postValue("全选")
        // Select all does nothing once hasSelectedAll is true. Otherwise it checks every entry in
        // every group and adds it only if it is absent, so pressing twice adds no duplicates.
        mainViewModel.rightClick = rightClick@{
            if (viewModel.hasSelectedAll) return@rightClick
            // 全选
            viewModel.items.forEach { item ->
                item.list.forEach {
                    it.checked.value = true
                    if (!viewModel.selectedList.contains(it)) {
                        viewModel.selectedList.add(it)
                    }
                }
            }
        }
        viewModel.loadData()
        // These hooks let the view model open the dialog and switch paging on or off.
        viewModel.clickSelectedEnd = this::clickSelectedEnd
        viewModel.onChangeSelected = this::onChangeSelected
        // Each non-null search text runs a new search; a null value is ignored.
        viewModel.searchText.observe(viewLifecycleOwner, Observer { t ->
            if (t != null) {
                viewModel.search(t)
            }
        })

        binding.smartRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.baseLiveData.refresh.observe(viewLifecycleOwner, Observer {
            binding.smartRefresh.finishRefresh()
        })
        viewModel.baseLiveData.loadMore.observe(viewLifecycleOwner, Observer {
            binding.smartRefresh.finishLoadMore()
        })
        // A failure may come from either request, so both indicators are stopped.
        viewModel.baseLiveData.loadFail.observe(viewLifecycleOwner, Observer {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        })
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        if (v.id == R.id.btn_submit) {
            clickSelectedEnd()
        }
    }

    /**
     * Type 0 turns pull-to-refresh and load-more on; any other value, such as 1, turns both off.
     */
    private fun onChangeSelected(type: Int) {
        if (type == 0) {
            binding.smartRefresh.setEnableLoadMore(true)
            binding.smartRefresh.setEnableRefresh(true)
        } else {
            binding.smartRefresh.setEnableLoadMore(false)
            binding.smartRefresh.setEnableRefresh(false)
        }
    }

    /**
     * 结束选择
     */
    private fun clickSelectedEnd() {
        if (modelDialog == null) {
            modelDialog = MultipleForwardDialog(
                mainActivity as BaseVMActivity<*, *>
            ) {
                dialogClick(it)
            }
        }
        // The dialog is shown before its model is filled. eventMsg must already be set by
        // forwardMsg, or the !! dereference throws. Merge mode is on only when mainViewModel.model
        // equals "EXTRA_CUSTOM_MERGE".
        modelDialog!!.show()

        (modelDialog!!.viewModel as MultipleForwardModel).countMsg.value = viewModel.eventMsg!!.listMsg.size
        (modelDialog!!.viewModel as MultipleForwardModel).items.clear()
        (modelDialog!!.viewModel as MultipleForwardModel).items.addAll(viewModel.selectedList)
        (modelDialog!!.viewModel as MultipleForwardModel).isMerge().value =
            mainViewModel.model == "EXTRA_CUSTOM_MERGE"
    }

    /**
     * dialog回调
     */
    private fun dialogClick(v: View): Boolean {
        // Send does nothing unless canSend is true; the dialog's merge flag then picks a merged
        // forward or a per-item forward. Every path returns true.
        when (v.id) {
            R.id.tv_cancel -> {
                modelDialog!!.dismiss()
            }
            R.id.tv_send -> {
                if (viewModel.canSend) {
                        if ((modelDialog!!.viewModel as MultipleForwardModel).isMerge().value!!) {
                            viewModel.doForwardMerge(
                                modelDialog!!,
                                mainActivity as Activity,
                                messageStatusCallback
                            )
                        } else {
                            viewModel.doForwardByItem(
                                modelDialog!!,
                                mainActivity as Activity,
                                messageStatusCallback
                            )
                        }
                }
            }
        }
        return true
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registers is
     * still delivered; each new event replaces the previous eventMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun forwardMsg(event: ChatForwardMsgEvent) {
        viewModel.eventMsg = event
    }

    /**
     * Success and progress both post ForwardEvent(0), and errors post their SDK code, so a code of
     * 0 alone cannot tell progress from success.
     */
    var messageStatusCallback: EMCallBack = object : EMCallBack {
        override fun onSuccess() {
            LogUtils.d("发送成功")
            EventBus.getDefault().post(ForwardEvent(0))
        }

        override fun onError(i: Int, s: String) {
            LogUtils.d("发送失败：$i   msg:$s")
            EventBus.getDefault().post(ForwardEvent(i))
        }

        override fun onProgress(i: Int, s: String) {
            LogUtils.d("发送中：$i   msg:$s")
            EventBus.getDefault().post(ForwardEvent(0))
        }
    }

}
