/*
 * One-shot events a paged list screen observes; BasePageViewModel.handleItemData fires refresh,
 * loadMore and switchToEmpty.
 */
package com.lorvinix.base

/**
 * 列表页面的状态事件：刷新完成、加载更多完成、加载失败、是否显示空页面（1 显示）
 */
class BaseLiveData {
    val refresh = SingleLiveEvent<Boolean>()
    val loadMore = SingleLiveEvent<Boolean>()
    val loadFail = SingleLiveEvent<Boolean>()
    val switchToEmpty = SingleLiveEvent<Int>()
}
