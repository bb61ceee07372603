/*
 * Shows and edits a group's black list for the group id held in mainViewModel.model.
 * GroupBlackViewModel loads the list, and row taps call back into removeClick. Removing a row and
 * picking members in ChatGroupBlackMemberActivity both send a comma-separated member id string to
 * editGroupBlackList. The picked members arrive as an EventBus event. Each isSuc emission reloads
 * the list, so the screen follows every edit.
 */
package com.normevia.app.simplechat.mvvm.group

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentGroupBlackListBinding
import com.normevia.app.simplechat.mvvm.BaseVMFragment
import com.normevia.app.simplechat.mvvm.GroupBlackBean
import com.normevia.app.simplechat.ui.friend.event.FriendLablePeopleEvent
import com.normevia.app.simplechat.ui.group.ChatGroupBlackMemberActivity
import com.normevia.app.simplechat.ui.group.GroupCreateActivity
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData
import com.normevia.app.simplechat.ui.group.adapter.GroupMembersSort

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupBlackListFragment : BaseVMFragment<FragmentGroupBlackListBinding, GroupBlackViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.title.postValue("群黑名单")
        viewModel.loadBlackListData(mainViewModel.model)

        viewModel.onRemoveBlackClick = this::removeClick

        // isSuc serves only as a signal: any emitted value, true or false, triggers a reload.
        viewModel.isSuc.observe(viewLifecycleOwner) {
            viewModel.loadBlackListData(mainViewModel.model)
        }
    }

    private fun removeClick(it: GroupBlackBean) {
        // Drops the tapped member locally before building the id string, so getIds sends only the
        // members left; a list of 3,7,9 minus 7 sends "3,9".
        viewModel.groupBlackList.value = (viewModel.groupBlackList.value?.filter { item ->
            item.member_id != it.member_id
        }) as ArrayList<GroupBlackBean>
        editGroupBlack(getIds())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBlackEvent(event: FriendLablePeopleEvent) {
        val friendBeanList = event.friendBeanList
        if (friendBeanList != null && friendBeanList.size > 0) {
            var ids = ""
            for (item in friendBeanList) {
                // Members sit in each item's city list; each checked one is appended with a
                // leading comma.
                for (it in item.city) {
                    if (it.isChecked)
                        ids += ("," + it.member_id)
                }
            }

            // Strips the first comma, so ",4,8" becomes "4,8"; with nothing checked the empty
            // string is still sent.
            ids = ids.replaceFirst(",", "")
            editGroupBlack(ids)
        }
    }

    // Comma-separated member ids of the current black list
    private fun getIds(): String {
        var ids = ""
        val list = viewModel.groupBlackList.value
        if (list != null) {
            // A comma goes only before items after the first, so members 5 and 6 give "5,6"; an
            // empty or null list gives "".
            for ((index, item) in list.withIndex()) {
                if (index == 0)
                    ids += item.member_id.toString()
                else
                    ids += ("," + item.member_id)
            }
        }
        return ids
    }

    private fun editGroupBlack(member_ids: String) {
        viewModel.editGroupBlackList(mainViewModel.model, member_ids)
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        when (v.id) {
            R.id.tvAddBlack -> {
                // view is null once the fragment's view is destroyed, and then no activity is
                // started.
                if (view != null) {
                    val groupBean = InfoBeanLiveData.getGroupInfoBean(mainViewModel.model)
                    // The sorted members travel to the picker as a Serializable array under
                    // INTENT_LIST_BUNDLE.
                    val friendList = GroupMembersSort.sortFriend(groupBean.members)
                    val intent = Intent(
                        requireActivity(),
                        ChatGroupBlackMemberActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "INTENT_LIST_BUNDLE",
                        friendList.toTypedArray() as Serializable
                    )
                    intent.putExtras(bundle)
                    intent.putExtra(GroupCreateActivity.GroupCreateActivityGroupID, groupBean.group_id)
                    // The picker also receives the ids already on the black list.
                    intent.putExtra("selectIds", getIds())
                    startActivity(intent)
                }
            }
        }
    }
}
