/*
 * Gives subclasses a toJson that serializes their runtime fields with a new Gson.
 */
package com.normevia.app.simplechat.mvvm

import com.google.gson.Gson

open class Request {

    open fun toJson(): String = Gson().toJson(this)

}
