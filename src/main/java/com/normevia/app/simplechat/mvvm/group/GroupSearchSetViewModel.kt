/*
 * Loads a group's search and content-filter switches from the API into findBean, and saves edited
 * switches back. A save sends all six switch values together and reloads them only when the server
 * reports success, so observers see the stored state.
 */
package com.normevia.app.simplechat.mvvm.group

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.mvvm.FindSwitchBean
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class GroupSearchSetViewModel : BaseViewModel() {

    /**
     * Holds the last switch set fetched from the server. It is set on the main thread and stays
     * null until the first load finishes.
     */
    val findBean = MutableLiveData<FindSwitchBean>()

    fun loadData(group_id: String) {
        launchGo({
            val data = APIRequest.requestInterface.getSwitchList(TokenUtils.getTokenHeader(), group_id)
            withContext(Dispatchers.Main) {
                findBean.value = data.data
            }
        })

    }

    override fun onCleared() {
        super.onCleared()
    }

    /***
     * 修改群查找信息
     * */
    fun modifyGroupSwitchEdit(group_id: String, item: FindSwitchBean) {
        // Every switch is sent on each save, so the item must carry current values for the
        // switches not being changed.
        val map = HashMap<String, Any?>().apply {
            put("group_id", group_id)
            put("findswitch", item.findswitch)
            put("commandswitch", item.commandswitch)
            put("keywordswitch", item.keywordswitch)
            put("urlswitch", item.urlswitch)
            put("numberswitch", item.numberswitch)
            put("qrcodeswitch", item.qrcodeswitch)

        }
        launchGo({
            val status = APIRequest.requestInterface.modifyGroupSwitchEdit(TokenUtils.getTokenHeader(), map)
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    loadData(group_id)
                }
            }
        })
    }
}
