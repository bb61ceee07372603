/*
 * Supplies the moment entries shown with the item_dl_multiple_moment layout. loadData fetches the
 * moment index off the UI thread, then passes the response to OnResponseHelper on the main thread.
 * onSuccess then replaces the list items.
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

class DlMultipleMomentModel : BasePageViewModel<MultipleMomentInfo>() {
    override fun getItemLayoutId(): Int {
        return R.layout.item_dl_multiple_moment
    }

    /**
     * isEdit starts false, and nothing in this class changes it.
     */
    val isEdit = MutableLiveData(false)

    fun loadData() {

        launchGo {


            val data = APIRequest.getRequestInterface().getMomentIndex()

            withContext(Dispatchers.Main) {
                object : OnResponseHelper<List<MultipleMomentInfo>>(data, this@DlMultipleMomentModel) {
                    override fun onSuccess(data: List<MultipleMomentInfo>) {
                        // Clearing first makes each load a full replacement rather than an append,
                        // so repeated loads do not duplicate entries.
                        items.clear()
                        items.addAll(data)

                    }

                }
            }

        }

    }

}
