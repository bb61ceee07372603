/*
 * Backs a contact picker for forwarding chat messages: three tabs load recent conversations,
 * friends from the local LitePal database, or groups from the server, each as pages of ContactInfo
 * rows. Tapping a tab sets currentIndex and reloads, requestData picks the source by that index,
 * and the loaded pages are kept in currentList so search can filter them without reloading. In
 * multiple mode check boxes add and remove contacts in selectedList, while in single mode a row
 * tap replaces the selection and calls clickSelectedEnd. The doForward methods then send eventMsg
 * to every selected contact, either as separate messages or as one merged message, plus an
 * optional remark.
 */
package com.normevia.app.simplechat.mvvm.chat

import android.app.Activity
import android.view.View
import android.widget.CheckBox

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMConversation
import com.lorvinix.base.utils.OnItemViewClickListener
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.api.APIRequest
import com.normevia.app.simplechat.chat.ChatUtil
import com.normevia.app.simplechat.mvvm.ChatForwardMsgEvent
import com.normevia.app.simplechat.mvvm.ChatMergeMsg
import com.normevia.app.simplechat.mvvm.ContactInfo
import com.normevia.app.simplechat.mvvm.ContactPage
import com.normevia.app.simplechat.mvvm.TypeSelectedInfo
import com.normevia.app.simplechat.mvvm.dialog.MultipleForwardDialog
import com.normevia.app.simplechat.mvvm.dialog.MultipleForwardModel
import com.normevia.app.simplechat.mvvm.toMergeMsg
import com.normevia.app.simplechat.ui.friend.bean.FriendBean
import com.normevia.app.simplechat.util.token.TokenUtils

import kotlin.reflect.KFunction0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

import org.litepal.LitePal

class ShareMultipleModel : FindContactInfoModel<ContactPage>() {
    var hasSelectedAll = false
    /**
     * Last unfiltered result of requestData; search filters from it and restores it when the text
     * is cleared.
     */
    private var currentList: List<ContactPage> = emptyList()
    /**
     * True lets check boxes build a selection; false makes a row tap pick one contact at once.
     */
    val isMultiple = MutableLiveData(true)
    /**
     * Last text passed to search, so repeating the same text does nothing.
     */
    var currentText: String = ""
    lateinit var onChangeSelected: (Int) -> Unit
    /**
     * Must be assigned before a row tap in single mode, since clickItem calls it and an unset
     * lateinit property throws.
     */
    lateinit var clickSelectedEnd: KFunction0<Unit>

    val searchText = MutableLiveData("")

    /**
     * In multiple mode a row tap does nothing, as the check box handles selection; in single mode
     * the tapped contact becomes the whole selection. isMultiple must hold a non-null value here.
     */
    private fun clickItem(m: ContactInfo) {
        val multiple = isMultiple.value!!
        if (multiple) {
            return
        }
        selectedList.clear()
        selectedList.add(m)
        clickSelectedEnd()
    }

    /**
     * Keeps selectedList free of duplicates: a contact is added only when checked and absent, and
     * removed only when unchecked and present.
     */
    private fun getCheckedItemsChanged(m: ContactInfo, value: Boolean) {
        if (value && !selectedList.contains(m)) {
            selectedList.add(m)
        } else if (!value && selectedList.contains(m)) {
            selectedList.remove(m)
        }
    }

    /**
     * Contacts chosen for forwarding, observable so the selected-heads list redraws as it changes.
     */
    val selectedList: ObservableArrayList<ContactInfo> = ObservableArrayList()

    val onSelectedListBind: OnItemBind<ContactInfo> = object : OnItemBind<ContactInfo> {
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ContactInfo) {
            itemBinding.set(2, R.layout.item_selected_head)
                .bindExtra(7, this@ShareMultipleModel)
        }
    }
    val typeItems: ObservableArrayList<TypeSelectedInfo> = ObservableArrayList()
    /**
     * Index of the active tab, matched against the type values 0, 1 and 2 set in loadData.
     */
    val currentIndex = MutableLiveData(0)

    val onTypeBind: OnItemBind<TypeSelectedInfo> = object : OnItemBind<TypeSelectedInfo> {
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: TypeSelectedInfo) {
            itemBinding.set(2, R.layout.item_multiple_forward_type_select)
                .bindExtra(7, this@ShareMultipleModel)
                .bindExtra(3, typeClick)
        }
    }

    // A type tab shows its contacts: recent chats, friends or groups.
    private val typeClick = object : OnItemViewClickListener<TypeSelectedInfo> {
        override fun onItemClick(v: View, m: TypeSelectedInfo) {
            currentIndex.value = m.type
            loadContent()
        }
    }

    /**
     * Builds the three tabs and loads the first one; the page size of 200 bounds how many recent
     * conversations loadRecent shows.
     */
    fun loadData() {
        pageSize = 200
        typeItems.clear()
        typeItems.addAll(
            listOf(
                TypeSelectedInfo(false, "最近联系人", 0),
                TypeSelectedInfo(false, "通讯录", 1),
                TypeSelectedInfo(false, "群聊", 2),
            )
        )
        loadContent()
    }

    /**
     * Clears the search box and the shown pages before refreshing, so a new tab never shows the
     * old tab's rows.
     */
    private fun loadContent() {
        searchText.value = ""
        items.clear()
        refresh()
    }

    /**
     * Ignores currentPage and loads the whole list for the active tab; the result is saved in
     * currentList before being shown.
     */
    override fun requestData(currentPage: Int) {
        launchGo({
            currentList = loadDataIndex()
            items.addAll(currentList)
        })
    }

    /**
     * Per-tab caches, each refilled only while empty, so data fetched once is reused on later tab
     * switches.
     */
    var recentList: List<EMConversation> = emptyList()
    var friendsList: List<ContactPage> = emptyList()

    var groupsList: List<ContactPage> = emptyList()
    /**
     * Tab 0 is recent chats and 1 is friends; any other value, including null, falls through to
     * groups.
     */
    private suspend fun loadDataIndex(): List<ContactPage> {
        return when (currentIndex.value) {
            0 -> {
                loadRecent(0)
            }
            1 -> {
                loadFriends(1)
            }
            else -> {
                loadGroup(2)
            }
        }
    }

    /**
     * Fetches once from the server and builds two pages, groups owned first and groups joined
     * second, all with chat type 2. A null data field throws.
     */
    private suspend fun loadGroup(index: Int): List<ContactPage> {
        if (groupsList.isNotEmpty()) return groupsList
        val data = APIRequest.getRequestInterface().getGroupListK(TokenUtils.getTokenHeader()).data!!
        val joined = data.joined
        val owner = data.owner
        groupsList = listOf(
            ContactPage(index, "我创建的群", owner.map {
                ContactInfo(
                    hxId = it.hx_groupid,
                    chatType = 2,
                    name = it.group_name,
                    img = it.group_image,
                    id = it.group_id
                )
            }),
            ContactPage(index, "我加入的群", joined.map {
                ContactInfo(
                    hxId = it.hx_groupid,
                    chatType = 2,
                    name = it.group_name,
                    img = it.group_image,
                    id = it.group_id
                )
            })
        )
        return groupsList
    }

    private fun loadFriends(index: Int): List<ContactPage> {
        if (friendsList.isEmpty()) {
            // Each stored friend record becomes one page tagged with its name, and its city
            // entries become the contacts under it, with chat type 1.
            friendsList = LitePal.findAll(FriendBean::class.java, true).map {
                ContactPage(
                    index = index,
                    tag = it.name,
                    list = it.city.map { city ->
                        ContactInfo(
                            hxId = city.hxusername,
                            chatType = 1,
                            name = if (city.remarks_name.isNullOrEmpty()) {
                                city.nickname
                            } else {
                                city.remarks_name
                            },
                            img = city.avatar,
                            id = city.member_id.toString()
                        )
                    }
                )
            }
        }
        return friendsList
    }

    private suspend fun loadRecent(index: Int): List<ContactPage> {
        // Conversations are loaded once; later calls reuse the cached list.
        if (recentList.isEmpty()) recentList = ChatUtil.getInstance().loadConversationList()

        // Shows at most pageSize times the current page. With pageSize 200 and page 1, 250
        // conversations are cut to the first 200, while 150 are kept whole.
        var currentList = if (recentList.size > (pageSize * curPage.value!!)) {
            recentList.subList(0, pageSize * curPage.value!!)
        } else {
            recentList
        }
        var result = emptyList<ContactPage>()
        items.clear()
        // User and group lookups run on the IO dispatcher. A conversation with no info found still
        // gets a row with empty name, id and image, and sendMsg later skips it because its id is
        // empty.
        withContext(Dispatchers.IO) {
            val infoList = currentList.map {
                val hxId = it.conversationId()
                if (it.isGroup) {
                    val group = findHxGroupInfo(hxId)
                    ContactInfo(group?.group_name ?: "", group?.group_id ?: "", hxId, group?.group_image ?: "", 2)
                } else {
                    val user = findHxUserInfo(hxId)
                    val name = if (user?.remarks_name.isNullOrEmpty()) user?.nickname else user?.remarks_name
                    ContactInfo(name ?: "", user?.member_id?.toString() ?: "", hxId, user?.avatar ?: "", 1)
                }
            }
                .distinctBy { it.hxId }
            // All recent contacts go into one page with an empty tag.
            result = listOf(ContactPage(index, "", infoList))
        }
        return result
    }

    val onItemBind: OnItemBind<ContactPage> = object : OnItemBind<ContactPage> {
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ContactPage) {
            // Each page's contacts: the check box changes the selection, a tap on the row picks one
            // contact in single mode.
            val content = ContentLinearlayoutModel()
            content.parentModel = this@ShareMultipleModel
            content.setList(item.list)
            content.setItemClick(object : OnItemViewClickListener<ContactInfo> {
                override fun onItemClick(v: View, m: ContactInfo) {
                    if (v is CheckBox) {
                        m.checked.value = v.isChecked
                        getCheckedItemsChanged(m, v.isChecked)
                    } else {
                        clickItem(m)
                    }
                }
            })
            itemBinding.set(2, itemLayoutId)
                .bindExtra(7, content)
        }
    }
    var pageItemBinding: ItemBinding<ContactPage> = ItemBinding.of(onItemBind)
    var typeItemBinding: ItemBinding<TypeSelectedInfo> = ItemBinding.of(onTypeBind)
    var selectedItemBinding: ItemBinding<ContactInfo> = ItemBinding.of(onSelectedListBind)

    override fun getItemLayoutId() = R.layout.item_contact_rv

    /**
     * Guards the send methods so a second tap during sending does nothing; the complete block of
     * launchGo sets it back to true.
     */
    @Volatile
    var canSend = true

    /**
     * Messages to forward; it must be set before either doForward method runs, as both read it
     * with !!.
     */
    var eventMsg: ChatForwardMsgEvent? = null

    /**
     * Sends all chosen messages as one merged message to each selected contact, then closes the
     * dialog.
     */
    fun doForwardMerge(dialog: MultipleForwardDialog, act: Activity, messageStatusCallback: EMCallBack) {
        launchGo({
            if (canSend) {
                canSend = false
                selectedList.forEach {
                    sendMergeMsg(dialog.viewModel, act, it, eventMsg!!, messageStatusCallback)
                }
                dialog.dismiss()
            }
        }, complete = { canSend = true })
    }

    /**
     * Forwards the chosen messages one by one to each selected contact, then closes the dialog.
     */
    fun doForwardByItem(dialog: MultipleForwardDialog, act: Activity, messageStatusCallback: EMCallBack) {
        launchGo({
            if (canSend) {
                canSend = false
                selectedList.forEach {
                    sendMsg(dialog.viewModel, act, it, eventMsg!!, messageStatusCallback)
                }
                dialog.dismiss()
            }
        }, complete = { canSend = true })
    }

    private fun sendMsg(
        dialogModel: MultipleForwardModel,
        act: Activity,
        it: ContactInfo,
        eventMsg: ChatForwardMsgEvent,
        messageStatusCallback: EMCallBack
    ) {
        val list = eventMsg.listMsg
        // Contacts without an id are skipped; a non-empty id must be numeric, since toInt throws
        // otherwise.
        if (it.id.isEmpty()) return
        ChatUtil.getInstance()
            .forWardBySelect(
                act,
                list,
                it.hxId,
                it.chatType,
                it.id.toInt(),
                it.name,
                messageStatusCallback
            )
        // A non-empty remark from the dialog is sent after the forward as a separate text message
        // with no status callback.
        if (dialogModel.remark.value!!.isNotEmpty())
            ChatUtil.getInstance()
                .sendTxtMessage(
                    dialogModel.remark.value!!,
                    it.hxId,
                    it.chatType,
                    it.id.toInt(),
                    it.name,
                    null
                )
    }

    private fun sendMergeMsg(
        dialogModel: MultipleForwardModel,
        act: Activity,
        it: ContactInfo,
        eventMsg: ChatForwardMsgEvent,
        messageStatusCallback: EMCallBack
    ) {
        val list = eventMsg.listMsg
        if (it.id.isEmpty()) return
        // The messages are converted to merge entries and serialized to JSON, so each contact
        // receives a single combined message.
        ChatUtil.getInstance()
            .forWardMergeBySelect(
                act,
                ChatMergeMsg(list.map { toMergeMsg(it) }.toMutableList()).toJson(),
                it.hxId,
                it.chatType,
                it.id.toInt(),
                it.name,
                messageStatusCallback
            )
        if (dialogModel.remark.value!!.isNotEmpty())
            ChatUtil.getInstance()
                .sendTxtMessage(
                    dialogModel.remark.value!!,
                    it.hxId,
                    it.chatType,
                    it.id.toInt(),
                    it.name,
                    null
                )
    }


    /**
     * Filters currentList by contact name, ignoring case, and keeps each page's index and tag.
     * Pages with no match are dropped: text "an" keeps "Anna" and "Dan" but removes a page holding
     * only "Bob". Empty text restores the full list.
     */
    fun search(text: String) {
        if (text == currentText) return
        currentText = text
        if (text.isEmpty()) {
            items.clear()
            items.addAll(currentList)
        } else {
            val cacheList = mutableListOf<ContactPage>()
            currentList.forEach {
                val finalList = it.list.filter { it.name.lowercase().contains(text.lowercase()) }
                if (finalList.isNotEmpty()) {
                    cacheList.add(
                        ContactPage(
                            index = it.index,
                            tag = it.tag,
                            list = finalList
                        )
                    )
                }
            }
            items.clear()
            items.addAll(cacheList)
        }
    }

}
