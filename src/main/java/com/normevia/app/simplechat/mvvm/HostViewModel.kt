/*
 * Shared host-screen state: toolbar title and right text as LiveData, intent values, and the
 * right-button callback.
 */
package com.normevia.app.simplechat.mvvm

import androidx.lifecycle.MutableLiveData
import com.lorvinix.base.BaseViewModel

class HostViewModel : BaseViewModel() {
    lateinit var rightClick:()->Unit
    var model: String = "";
    var intentValue: String = ""
    var title = MutableLiveData<String>("HostViewModel")
    var right = MutableLiveData<String>("")
}
