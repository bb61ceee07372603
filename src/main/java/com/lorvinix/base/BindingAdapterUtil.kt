/*
 * Binding adapters that data binding calls when the matching layout attributes are set. They
 * toggle visibility, apply resource ids, load bitmaps through Glide, switch password masking and
 * attach checkbox listeners. @JvmStatic exposes each one as a static method that generated binding
 * code can call.
 */
package com.lorvinix.base

import android.graphics.Bitmap
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic

object BindingAdapterUtil {
    @JvmStatic
    @BindingAdapter("visibleUnless")
    fun bindVisibleUnless(view: View, visible: Boolean) {
        // Only VISIBLE and GONE are used, never INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }


    @JvmStatic
    @BindingAdapter("goneUnless")
    fun bindGoneUnless(view: View, gone: Boolean) {
        // The inverse of visibleUnless: true hides the view.
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }


    @JvmStatic
    @BindingAdapter(value = ["android:background"], requireAll = false)
    fun setBackgroundResource(view: View, resource: Int) {
        view.setBackgroundResource(resource)
    }

    // 绑定的时候，该方法会被调用。两个参数不能少
    @JvmStatic
    @BindingAdapter(value = ["android:src"], requireAll = false)
    fun setImageViewResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    //自定义加载图片
    @JvmStatic
    @BindingAdapter(value = ["bitmap"], requireAll = true)
    fun setImgBitmap(img: ImageView, bitmap: Bitmap?) {
        // A null bitmap leaves the current image as it is.
        if (bitmap == null) return
        Glide.with(img.context).load(bitmap).into(img)
    }

    @JvmStatic
    @BindingAdapter(value = ["isPasswordVisible"], requireAll = false)
    fun setPasswordTx(tx: EditText, isOPen: Boolean) {
        if (isOPen) {
            tx.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            tx.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Puts the cursor back at the end of the text after the input type changes.
        tx.setSelection(tx.text.length)
    }

    @JvmStatic
    @BindingAdapter(value = ["onCheckedChange"], requireAll = false)
    fun CheckBox.setCheckedListener(listener: CompoundButton.OnCheckedChangeListener) {
        setOnCheckedChangeListener(listener)
    }


}
