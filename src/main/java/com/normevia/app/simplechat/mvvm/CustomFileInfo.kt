/*
 * Carries a file's url, byte size, name and type, and derives from them a formatted size string
 * and a file-type resource.
 */
package com.normevia.app.simplechat.mvvm

import com.hyphenate.util.TextFormater
import com.normevia.app.simplechat.util.MediaFileUtil

/**
 * describe：自定义的扩展文件信息
 */
data class CustomFileInfo(
    var url: String = "",
    var size: Long = 0L,
    var name: String = "",
    var type: String = ""
) : Request() {

    /**
     * Reads are always recomputed from size and url, so a value passed to either setter is stored
     * but never returned.
     */
    var getSize: String = "0kb"
        get() {
            return TextFormater.getDataSize(size)
        }
        set(value) {
            field = value
        }

    var getRes: Int = 0
        get() {
            return MediaFileUtil.getFileType2Res(url)
        }
        set(resValue) {
            field = resValue
        }
}
