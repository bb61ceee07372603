/*
 * Describes one file or folder entry for the file selector, parcelable through writeToParcel and
 * the secondary constructor, which must read fields in the same order they are written. Identity
 * rests solely on tag: equals and hashCode ignore every other field, and the checked LiveData and
 * groupKey are not parceled, so they return to their defaults after unparceling.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.Serializable
import kotlin.random.Random

/**
 * 文件数据类
 */
data class FileBean(
    var fileName:String = "",
    var isFile:Boolean = true,
    var filePath:String = "",
    var date:Long = 0,
    var originalDate:String = "",
    var size:String = "",
    var originaSize:Long = 0,
    var parent:String? = "",
    var group: String? = "",
    var duration: String? = "",
    var tag:Long = Random.nextLong()
):BaseObservable(),Serializable,Parcelable{

    private var groupKey = ""
    @get:Bindable
    var checked = MutableLiveData<Boolean>(false)

    /**
     * Null strings for the non-null fields become empty, while parent, group and duration keep
     * null.
     */
    constructor(parcel:Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        tag = parcel.readLong()
    ){
    }

    fun setGroupKey(groupKey: String) {
        this.groupKey = groupKey
    }

    /**
     * A date with fewer than 13 digits is taken as seconds and scaled in place: 1600000000 becomes
     * 1600000000000, so later calls leave it alone, and 0 stays 0.
     */
    fun getGroupKey():String{
        if(date.toString().length<13){
            date *= 1000
        }
        return FileSelectorUtil.getNowTimeFormatWith(date)
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun writeToParcel(dest:Parcel?, flags:Int) {
        dest?.writeString(fileName)
        dest?.writeInt(if (isFile) 1 else 0)
        dest?.writeString(filePath)
        dest?.writeLong(date)
        dest?.writeString(originalDate)
        dest?.writeString(size)
        dest?.writeLong(originaSize)
        dest?.writeString(parent)
        dest?.writeString(group)
        dest?.writeString(duration)
        dest?.writeLong(tag)
    }

    override fun describeContents():Int {
        return 0
    }

    override fun equals(other:Any?):Boolean {
        if(other === this)return true
        if(javaClass != other?.javaClass)return false
        // Two beans with identical paths and names are still unequal unless their tags match,
        // since tag defaults to a fresh random value.
        return tag == (other as FileBean).tag

    }

    override fun hashCode():Int {
        return tag.hashCode()
    }

    companion object CREATOR: Parcelable.Creator<FileBean> {
        override fun createFromParcel(parcel:Parcel): FileBean {
            return FileBean(parcel)
        }

        override fun newArray(size:Int): Array<FileBean?> {
            return arrayOfNulls(size)
        }
    }

}
