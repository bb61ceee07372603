/*
 * Holds a group page's state as LiveData and fills it from two network calls run through launchGo.
 * loadData fetches group info with the token header and copies the name, custom number and scale
 * into the LiveData on the main thread. loadVip fetches the member profile and writes it into the
 * shared hxUserInfoBean rather than into any LiveData. isEdit and showSetGroup start false and are
 * only held here.
 */
package com.normevia.app.simplechat.mvvm.group

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.util.UserInfoUtil
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupUpgradeModel : BaseViewModel() {
    val isEdit = MutableLiveData(false)
    val showSetGroup = MutableLiveData(false)
    val groupName = MutableLiveData("")
    val groupNumber = MutableLiveData("")
    val groupScale = MutableLiveData("")

    fun loadVip() {
        launchGo {
            val data = APIRequest.getRequestInterface().getVipInfoK(TokenUtils.getTokenHeader())
            // When the response has no data, the bean keeps whatever values it already had.
            data.data?.apply {
                // myUserId comes from the locally stored user, not from the response.
                hxUserInfoBean.myUserId = UserInfoUtil.getUserId()
                hxUserInfoBean.nickname = nickname
                hxUserInfoBean.member_id = member_id
                hxUserInfoBean.avatar = avatar
                hxUserInfoBean.hxusername = hxusername
            }
        }
    }

    val hxUserInfoBean = HxUserInfoBean()
    fun loadData(group_id: String) {
        launchGo {
            val data =

                APIRequest.getRequestInterface().getGroupInfoK(
                    TokenUtils.getTokenHeader(), group_id
                )

            // LiveData.value may only be set on the main thread, so handleData runs inside
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                handleData(data)

            }
        }
    }

    private fun handleData(info: BaseResponse<GroupInfoBean>) {
        // Null data leaves all three fields at their previous values, which is an empty string at
        // first.
        info.data?.apply {
            groupName.value = group_name
            groupNumber.value = custom_number
            groupScale.value = group_scale
        }

    }


}
