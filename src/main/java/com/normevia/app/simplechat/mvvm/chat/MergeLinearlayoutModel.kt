/*
 * Holds a page list of ChatMergeItem rows and a title for them. setList replaces the items and
 * then derives titleMerge from the new list through the parent model.
 */
package com.normevia.app.simplechat.mvvm.chat

import androidx.lifecycle.MutableLiveData
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.mvvm.ChatMergeItem
import com.lorvinix.base.BasePageViewModel

class MergeLinearlayoutModel  : BasePageViewModel<ChatMergeItem>() {
    var titleMerge = MutableLiveData<String>("");
    lateinit var parentModel: MergerMsgListModel
    public fun setList(itemList: List<ChatMergeItem>) {
        getItems().clear()
        getItems().addAll(itemList)

        // parentModel must be assigned before setList is called, or reading this lateinit property
        // throws.
        titleMerge.value=parentModel.getChatTitle(getItems())
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_merge_item
    }
}
