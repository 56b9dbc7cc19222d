/*
 * Hides a button bar inside a CoordinatorLayout while the soft keyboard is shown and brings it
 * back when the keyboard closes. On the first layout pass, the behavior lays the child out
 * normally and registers one global layout listener on the parent. That listener checks the root
 * window insets for the IME on every layout. An attach listener on the bar ties this registration
 * to whether the bar is attached to a window.
 */
package com.teldevo.ui.screens.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

class HideButtonBarBehavior(context: Context? = null, attributeSet: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attributeSet) {

    /**
     * Stays null until the first layout pass. Once set, it stops later layout passes from
     * registering more listeners.
     */
    private var keyboardListener: ButtonBarVisibilityListener? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        if (keyboardListener == null) {
            val listener = ButtonBarVisibilityListener(parent, child)
            keyboardListener = listener
            parent.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The global layout listener is removed when the bar detaches, so the parent's tree
            // observer no longer calls into a detached view, and added again when it reattaches.
            child.addOnAttachStateChangeListener(ButtonBarAttachListener(parent, listener))
        }
        // Returning true tells CoordinatorLayout that the child is already laid out, which the
        // parent.onLayoutChild call above did.
        return true
    }

    private class ButtonBarVisibilityListener(val layout: CoordinatorLayout, val view: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val isKeyboardVisible =
                ViewCompat.getRootWindowInsets(layout)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (isKeyboardVisible) {
                view.isVisible = false
            } else {
                // Hiding is immediate, but showing waits until a 100 ms alpha animation has ended.
                view.animate().alpha(1f).setDuration(100).withEndAction {
                    view.isVisible = true
                }.start()
            }
        }
    }

    private class ButtonBarAttachListener(
        val layout: CoordinatorLayout,
        val listener: ButtonBarVisibilityListener
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing the listener before adding it keeps it registered only once, even if attach
            // fires while it is still registered.
            layout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            layout.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
