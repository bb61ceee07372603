/*
 * Shows a pay screen for the user's duration and listens on the default EventBus for the outcome
 * of a payment. On creation it sets the host's title and right button, creates the payment dialog
 * and loads the duration. The right button opens HostMainActivity on the list destination. The pay
 * button shows the dialog, and a WxPaySuccessEvent dismisses it and reloads the duration only on
 * success. The subscription is held from onViewCreated until onDestroy.
 */
package com.normevia.app.simplechat.mvvm.av

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentAvPayBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.HostMainActivity
import com.normevia.app.simplechat.ui.publicui.PayAvListDialog
import com.normevia.app.simplechat.ui.publicui.event.WxPaySuccessEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AvShowPayFragment : BaseVMFragment<FragmentAvPayBinding, AvShowPayViewModel>() {

    private var payAvListDialog: PayAvListDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if one subscriber registers twice, and onViewCreated runs again whenever
        // the fragment's view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this        )
        }
        mainViewModel.right.postValue("明细")
        mainViewModel.title.postValue("视频语音通话")
        // The extras tell HostMainActivity which destination to open, here avShowListFragment, and
        // pass "1" under ID_HOST_MODEL.
        mainViewModel.rightClick = {
            val intent = Intent(requireActivity(), HostMainActivity::class.java)
            intent.putExtra("ID_HOST", R.id.avShowListFragment)
            intent.putExtra("ID_HOST_MODEL", "1")
            startActivity(intent)
        }
        payAvListDialog = PayAvListDialog(requireActivity())
        viewModel.loadUserDuration()
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.tvBtnNowPay -> {
                // The dialog is normally created in onViewCreated; this recreates it if the field
                // has been cleared.
                if (payAvListDialog == null) {
                    payAvListDialog = PayAvListDialog(requireActivity())
                }
                payAvListDialog?.show()
            }
        }
    }
    /**
     * With the default posting thread mode, this runs on whichever thread posted the event. The
     * dialog closes on both success and failure.
     */
    @Subscribe
    fun onEvent(event: WxPaySuccessEvent) {
        payAvListDialog?.dismiss()
        if (event.isSuccess) {
            viewModel.loadUserDuration()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
