/*
 * Base activity that builds its data binding and view model from the two generic type arguments of
 * the runtime class's direct superclass, read by reflection. In onCreate it inflates the binding
 * and sets it as the content view. It then gets the view model from an activity-scoped provider
 * and puts the view model and a shared click listener into the layout's variables. Last, it
 * subscribes the view model to the activity lifecycle and to its defUI events. Subclasses supply
 * showToast and may override showLoading, hideLoading, onClickView and getBindingVariable.
 */
package com.lorvinix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorvinix.base.utils.OnViewClickListener
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import java.lang.reflect.ParameterizedType

/**
 * activity 基类
 * 定义ViewModel的范型，使子类只关心业务ViewModel
 */
abstract class BaseVMActivity<VM : BaseViewModel, DB : ViewDataBinding> : RxFragmentActivity() {

    /**
     * Both stay null until onCreate fills them, and stay null if the superclass type check fails,
     * so code outside onCreate cannot assume they are set.
     */
    var viewModel: VM? = null
    var binding: DB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("------------------------setContentView-------" + this.javaClass.simpleName)
        //私有的初始化Databinding和ViewModel方法
        if (this.javaClass.genericSuperclass is ParameterizedType) {
            // Exactly two arguments are required because index 0 is read as the view model class
            // and index 1 as the binding class.
            if ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.size == 2) {
                println("------------------------is ParameterizedType-------")
                // The binding is created first and the view model second, because the setVariable
                // calls below need both.
                initDataBinding()
                initViewModel()
                //关联ViewModel (DataBinding.xml文件中申明的viewModel)
                binding!!.setVariable(getBindingVariable(), viewModel)
                //支持LiveData绑定xml，数据改变，UI自动会更新
                binding!!.lifecycleOwner = this
                //绑定点击事件
                binding!!.setVariable(BR.viewClick, viewClick)
                //让ViewModel拥有View的生命周期感应，并注册一些通用的操作
                if (viewModel != null) {
                    // Registering it as a lifecycle observer lets the view model receive this
                    // activity's lifecycle events.
                    lifecycle.addObserver(viewModel!!)
                    registerDefUIChange(viewModel!!)

                }
            }
        }
    }

    /**
     * The layout variable id that receives the view model; subclasses override it when their
     * layout names that variable differently.
     */
    open fun getBindingVariable():Int{
        return BR.viewModel
    }

     /**
      * A single listener for every layout click, forwarding the clicked view to onClickView.
      */
     var viewClick = object : OnViewClickListener {
        override fun onClick(v: View) {
            onClickView(v)
        }
    }



     open fun onClickView(v: View) {

    }

    /**
     * Built on first use, which happens inside onCreate once the application object exists; view
     * models obtained here are scoped to this activity.
     */
    private val activityViewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)) }

    open fun showLoading(): Unit {
    }

    open fun hideLoading(): Unit {
    }

    abstract fun showToast(message: String?): Unit

    private fun initViewModel(): Unit {
        //创建ViewModel
        createViewModel()

    }


    /**
     * 初始化绑定的 binding
     */
    private fun initDataBinding() {
        //通过反射调用 Binding 类的 inflate 方法
        val inflate = genericTypeBinding().getMethod("inflate", LayoutInflater::class.java)
        // The null receiver works because the generated binding's inflate(LayoutInflater) is
        // static.
        binding = inflate.invoke(null, layoutInflater) as DB
        setContentView(binding!!.root)
    }

    /**
     * ViewModel class 范型实体
     */
    fun genericTypeViewModel(): Class<VM> {
        val type = javaClass.genericSuperclass
        // Throws ClassCastException if the superclass is not parameterized or the argument is not
        // a plain Class.
        return (type as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    /**
     * Binding class 范型实体
     */
    fun genericTypeBinding(): Class<DB> {
        val type = javaClass.genericSuperclass
        return (type as ParameterizedType).actualTypeArguments[1] as Class<DB>
    }


    /**
     * 注册通用的操作
     */
    open fun registerDefUIChange(viewModel: BaseViewModel) {
        // These observers are bound to this activity, so LiveData only delivers events while it is
        // active.
        viewModel.defUI.showDialog.observe(this, Observer {
            println("showDialog $it")
            showLoading()
        }
        )
        viewModel.defUI.dismissDialog.observe(this, Observer { hideLoading() })
        viewModel.defUI.toastEvent.observe(this, Observer { showToast(it) })
    }


    private fun createViewModel() {
        // If argument 0 is not a plain Class, for example a parameterized type, the safe cast
        // yields null and a BaseViewModel is created instead.
        val type = javaClass.genericSuperclass
        println("------------------------createViewModel-------")
        if (type is ParameterizedType) {
            //返回的类型是Java类的类型
            viewModel = activityViewModelProvider.get(
                    type.actualTypeArguments[0] as? Class<BaseViewModel>
                            ?: BaseViewModel::class.java)  as VM?
            println("------------------type is ParameterizedType------createViewModel success-------")
        } else {
            println("------------------type is Not ParameterizedType  createViewModel fail-------")

        }
    }


}
