/*
 * Callback for a list item click, carrying the item.
 */
package com.lorvinix.base.utils

import android.view.View

interface OnItemViewClickListener <T> {
    fun onItemClick(v: View, m: T)
}
