/*
 * Kotlin extensions for the UI. Toolbar helpers size a toolbar to the system status bar height,
 * and short wrappers build BindingCollectionAdapter item bindings. A String helper colors the
 * matches of a keyword. The four Toolbar functions repeat the same height lookup. They differ only
 * in which parent LayoutParams type they cast to and in whether they return the height.
 */
package com.normevia.app.simplechat.mvvm.fileselector

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.regex.Matcher
import java.util.regex.Pattern
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Sets the toolbar to full width and to the status bar height in pixels, taken from the platform
 * dimen resource, or 20 px if that resource is absent. The parent must be a RelativeLayout, or the
 * cast throws ClassCastException.
 */
fun Toolbar.getStatusBarRelativeLayout() {
    val resourceId =
        this.context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    val height = if (resourceId > 0) {
        this.context.resources
            .getDimensionPixelSize(resourceId)
    } else {
        20
    }
    val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
    layoutParams.width = MarginLayoutParams.MATCH_PARENT
    layoutParams.height = height
    // Reassigning layoutParams makes the view request a new layout. Mutating the object alone does
    // not.
    this.layoutParams = layoutParams
}

/**
 * Does the same as the RelativeLayout variant, but for a LinearLayout parent, and also returns the
 * applied height.
 */
fun Toolbar.getStatusBarLinearLayout(): Int {
    val resourceId =
        this.context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    val height = if (resourceId > 0) {
        this.context.resources
            .getDimensionPixelSize(resourceId)
    } else {
        20
    }
    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
    layoutParams.width = MarginLayoutParams.MATCH_PARENT
    layoutParams.height = height
    this.layoutParams = layoutParams
    return height
}

/**
 * Only reads the height, leaving the toolbar's layout unchanged.
 */
fun Toolbar.getStatusBarHeight(): Int {
    val resourceId =
        this.context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    return if (resourceId > 0) {
        this.context.resources
            .getDimensionPixelSize(resourceId)
    } else {
        20
    }
}

fun Toolbar.getStatusBarConstraintLayout() {
    val resourceId =
        this.context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    val height = if (resourceId > 0) {
        this.context.resources
            .getDimensionPixelSize(resourceId)
    } else {
        20
    }
    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.width = MarginLayoutParams.MATCH_PARENT
    layoutParams.height = height
    this.layoutParams = layoutParams
}


inline fun <T> itemBindingOf(variableId : Int, layoutRes: Int): ItemBinding<T> = ItemBinding.of<T>(variableId, layoutRes)


/**
 * Adapts a Kotlin lambda to OnItemBind, so the layout can be chosen per position and item.
 */
inline fun <T> itemBindingOf(crossinline onItemBind: (ItemBinding<in T>, position: Int, item: T) -> Unit): ItemBinding<T> = ItemBinding.of<T> { itemBinding, position, item -> onItemBind.invoke(itemBinding, position, item) }

inline fun <T> OnItemBind<T>.toItemBinding():ItemBinding<T> = ItemBinding.of(this)


/**
 * The reified T supplies the class key, so map<Foo>(id, layout) registers the binding for items of
 * type Foo.
 */
inline fun <reified T> OnItemBindClass<in T>.map(variableId : Int, layoutRes: Int) = this.map(T::class.java, variableId, layoutRes)


inline fun <reified T> OnItemBindClass<in T>.map(crossinline onItemBind: (ItemBinding<in T>, position: Int, item: T) -> Unit) = this.map(T::class.java) { itemBinding, position, item -> onItemBind.invoke(itemBinding, position, item) }


/**
 * The keyword is compiled as a regular expression, so characters such as . or * act as patterns
 * rather than matching themselves. Each match gets its own color span. An invalid pattern throws
 * PatternSyntaxException, and an unparseable color throws IllegalArgumentException.
 */
fun String.keywordFormat(keyword: String, color: String = "#2D7CFD"): SpannableString {
    val spannableString = SpannableString(this)
    val matcher: Matcher = Pattern.compile(keyword).matcher(spannableString)
    while (matcher.find()) {
        val start: Int = matcher.start()
        val end: Int = matcher.end()
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString

}
