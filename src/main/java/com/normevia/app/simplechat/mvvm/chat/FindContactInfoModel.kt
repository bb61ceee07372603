/*
 * Looks up chat user and group profiles by hx id and hands them to callbacks on the main thread.
 * The public get methods start work through launchGo, run lookups on the IO dispatcher, then
 * switch to Main for the callback. Group lookups try InfoBeanLiveData, then the LitePal database,
 * then the server; user lookups check only the database before the server. Fetched beans are
 * stamped with their lookup keys and saved, so later lookups find them locally.
 */
package com.normevia.app.simplechat.mvvm.chat

import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.util.UserInfoUtil
import com.normevia.app.simplechat.util.token.TokenUtils
import com.lorvinix.base.BasePageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

open class FindContactInfoModel<T> : BasePageViewModel<T>() {

    /**
     * The callback gets null when neither the database nor the server has the user.
     */
    fun getUserInfoData(hxId: String, onUserInfoEnd: (HxUserInfoBean?) -> Unit) {
        launchGo(
            {
                withContext(Dispatchers.IO) {
                    val bean = findHxUserInfo(hxId)
                    withContext(Dispatchers.Main) {
                        onUserInfoEnd(bean)
                    }
                }
            }
        )
    }

    fun getGroupInfoData(hxId: String, onGroupInfoEnd: (GroupInfoBean?) -> Unit) {
        launchGo(
            {
                withContext(Dispatchers.IO) {
                    val bean = findHxGroupInfo(hxId)
                    withContext(Dispatchers.Main) {
                        onGroupInfoEnd(bean)
                    }
                }

            }
        )
    }

    /**
     * Always asks the server, skipping both caches, then refreshes the database row and
     * InfoBeanLiveData; the callback may still receive null data.
     */
    fun getGroupMembersInfoData(
        group_id: String,
        onGroupInfoEnd: (GroupInfoBean?) -> Unit
    ) {
        launchGo(
            {
                withContext(Dispatchers.IO) {
                    val groupInfoBean = APIRequest.getRequestInterface()
                        .getGroupInfoK(TokenUtils.getTokenHeader(), group_id)
                    val data = groupInfoBean.data
                    if (data != null) {
                        // Recomputed from the returned list, so 5 members gives membersCount 5
                        // before caching.
                        data.membersCount = data.members.size
                        data.saveAsync()
                        (InfoBeanLiveData.update(data))
                    }
                    withContext(Dispatchers.Main) {
                        onGroupInfoEnd(groupInfoBean.data)
                    }
                }
            }
        )
    }

    // Looks in memory, then in the local database, and only then asks the server.
    suspend fun findHxGroupInfo(hxId: String): GroupInfoBean? {
        var state: GroupInfoBean? = InfoBeanLiveData.getGroupInfoBeanByHx(hxId)
        // An empty group_name counts as a miss, so a half-filled entry still falls through to the
        // next source.
        if (state == null || state.group_name.isNullOrEmpty()) {
            state = LitePal.where("hx_groupid=?", hxId)
                .findFirst(GroupInfoBean::class.java)
            InfoBeanLiveData.update(state)
        }
        if (state == null || state.group_name.isNullOrEmpty()) {
            state = try {
                loadGroupByHx(hxId)
            } catch (e: Exception) {
                // If the server call throws, the database result, possibly null or nameless, is
                // returned unsaved.
                return state
            }
            try {
                // Stamping the queried id lets the hx_groupid query above find this row next time.
                state?.hx_groupid = hxId
                state?.saveAsync()
                InfoBeanLiveData.update(state)
            } catch (e: Exception) {
            }
        }
        return state
    }


    suspend fun findHxUserInfo(hxId: String): HxUserInfoBean? {
        var state: HxUserInfoBean? = findFirstByHx(hxId)
        if (state == null) {
            // Unlike findHxGroupInfo, a server exception is not caught here and reaches the
            // caller.
            state = loadUserByHx(hxId)
            state?.hxusername = hxId
            state?.myUserId = UserInfoUtil.getUserId()
            state?.saveAsync()
        }
        return state
    }

    suspend fun loadUserByHx(hxId: String): HxUserInfoBean? {
        return APIRequest.getRequestInterface().getUserInfoByHxK(TokenUtils.getTokenHeader(), hxId)
                .data
    }

    private fun findFirstByHx(hxId: String): HxUserInfoBean? {
        // Both columns must match, so rows cached under another logged-in user are not returned.
        val findFirst = LitePal.where("hxusername=? and myUserId=?", hxId, UserInfoUtil.getUserId().toString())
            .findFirst(HxUserInfoBean::class.java)
        return findFirst
    }

    suspend fun loadGroupByHx(hxId: String): GroupInfoBean? {
        return APIRequest.getRequestInterface().getHxGroupInfoK(
            TokenUtils.getTokenHeader(),
            hxId
        ).data
    }
}
