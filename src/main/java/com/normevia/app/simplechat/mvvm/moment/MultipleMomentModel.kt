/*
 * Requests the moment index inside launchGo, then on the main dispatcher hands the response to an
 * OnResponseHelper whose success callback swaps the page's items for the returned list; each row
 * uses the item_multiple_moment layout.
 */
package com.normevia.app.simplechat.mvvm.moment

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.mvvm.MultipleMomentInfo
import com.normevia.app.simplechat.mvvm.OnResponseHelper
import com.lorvinix.base.BasePageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultipleMomentModel : BasePageViewModel<MultipleMomentInfo>() {

    val isEdit = MutableLiveData(false)
    val titleM = MutableLiveData<String>("动态")

    override fun getItemLayoutId(): Int {
        return R.layout.item_multiple_moment
    }

    fun loadData() {
        launchGo {
            val letterRepose =
                APIRequest.requestInterface.getMomentIndex()
            withContext(Dispatchers.Main) {
                object : OnResponseHelper<List<MultipleMomentInfo>>(letterRepose, this@MultipleMomentModel) {
                    override fun onSuccess(data: List<MultipleMomentInfo>) {
                        // Clearing before adding makes each successful load replace the list
                        // rather than append, so repeated loadData calls don't duplicate entries.
                        items.clear()
                        items.addAll(data)
                    }
                }
            }
        }
    }
}
