/*
 * Holds one moment entry's fields as mutable properties on top of Request.
 */
package com.normevia.app.simplechat.mvvm

data class MultipleMomentInfo(
    var createtime: Int,
    var id: Int,
    var logoimage: String,
    var stateswitch: Int,
    var title: String,
    var updatetime: Int,
    var url: String
) : Request()
