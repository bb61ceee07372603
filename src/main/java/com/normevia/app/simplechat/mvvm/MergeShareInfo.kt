/*
 * Mutable holder of img, name and number strings, each defaulting to empty, extending Request.
 */
package com.normevia.app.simplechat.mvvm

data class MergeShareInfo(
    var img: String = "",
    var name: String = "",
    var number: String = "",
) : Request()
