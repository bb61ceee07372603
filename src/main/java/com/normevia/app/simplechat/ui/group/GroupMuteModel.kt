/*
 * Builds a group's muted-user list for display. Inside launchGo it fetches the mute list by hx
 * group id and turns each entry into an HxUserInfoBean. It takes the bean from the group's cached
 * members when one matches and from a per-user server lookup otherwise. It then hands the finished
 * list to the callback on the main thread.
 */
package com.normevia.app.simplechat.ui.group

import com.lorvinix.base.BaseViewModel
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean
import com.normevia.app.simplechat.util.token.TokenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群禁言列表
 */
class GroupMuteModel : BaseViewModel() {

    /**
     * The group's muted users (api/group/getGroupMute, by hx id), each as the member's id, name
     * and avatar. A user no longer in the cached member list is looked up by hx id.
     */
    fun groupMuteMember(group: GroupInfoBean, onMuteListEnd: (MutableList<HxUserInfoBean>) -> Unit) {
        launchGo({
            val result = APIRequest.getRequestInterface().groupMuteMembers(TokenUtils.getTokenHeader(), group.hx_groupid)
            val list = ArrayList<HxUserInfoBean>()
            // A null data object or inner list skips the loop, and the callback gets an empty
            // list.
            result.data?.data?.forEach { mute ->
                val member = group.members?.find { it.member?.hxusername == mute.user }
                val bean = if (member != null) {
                    HxUserInfoBean().apply {
                        member_id = member.member_id
                        hxusername = mute.user
                        nickname = member.member.nickname
                        avatar = member.member.avatar
                    }
                } else {
                    // One request per unmatched user, made one after another; a null data leaves
                    // that user out of the list.
                    APIRequest.getRequestInterface().getUserInfoByHxK(TokenUtils.getTokenHeader(), mute.user).data
                }
                if (bean != null) {
                    list.add(bean)
                }
            }
            withContext(Dispatchers.Main) {
                onMuteListEnd(list)
            }
        })
    }
}
