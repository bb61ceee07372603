/*
 * Holds one uploaded file's owner, URL, type, MIME type, size and image dimensions.
 */
package com.normevia.app.simplechat.bean

class FileUploadLog(
        var user_id: String = "",
        var url: String = "",
        var type: Int = 1,
        var imagetype: String = "",
        var mimetype: String = "*/*",
        var filesize: Long = 0,
        var imageheight: Long = 0,//图片的宽高
        var imagewidth: Long = 0//图片的宽高
)
