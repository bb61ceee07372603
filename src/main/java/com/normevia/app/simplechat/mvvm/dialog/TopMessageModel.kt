/*
 * Backs a paged list of TopMessageInfo rows, each drawn with item_top_message, and exposes
 * LiveData for owner status, group-settings visibility, a count, group info and three text totals.
 * loadData runs the VIP-info request inside the base launchGo coroutine helper and passes the
 * response to handleData on the main thread.
 */
package com.normevia.app.simplechat.mvvm.dialog

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.mvvm.TopMessageInfo
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BasePageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopMessageModel : BasePageViewModel<TopMessageInfo>() {

    val isOwner = MutableLiveData(false)
    val showSetGroup = MutableLiveData(false)
    val num = MutableLiveData(0)
    val groupInfoBean=MutableLiveData<GroupInfoBean>()
    val hxUserInfoBean = HxUserInfoBean()

    val exist= MutableLiveData("")
    val totals= MutableLiveData("")
    val upgradeTotals= MutableLiveData("")



    fun loadData(group_id:String) {
        launchGo({
            val response = APIRequest.getRequestInterface().getVipInfoK(TokenUtils.getTokenHeader())
            // Switching to Main means anything handleData does to the LiveData fields happens on
            // the UI thread, where setValue is allowed.
            withContext(Dispatchers.Main) {
                handleData(response)

            }
        })
    }

    private fun handleData(info: BaseResponse<out VipInfoBean?>) {
        info.data

    }

    override fun getItemLayoutId(): Int = R.layout.item_top_message
}
