/*
 * Application base class that publishes itself as a global instance and enables MultiDex when the
 * base context attaches.
 */
package com.lorvinix.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

open class BaseApplication : Application() {

    companion object {
        /**
         * Unset until onCreate runs, so reading it earlier throws.
         */
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

}
