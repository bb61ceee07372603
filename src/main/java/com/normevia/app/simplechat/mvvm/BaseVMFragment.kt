/*
 * Base fragment for screens hosted by HostMainActivity. On creation it takes the host and its
 * HostViewModel and binds a click listener. Once the view exists, it sends the view model's dialog
 * events to the host's loading indicator and its toast events to ToastUtils. It is registered with
 * EventBus from view creation until the view is destroyed.
 */
package com.normevia.app.simplechat.mvvm

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.lorvinix.base.BaseMvvmFragment
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.utils.OnViewClickListener
import org.greenrobot.eventbus.EventBus

/**
 * VM fragment
 */
open class BaseVMFragment<V : ViewDataBinding, M : BaseViewModel> : BaseMvvmFragment<V, M>() {

    lateinit var mainActivity : HostMainActivity
    lateinit var mainViewModel : HostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as HostMainActivity
        // Both lines throw if the host is another activity or its viewModel is null.
        mainViewModel = mainActivity.viewModel!! as HostViewModel
        // 6 为点击监听的绑定变量 id
        binding.setVariable(6, viewClick)
        println("onCreate---------------------------" + this.javaClass.simpleName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerDefUIChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    open fun registerDefUIChange() {
        viewModel.defUI.showDialog.observe(
            viewLifecycleOwner,
            Observer {
                println("----showDialog $this")
                mainActivity.showLoading()
            })
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner, Observer {
            println("----dismissLoading $this")
            mainActivity.hideLoading()
        })
        viewModel.defUI.toastEvent.observe(viewLifecycleOwner, Observer { text -> ToastUtils.show(text) })

        // EventBus throws when the class has no @Subscribe methods, so such subclasses only log
        // the trace.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Set at construction, so it exists before onCreate binds it; subclasses override onClickView
     * instead.
     */
    var viewClick : OnViewClickListener  = object : OnViewClickListener {
        override fun onClick(v : View) {
            this@BaseVMFragment.onClickView(v)
        }
    }

    open fun onClickView(v: View) {

    }



}
