/*
 * An event holding an Activity weakly, so the event does not by itself keep the Activity alive.
 */
package com.normevia.app.simplechat.mvvm

import android.app.Activity
import java.lang.ref.WeakReference

class DeleteDoubleEvent(var act: WeakReference<Activity>)
