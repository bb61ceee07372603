/*
 * Base fragment for any BaseActivity host. It binds a click listener on creation. Once the view
 * exists, it sends the view model's dialog events to the host's loading indicator and its toast
 * events to ToastUtils, without EventBus or a shared host view model.
 */
package com.normevia.app.simplechat.mvvm

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.normevia.app.simplechat.base.BaseActivity
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.lorvinix.base.BaseMvvmFragment
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.utils.OnViewClickListener

/**
 * VM fragment
 */
open class BaseVMMainFragment<V : ViewDataBinding, M : BaseViewModel> : BaseMvvmFragment<V, M>() {
    lateinit var mainActivity : BaseActivity<*,*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the host activity is not a BaseActivity.
        mainActivity = activity as BaseActivity<*,*>
        // 6 为点击监听的绑定变量 id
        binding.setVariable(6, viewClick)
        println("onCreate---------------------------" + this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerDefUIChange()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again for each new view.
     */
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
    }


    /**
     * Forwards every bound click to onClickView, which does nothing until a subclass overrides it.
     */
    var viewClick : OnViewClickListener  = object : OnViewClickListener {
        override fun onClick(v : View) {
            this@BaseVMMainFragment.onClickView(v)
        }
    }

    open fun onClickView(v: View) {

    }
}
