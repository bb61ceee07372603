/*
 * Holds the payment type, as text, and the price that PayStatusFragment fills in.
 */
package com.normevia.app.simplechat.mvvm.pay

import androidx.lifecycle.MutableLiveData
import com.lorvinix.base.BaseViewModel

class PayStatusViewModel : BaseViewModel() {

    val type = MutableLiveData<String>()
    val price = MutableLiveData<String>()

}
