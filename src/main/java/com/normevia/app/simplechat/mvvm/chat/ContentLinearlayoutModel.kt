/*
 * Backs a page list of ContactInfo rows. setList replaces the whole item list, and each row is
 * inflated from the contact-content item layout.
 */
package com.normevia.app.simplechat.mvvm.chat

import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.mvvm.ContactInfo
import com.lorvinix.base.BasePageViewModel

class ContentLinearlayoutModel  : BasePageViewModel<ContactInfo>() {
    lateinit var parentModel: ShareMultipleModel
    public fun setList(itemList: List<ContactInfo>) {
        getItems().clear()
        getItems().addAll(itemList)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_contact_content
    }
}
