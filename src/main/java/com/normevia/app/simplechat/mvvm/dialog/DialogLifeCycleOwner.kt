/*
 * Gives a Dialog its own Lifecycle by adding an invisible 1×1 view to the decor view and turning
 * that view's window visibility and focus callbacks into states. Hidden or dismissed maps to
 * CREATED, visible to STARTED, and focused to RESUMED. The registry starts at CREATED, and
 * dismissal resets it to CREATED before forwarding to proxyOnDismissListener.
 */
package com.normevia.app.simplechat.mvvm.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.SoftReference

class DialogLifeCycleOwner(dialog: Dialog) : LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry
    /**
     * Receives dismiss events, since the constructor takes over the dialog's own dismiss listener.
     */
    var proxyOnDismissListener: DialogInterface.OnDismissListener? = null

    init {
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        val view = MyView(dialog.context)
        view.lifecycleRegistrySoftReference = SoftReference(lifecycleRegistry)
        val params = FrameLayout.LayoutParams(1, 1)
        params.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        // On the decor view, so a later setContentView doesn't remove it.
        (dialog.window!!.decorView as FrameLayout).addView(view, params)
        // This replaces any dismiss listener set on the dialog before this owner was created. A
        // listener set directly on the dialog later would replace this one and stop the reset to
        // CREATED.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialogInterface ->
            // CREATED, not DESTROYED, as a dismissed dialog may be shown again.
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
            if (proxyOnDismissListener != null) proxyOnDismissListener!!.onDismiss(
                dialogInterface
            )
        })
    }

    private class MyView : View {
        /**
         * A soft reference, so the view does not hold the registry strongly; once it is cleared,
         * the callbacks below leave the state unchanged.
         */
        var lifecycleRegistrySoftReference: SoftReference<LifecycleRegistry>? = null

        constructor(context: Context?) : super(context)
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        override fun onVisibilityAggregated(isVisible: Boolean) {
            super.onVisibilityAggregated(isVisible)
        }

        override fun onWindowVisibilityChanged(visibility: Int) {
            super.onWindowVisibilityChanged(visibility)
            if (lifecycleRegistrySoftReference!!.get() != null) {
                lifecycleRegistrySoftReference!!.get()!!.currentState =
                    if (visibility == View.VISIBLE) Lifecycle.State.STARTED else Lifecycle.State.CREATED
            }
        }

        override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
            super.onWindowFocusChanged(hasWindowFocus)
            if (lifecycleRegistrySoftReference!!.get() != null) {
                // Losing focus while still visible, for example when another window takes focus,
                // drops the state to STARTED rather than CREATED.
                lifecycleRegistrySoftReference!!.get()!!.currentState =
                    if (hasWindowFocus) Lifecycle.State.RESUMED else if (windowVisibility == View.VISIBLE) Lifecycle.State.STARTED else Lifecycle.State.CREATED
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Returns false so the 1×1 view never consumes touches.
            return false
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
