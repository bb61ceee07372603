/*
 * Shows the group-creation qualification screen, sets the shared title and asks the view model to
 * load quota data once the view exists. Taps on the upgrade button open VipActivity, and taps on
 * the contact-service button open a chat with the user info that the view model fills in after
 * loading.
 */
package com.normevia.app.simplechat.mvvm.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.chat.ChatUtil
import com.normevia.app.simplechat.databinding.FragmentGroupQualificationBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.ui.setting.VipActivity

/**
 * 名    称：建群资格
 */
class GroupQualificationFragment :
    BaseVMFragment<FragmentGroupQualificationBinding, GroupQualificationModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("建群资格")
        // 右侧按钮无操作
        mainViewModel.rightClick = {

        }
        viewModel.loadData()
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.textView_upgrade -> {
                startActivity(Intent(mainActivity, VipActivity::class.java))
            }
            R.id.textView_contact_service -> {
                //跳转
                ChatUtil.getInstance().toChatUi(mainActivity, viewModel.hxUserInfoBean)
            }
        }
    }


}
