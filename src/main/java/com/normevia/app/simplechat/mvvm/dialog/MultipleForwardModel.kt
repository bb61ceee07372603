/*
 * View model for a paged list of ContactInfo items drawn with the item_selected_head layout, plus
 * merge, remark and message-count state held as LiveData. loadData fetches VIP info with the token
 * header through launchGo, then switches to the main dispatcher before handing the response to
 * handleData.
 */
package com.normevia.app.simplechat.mvvm.dialog

import androidx.lifecycle.MutableLiveData

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.mvvm.ContactInfo
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BasePageViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultipleForwardModel : BasePageViewModel<ContactInfo>() {
    private val isMerge = MutableLiveData(false)
    val remark = MutableLiveData("")
    val countMsg = MutableLiveData(0)
    /**
     * Returns the private backing instance itself, so callers can both observe and change it.
     */
    fun isMerge(): MutableLiveData<Boolean> {
        return isMerge
    }

    fun loadData(group_id: String) {
        launchGo({
            val vipInfoK = APIRequest.getRequestInterface().getVipInfoK(TokenUtils.getTokenHeader())
            withContext(Dispatchers.Main) {
                handleData(vipInfoK)
            }
        })
    }

    fun handleData(vipInfoK: BaseResponse<VipInfoBean>) {
        val data = vipInfoK.data
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_selected_head
    }
}
