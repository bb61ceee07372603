/*
 * Holds one payment choice and serializes itself to JSON with Gson.
 */
package com.normevia.app.simplechat.mvvm.pay

import com.google.gson.Gson

class PaySelectBean(
    var id:String,
    var type: Int,
    var title:String,
    var price:String){

    fun toJSon():String{
        return Gson().toJson(this)
    }
}
