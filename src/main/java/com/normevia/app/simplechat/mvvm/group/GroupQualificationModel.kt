/*
 * Fetches the user's VIP info with the token header and turns it into screen state. loadData runs
 * the request inside launchGo, then switches to the main thread so that handleData can write the
 * LiveData values. hxUserInfoBean is a plain object changed in place rather than LiveData, so
 * nothing is notified when it changes and the fragment reads it at click time.
 */
package com.normevia.app.simplechat.mvvm.group

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean
import com.normevia.app.simplechat.util.UserInfoUtil
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 名    称：建群资格
 */
class GroupQualificationModel : BaseViewModel() {


    val isEdit = MutableLiveData(false)
    val showSetGroup = MutableLiveData(false)
    val exist = MutableLiveData("")
    val totals = MutableLiveData("")
    val upgradeTotals = MutableLiveData("")
    val hxUserInfoBean = HxUserInfoBean()
    val tip = MutableLiveData("")
    /**
     * Shows "1/1" until a response with data replaces it.
     */
    val showScale = MutableLiveData("1/1")


    fun loadData() {
        launchGo {
            val response = APIRequest.getRequestInterface().getVipInfoK(TokenUtils.getTokenHeader())
            // LiveData.value may only be set on the main thread, and handleData sets it directly.
            withContext(Dispatchers.Main) {
                handleData(response)
            }
        }
    }

    private fun handleData(info: BaseResponse<VipInfoBean>) {
        // When data is null, nothing is written and every field keeps its earlier value.
        info.data?.let {
            exist.value = it.existing.toString()
            totals.value = it.total.toString()
            upgradeTotals.value = it.upgradeTotal.toString()
            hxUserInfoBean.myUserId = UserInfoUtil.getUserId()
            hxUserInfoBean.nickname = it.nickname
            hxUserInfoBean.member_id = it.member_id
            hxUserInfoBean.avatar = it.avatar
            hxUserInfoBean.hxusername = it.hxusername
            tip.value = "注：免费用户每个${MyApplication.getContext().getString(R.string.app_name)}账号可建群数量为1个 更多定制化服务~想要了解更多？请联系客服"
            // For example, existing 0 and total 1 give "0/1".
            showScale.value = "${it.existing}/${it.total}"

        }


    }


}
