/*
 * Pairs a title with an untyped list, and toString renders the whole object as JSON through a new
 * Gson instance.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import com.google.gson.Gson

data class FileContent(var title: String, var list: List<Any>)
{
    override fun toString(): String
    {
        val gson = Gson()
        return gson.toJson(this)
    }
}
