/*
 * Mutable holder of url, img and length strings, each defaulting to empty, extending Request.
 */
package com.normevia.app.simplechat.mvvm

data class MergeFileInfo(
    var url: String = "",
    var img: String = "",
    var length: String = ""
) : Request()
