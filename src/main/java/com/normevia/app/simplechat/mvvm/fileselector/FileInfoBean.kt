package com.normevia.app.simplechat.mvvm.fileselector

/**
 * All three values are kept as strings and default to empty.
 */
data class FileInfoBean(var duration: String = "", var width: String = "", var height: String = "")
