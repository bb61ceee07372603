/*
 * Holds one selectable file entry with sender details and a LiveData check state, and its identity
 * rests on a random tag. fileTypeRes is recomputed from localPath on every read. fileSize is
 * computed once from size at construction, so later changes to size do not show there. Reading
 * groupKey also rewrites time.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.normevia.app.simplechat.util.MediaFileUtil
import kotlin.random.Random

/**
 * 文件数据
 *
 */
data class FileSelectorBean(
        var type: Int,//	文件类型（ 0.文件、1.音频、2.图片）、3.视频
        var fileName: String,//	文件名称
        var path: String,//文件地址
        var localPath: String,
        var size: Long,//	文件大小（b）
        var time: Long,//文件创建的时间
        var exp: String = "",//附加字段
        var sendId: String = "",//发送人id
        var sendName: String = "",//发送人名称
        //唯一值
        var tag: Long = Random.nextLong()
) : BaseObservable() {

        /**
         * Maps sender fields by position: fromWho goes to exp, targetId to sendId and targetName
         * to sendName, and tag gets a fresh random value.
         */
        constructor(fileType: Int, fileName: String, fileUrl: String, filePath: String, fileSize: Long, time: Long, fromWho: String, targetId: String, targetName: String) :
                this(type = fileType, fileName = fileName, path = fileUrl, localPath = filePath, size = fileSize, time = time, exp = fromWho, sendId = targetId, sendName = targetName)

        /**
         * 获取文件对应类型
         */
        var fileTypeRes: Int = 0
                get() = MediaFileUtil.getFileType2Res(localPath)

        /**
         * 选择器
         */
        @get:Bindable
        var checked = MutableLiveData(false)

        /**
         * 获取文件大小
         */
        val fileSize = FileSelectorUtil.getFileSize(size)

        /**
         * 返回分组key
         */
        var groupKey: String = ""
                get() {
                        //文件时间可能会是秒级
                        if (time.toString().length < 13) time *= 1000
                        // A 10-digit time such as 1700000000 is taken as seconds and becomes
                        // 1700000000000. The change is stored in time, so getShowExpOrTime formats
                        // the millisecond value afterwards.
                        return FileSelectorUtil.getNowTimeFormatWith(time)
                }

        /**
         * 返回文件名-关键字高亮显示
         */
        fun getFileName4KeyWords(keyWords: String): SpannableString = fileName.keywordFormat(keyWords)

        /**
         * 返回文件附加字段-关键字高亮显示
         */
        fun getExpName4KeyWords(keyWords: String): SpannableString = getShowExpOrTime().keywordFormat(keyWords)

        /**
         * 返回文件附加字段
         */
        fun getShowExpOrTime() = exp + "   " + FileSelectorUtil.getFormatFileDatePattern(time)

        /**
         * Equality ignores every field but tag, so two beans for the same file differ unless they
         * share a tag, which data-class copy() keeps.
         */
        override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (javaClass != other?.javaClass) return false
                other as FileSelectorBean
                return tag == other.tag
        }

        override fun hashCode(): Int {
                return tag.hashCode()
        }

        /**
         * 转换为Json
         */
        fun toJson(): String {
                // Gson writes backing fields, not getters, so groupKey and fileTypeRes appear with
                // their stored defaults.
                return Gson().toJson(this)
        }
}
