/*
 * Looks up a cached group by id through InfoBeanLiveData and publishes it in groupInfoBean for
 * observers.
 */
package com.normevia.app.simplechat.mvvm.group

import androidx.lifecycle.MutableLiveData

import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.lorvinix.base.BaseViewModel

class GroupAddChannelModel : BaseViewModel(){

    var groupInfoBean: MutableLiveData<GroupInfoBean> = MutableLiveData()

    fun loadData(group_id: String) {
        val bean = InfoBeanLiveData.getGroupInfoBean(group_id)
        // A missing group, or one whose members are null, leaves groupInfoBean unchanged;
        // postValue lets loadData run on any thread.
        if (bean != null) {
            if (bean.members != null) {
                groupInfoBean.postValue(bean)
            }
        }
    }
}
