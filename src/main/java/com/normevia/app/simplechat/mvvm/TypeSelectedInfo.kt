package com.normevia.app.simplechat.mvvm

/**
 * desc ：类型数据项
 */
data class TypeSelectedInfo(
    //当前类型下选中状态
    var isSelected: Boolean = false,
    //类型内容
    var text: String,
    //记录类型
    var type: Int,
    //跳转对应的界面标识
    var fragmentId: Int = 0
)
