/*
 * Builds data-bound dialogs generically. onCreate inflates the binding class named by the first
 * type argument through reflection and gets the view model class named by the second from the host
 * activity's store. It binds both, along with a click listener that forwards to onClickView, and
 * makes the dialog its own lifecycle owner. Loading and toast events from the view model are
 * relayed to the activity.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.util.dp.DpUtils
import com.normevia.app.simplechat.util.toast.ToastUtils
import com.lorvinix.base.BaseApplication
import com.lorvinix.base.BaseVMActivity
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.utils.OnViewClickListener
import me.jessyan.autosize.utils.ScreenUtils
import java.lang.reflect.ParameterizedType

open class BaseVMDialog<V : ViewDataBinding,M :BaseViewModel>(val baseActivity: BaseVMActivity<*, *>)
    : Dialog(baseActivity, R.style.dialog_style), LifecycleOwner, ViewModelStoreOwner {
    lateinit var binding: V
    lateinit var viewModel: M

    var viewClick: OnViewClickListener = object : OnViewClickListener {
        override fun onClick(v: View) {
            onClickView(v)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the binding class's static inflate(LayoutInflater). This must run before
        // initViewModel, which sets variables on the binding.
        binding = genericTypeBinding().getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as V
        initViewModel()
        setContentView(binding.root)
        /** 绑定Activity生命周期  */
        registerDefUIChange(baseActivity)
        // This first setLayout is overridden two lines later by a width of screen width minus the
        // dip2px result for 44. For example, a 1080 px screen with dip2px returning 132 gives 948
        // px.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val screenSize = ScreenUtils.getScreenSize(context)
        val dip2px = DpUtils.dip2px(context, 44f)
        window!!.setLayout(screenSize[0] - dip2px, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    fun showLoading() {
        baseActivity.showLoading()
    }

    fun hideLoading() {
        baseActivity.hideLoading()
    }

    /**
     * 绑定Activity生命周期
     */
    private fun registerDefUIChange(activity: BaseVMActivity<*, *>) {
        // These observers use the activity as owner, so they fire only while the activity is at
        // least STARTED and stay registered after the dialog is dismissed.
        viewModel.defUI.showDialog.observe(activity, Observer {
            showLoading()
        })
        viewModel.defUI.dismissDialog.observe(activity, Observer {
            hideLoading()
        })
        viewModel.defUI.toastEvent.observe(activity, Observer {
            ToastUtils.show(it)
        })
    }

    private fun initViewModel() {
        viewModel = createViewModel()
        binding.setVariable(getBindingVariable(), viewModel)
        // data-binding variable id of the click listener
        binding.setVariable(6,this.viewClick)
        // This calls getLifecycle, which creates the DialogLifeCycleOwner. LiveData in binding
        // expressions then updates only while the dialog window is visible.
        binding.setLifecycleOwner(this)
    }

    private fun createViewModel(): M {
        // The default key is the class name and the store is the activity's, so this returns the
        // same instance the activity or other dialogs obtained for that class.
        return viewModelProviderFactory.get(genericTypeViewModel())
    }


    open fun onClickView(v: View) {}

    private fun genericTypeViewModel(): Class<M> {
        return (javaClass.genericSuperclass as ParameterizedType?)!!
            .actualTypeArguments[1] as Class<M>
    }

    // data-binding variable id of the view model
    fun getBindingVariable(): Int {
        return 7
    }


    /**
     * A subclass must extend this class directly with concrete type arguments. Both helpers read
     * javaClass.genericSuperclass, so a subclass of a subclass sees a plain Class there and the
     * cast throws.
     */
    private fun genericTypeBinding(): Class<V> {
        return (javaClass.genericSuperclass as ParameterizedType?)!!
            .actualTypeArguments[0] as Class<V>
    }
    private val dialogLifeCycle: DialogLifeCycleOwner by lazy {
        DialogLifeCycleOwner(this)
    }


    /**
     * Each call replaces proxyOnDismissListener with an empty listener, so anything set there
     * lasts only until the next call.
     */
    override fun getLifecycle(): Lifecycle {
        dialogLifeCycle.proxyOnDismissListener = DialogInterface.OnDismissListener {

        }
        return dialogLifeCycle.lifecycle
    }

    private val viewModelProviderFactory: ViewModelProvider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.instance!!)
        )
    }

    var mViewModelStore: ViewModelStore? = null

    /**
     * The host activity's store is cached on first use; a new private store is created only if the
     * activity returned null.
     */
    override fun getViewModelStore(): ViewModelStore {
        checkNotNull(context) {
            "Can't access ViewModels from detached fragment"
        }

        if (mViewModelStore == null) {
            val navViewModel = baseActivity!!.viewModelStore
            if (navViewModel != null) {
                mViewModelStore = navViewModel
            }
        }
        if (mViewModelStore == null) {
            mViewModelStore = ViewModelStore()
        }

        return mViewModelStore!!
    }

}
