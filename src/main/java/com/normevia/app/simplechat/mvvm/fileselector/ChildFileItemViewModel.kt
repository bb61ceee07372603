/*
 * Holds the rows of a file selector's child list: setList replaces the observable items, which the
 * adapter redraws through childItemBinding, and setItemClick attaches one listener as an extra
 * shared by every row.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import androidx.databinding.ObservableArrayList
import com.normevia.app.simplechat.R
import com.lorvinix.base.BaseViewModel
import com.lorvinix.base.utils.OnItemViewClickListener
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 文件选择器子列表数据管理类
 */
class ChildFileItemViewModel:BaseViewModel() {

    val items = ObservableArrayList<Any>()
    val childItemBinding: ItemBinding<Any> = ItemBinding.of { itemBinding, _, item ->
        when(item::class){
            FileSelectorBean::class -> {
                itemBinding.set(2, R.layout.layout_filter_item)
            }

            FileBean::class -> {
                itemBinding.set(2, R.layout.layout_filter_item_img)
            }
        }
    }
    lateinit var parentModel:FileSelectorViewModel

    fun setList(list:List<Any>){
        items.clear()
        items.addAll(list)
    }

    fun setItemClick(onItemClick: OnItemViewClickListener<Any>){
        childItemBinding.bindExtra(3,onItemClick)
    }

}
