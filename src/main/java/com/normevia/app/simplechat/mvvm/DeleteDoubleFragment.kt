/*
 * Intro screen for two-way deletion: it sets the shared title, and the pay-now button posts a
 * DeleteDoubleEvent on the default EventBus that carries the host activity.
 */
package com.normevia.app.simplechat.mvvm

import android.os.Bundle
import android.view.View
import com.lorvinix.base.BaseViewModel
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentDoubleDeleteBinding
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * 双向删除介绍页：立即开通时请 VipActivity 在本页面上弹出支付
 */
class DeleteDoubleFragment : BaseVMFragment<FragmentDoubleDeleteBinding, BaseViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("双向删除")
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        if (v.id == R.id.tvBtnNowPay) {
            // The reference is weak, so a subscriber that keeps the event does not keep the
            // activity alive.
            EventBus.getDefault().post(DeleteDoubleEvent(WeakReference(mainActivity)))
        }
    }
}
