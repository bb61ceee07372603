/*
 * Callback for a long click on a list item, returning whether the event was consumed.
 */
package com.lorvinix.base.utils

import android.view.View

interface OnItemViewLongClickListener <T>{
    fun onItemLongClick(v: View, m: T): Boolean
}
