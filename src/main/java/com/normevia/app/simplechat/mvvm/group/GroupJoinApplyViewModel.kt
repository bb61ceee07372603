/*
 * Shows a group's join applications and approves them: loadData fetches the group name and the
 * application list, and handleData sorts the list newest first, tags each entry with an age bucket
 * and replaces the bound items. Clicking an item's send button calls applyUser, which reports the
 * outcome through sucApply and, on success, reloads the list and refreshes the stored group info.
 */
package com.normevia.app.simplechat.mvvm.group

import android.view.View
import androidx.databinding.ObservableArrayList
import com.google.gson.Gson
import com.normevia.app.simplechat.MyApplication
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.api.BaseObserver
import com.normevia.app.simplechat.api.BaseResponse
import com.normevia.app.simplechat.model.GroupModel
import com.normevia.app.simplechat.mvvm.GroupJoinApplyInfoBean
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.util.log.LogUtils
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.SingleLiveEvent
import com.lorvinix.base.utils.OnItemViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class GroupJoinApplyViewModel : BaseViewModel() {

    var sucApply: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var items = ObservableArrayList<GroupJoinApplyInfoBean>()
    // 2 and 3 are the binding variable ids of the item model and the click listener
    var itemBind: ItemBinding<GroupJoinApplyInfoBean> = ItemBinding.of<GroupJoinApplyInfoBean>(OnItemBind { itemBinding, _, _ ->
        itemBinding.set(2, R.layout.rv_item_group_join_apply)
        itemBinding.bindExtra(3, object : OnItemViewClickListener<GroupJoinApplyInfoBean> {
            override fun onItemClick(v: View, m: GroupJoinApplyInfoBean) {
                // Only clicks on the send button approve the entry. Other views in the row are
                // ignored.
                if (v.id == R.id.btnSend) {
                    applyUser(m.member_id.toString())
                }
            }
        })
    })
    var groupId = ""
    var groupName = ""
    private val oneDay = 1000 * 60 * 60 * 24
    /**
     * This is captured once, when the ViewModel is built, so every age bucket is measured from
     * that moment rather than from each reload.
     */
    private val nowTime: Long = System.currentTimeMillis()

    fun loadData() {
        launchGo({
            // The group name is read before the request so that handleData can stamp it onto every
            // entry.
            var bean = InfoBeanLiveData.getGroupInfoBean(groupId)
            groupName = bean.group_name
            var result = APIRequest.getRequestInterface().joinGroupApplyListEx(TokenUtils.getTokenHeader(), groupId)
            // The item list is bound to the UI, so it is replaced on the main thread.
            withContext(Dispatchers.Main) {
                handleData(result)
            }
        })
    }

    fun applyUser(memberId: String) {
        launchGo({
            var result = APIRequest.getRequestInterface().examineJoinGroupApplyEx(TokenUtils.getTokenHeader(), groupId, memberId, "2")
            withContext(Dispatchers.Main) {
                // The outcome is posted whether the call succeeds or fails.
                sucApply.value = result.isSuccess
                if (result.isSuccess) {
                    loadData()
                    GroupModel.getGroupInfo(MyApplication.getContext(), groupId, object : BaseObserver<GroupInfoBean>() {
                        override fun onSuccess(data: GroupInfoBean?) {
                            if (data != null) {
                                // The member count is recomputed from the fetched member list
                                // before the info is saved and pushed to observers.
                                data.membersCount = data.members.size
                                data.save()
                                InfoBeanLiveData.update(data)
                            }
                        }
                    })
                }
            }
        })
    }

    private fun handleData(result: BaseResponse<out List<GroupJoinApplyInfoBean>>) {
        LogUtils.i("SamApply", Gson().toJson(result))
        val l = result.data
        val sortedByDescending = l.sortedByDescending {
            it.createtime
        }
        val newTs = sortedByDescending.mapIndexed { index, t ->
            t.groupName = groupName
            // For example, an entry created 30 hours before nowTime is 108,000,000 ms old. That is
            // more than oneDay (86,400,000) but no more than three days (259,200,000), so it gets
            // the middle label.
            t.showTimeHint = if (nowTime - t.createtime <= oneDay) "一天内" else if (nowTime - t.createtime <= 3 * oneDay) "三天内" else "超过三天"
            // Entries are in descending order, so showTime becomes true where the bucket changes
            // from the previous entry. The first entry is never assigned here.
            if (index > 0) {
                t.showTime = sortedByDescending[index - 1].showTimeHint != t.showTimeHint
            }
            t
        }
        items.clear()
        items.addAll(newTs)
    }

}
