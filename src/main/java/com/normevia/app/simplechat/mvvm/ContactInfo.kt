/*
 * Contact record with a bindable checked flag, where identity is the hxId alone.
 */
package com.normevia.app.simplechat.mvvm

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

data class ContactInfo(
        var name: String = "",
        var id:String = "",
        var hxId:String = "",//环信ID
        var img: String = "",//头像地址
        var chatType:Int = 1,//环信消息类型：单聊、群聊
        var decription:String = "",//描述
):BaseObservable(){
        /**
         * Selection state, outside the constructor and ignored by equals.
         */
        @get:Bindable
        var checked = MutableLiveData(false)

        /**
         * Two contacts with the same hxId are equal even if name or img differ, so sets and lists
         * treat them as duplicates.
         */
        override fun equals(other: Any?): Boolean {
                if (this===other){
                        return true
                }
                if (javaClass!=other?.javaClass){
                        return false
                }
                other as ContactInfo
                return hxId == other.hxId
        }

        override fun hashCode(): Int {
                // Matches equals by hashing only hxId.
                return hxId.hashCode()
        }

}
