/*
 * Holds one page of contacts, with its page index, a tag and the contact list.
 */
package com.normevia.app.simplechat.mvvm

data class ContactPage(
    //当前页的索引
    var index: Int = 0,
    var tag: String = "",
    //当前页的联系人列表
    var list: List<ContactInfo> = emptyList()
)
