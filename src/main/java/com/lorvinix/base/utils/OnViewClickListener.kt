/*
 * Callback taking the clicked view, as used for layout clicks.
 */
package com.lorvinix.base.utils

import android.view.View

interface OnViewClickListener{
    fun onClick(v: View)
}
