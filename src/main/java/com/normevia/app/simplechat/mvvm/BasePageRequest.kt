package com.normevia.app.simplechat.mvvm

/**
 * 返回集合 分页请求
 * current_page 当前页码
 */
data class BasePageRequest<T>(
    var total: Int = 0,
    var per_page: Int = 0,
    var current_page: Int = 0,
    var data: List<T> = ArrayList()
)
