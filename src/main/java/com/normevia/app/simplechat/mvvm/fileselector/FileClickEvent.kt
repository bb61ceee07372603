/*
 * Holds a mutable integer type, defaulting to 1, and a list of path strings.
 */
package com.normevia.app.simplechat.mvvm.fileselector

data class FileClickEvent(
    var type: Int = 1,
    var paths: ArrayList<String> = ArrayList()
)
