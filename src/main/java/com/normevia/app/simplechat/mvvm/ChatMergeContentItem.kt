/*
 * Holds one message's content inside a merged chat record and serializes only its @Expose fields.
 * Each typed getter parses extraData as JSON when contentType matches; otherwise, or on a null or
 * failed parse, it returns a default-constructed info object.
 */
package com.normevia.app.simplechat.mvvm

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.hyphenate.util.DateUtils

import java.util.Date

data class ChatMergeContentItem(
        @Expose var time: Long,
        @Expose var msgId:String,
        @Expose var content:String = "",
        @Expose var contentType:String ="",
        @Expose var extraData:String = "",
) {

    fun toJson(): String {
        return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this)
    }

    /**
     * time is passed to Date as epoch milliseconds; zero or negative gives an empty string.
     */
    fun getTimeString():String{
        return if (time>0){
            DateUtils.getTimestampString(Date(time))
        }else ""
    }

    /**
     * Both video content types share one MergeFileInfo layout.
     */
    fun getVideoInfo() = if (contentType=="EXTRA_CUSTOM_VIDEO"||contentType=="EXTRA_CUSTOM_LOAD_VIDEO"){
        try {
            // A null parse result falls back to an empty MergeFileInfo, so callers never receive
            // null.
            Gson().fromJson(extraData,MergeFileInfo::class.java) ?: MergeFileInfo()
        }catch (e: Exception){
            e.printStackTrace()
            MergeFileInfo()
        }
    }else{
        MergeFileInfo()
    }

    /**
     * Same parse-or-default pattern, for voice entries only.
     */
    fun getVoiceInfo() = if (contentType=="EXTRA_VOICE"){
        try{
            Gson().fromJson(extraData,MergeFileInfo::class.java) ?: MergeFileInfo()
        }catch (e: Exception){
            e.printStackTrace()
            MergeFileInfo()
        }
    }else{
        MergeFileInfo()
    }

    /**
     * Location data has its own MergeLocationInfo shape.
     */
    fun getLocationInfo() = if (contentType=="EXTRA_LOCATION"){
        try{
            Gson().fromJson(extraData,MergeLocationInfo::class.java) ?: MergeLocationInfo()
        }catch (e:Exception){
            e.printStackTrace()
            MergeLocationInfo()
        }
    }else{
        MergeLocationInfo()
    }

    fun getShareInfo() = if (contentType=="EXTRA_CUSTOM_SHARE"){
        try{
            Gson().fromJson(extraData,MergeShareInfo::class.java) ?: MergeShareInfo()
        }catch (e:Exception){
            e.printStackTrace()
            MergeShareInfo()
        }
    }else{
        MergeShareInfo()
    }

    /**
     * File entries parse into CustomFileInfo, not a Merge type.
     */
    fun getFileInfo() = if (contentType=="EXTRA_CUSTOM_FILE"){
        try{
            Gson().fromJson(extraData,CustomFileInfo::class.java) ?: CustomFileInfo()
        }catch (e:Exception){
            e.printStackTrace()
            CustomFileInfo()
        }
    }else{
        CustomFileInfo()
    }


}
