/*
 * Shows a conversation's files for picking, driven by FileSelectorViewModel. initData loads the
 * list, hands the view model a close-page callback and reloads on search keywords, while
 * onClickView toggles the selection dialog and sends the chosen files. Shared state lives in the
 * view model's showDialog, showSearch and searchKeywords LiveData and its selectList. Confirming
 * posts a FileClickEvent on the default EventBus before the page finishes.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.view.View
import androidx.lifecycle.Observer
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.base.BaseActivity
import com.normevia.app.simplechat.databinding.ActivityFileSelectorBinding
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

/**
 * 会话文件列表
 *
 */
class FileSelectorActivity : BaseActivity<FileSelectorViewModel, ActivityFileSelectorBinding>(),
    CustomAdapt {

    override fun getLayout(): Int {
        return 0
    }

    override fun initView() {

    }

    override fun initPresenter() {

    }

    /**
     * Runs the first load, then lets the view model call closePage through itemClickDialog.
     */
    override fun initData() {
        viewModel?.let {
            it.loadConversationFile()
            //关闭页面
            it.itemClickDialog = this::closePage
            // Acts only while showSearch is true. An empty keyword reloads the plain list with
            // false, any other text filters by keyword, and a null value does nothing.
            it.searchKeywords.observe(this, Observer { keywords ->
                if (it.showSearch.value!!) {
                    if (keywords != null) {
                        keywords.length.let { size ->
                            if (size == 0) {
                                it.loadConversationFile(false)
                            } else {
                                it.loadConversationFile4Keywords()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 关闭页面
     */
    private fun closePage() {
        finish()
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        viewModel?.let {
            //当前选择dialog显示状态 true=显示 false=不显示
            val is_show = it.showDialog.value!!
            // The dialog state is read once above, so tvTitle toggles from its pre-click value,
            // while layoutPop always hides it.
            when (v.id) {
                R.id.tvTitle -> it.showDialog.value = !is_show
                R.id.layoutPop -> viewModel!!.showDialog.value = false
                R.id.tvConfirm -> {
                    if (it.selectList.size <= 0) {
                        showToast("请选择要发送的文件!")
                    } else {
                        //转发文件
                        val filePaths = ArrayList<String>()
                        // FileBean contributes filePath and FileSelectorBean contributes
                        // localPath, while items of any other type are skipped.
                        it.selectList.forEach { itx ->
                            if (itx is FileBean) filePaths.add(itx.filePath)
                            if (itx is FileSelectorBean) filePaths.add(itx.localPath)
                        }
                        EventBus.getDefault().post(FileClickEvent(3, filePaths))
                        closePage()
                    }
                }
                // Cancel first closes an open dialog, and only a press with the dialog hidden
                // leaves the page.
                R.id.tvCancel -> {
                    if (is_show) it.showDialog.value = false
                    else finish()
                }
                else -> {

                }
            }
        }
    }

    /**
     * 单位为dp时required为true
     */
    override fun isBaseOnWidth() = true

    /**
     * 设置的大小
     */
    override fun getSizeInDp() = 375f
}
