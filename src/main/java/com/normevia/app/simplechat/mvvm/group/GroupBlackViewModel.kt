/*
 * Shows the blacklist of a group in a bound list and sends requests to blacklist a member, both
 * through APIRequest with the token header from TokenUtils. loadBlackListData fills
 * groupBlackList, which feeds the rows built by onItemBinding. editGroupBlackList calls
 * addInGroupBlack and reports the outcome through isSuc. A tap on a row's remove button is passed
 * to onRemoveBlackClick, which the screen must assign before any row can be tapped.
 */
package com.normevia.app.simplechat.mvvm.group

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.mvvm.GroupBlackBean
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.SingleLiveEvent
import com.lorvinix.base.utils.OnItemViewClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import android.view.View
import kotlin.reflect.KFunction1

class GroupBlackViewModel : BaseViewModel() {

    /**
     * Changed only on a successful response, so a failed request leaves the previous list in
     * place.
     */
    val groupBlackList = MutableLiveData<ArrayList<GroupBlackBean>>()

    /**
     * Receives the success flag of the most recent addInGroupBlack request.
     */
    val isSuc = SingleLiveEvent<Boolean>()

    /**
     * lateinit, so tapping a remove button before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onRemoveBlackClick: KFunction1<GroupBlackBean, Unit>

    // binding variable 2 holds the item, variable 3 the click listener
    var onItemBinding: ItemBinding<GroupBlackBean> = ItemBinding.of { itemBinding, _, _ ->
        itemBinding.set(2, R.layout.item_group_black_list)
        itemBinding.bindExtra(3, object : OnItemViewClickListener<GroupBlackBean>{
            override fun onItemClick(v: View, m: GroupBlackBean) {
                // Only taps on tvRemoveBlack are acted on; taps on other views in the row are
                // ignored.
                when(v.id) {
                    R.id.tvRemoveBlack -> {
                        onRemoveBlackClick(m)
                    }
                }
            }
        })
    }

    fun loadBlackListData(group_id: String) {
        launchGo({
            val blackList = APIRequest.requestInterface.getGroupBlackList(TokenUtils.getTokenHeader(), group_id)
            withContext(Dispatchers.Main) {
                if (blackList.isSuccess()) {
                    groupBlackList.postValue(blackList.data)
                }
            }
        })
    }

    fun editGroupBlackList(group_id: String, member_id: String) {
        launchGo({
            val response = APIRequest.requestInterface.addInGroupBlack(TokenUtils.getTokenHeader(), group_id, member_id)
            withContext(Dispatchers.Main){
                isSuc.postValue(response.isSuccess())
            }
        })
    }
}
