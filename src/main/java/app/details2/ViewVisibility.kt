package app.details2

import android.graphics.Rect
import android.view.View

/**
 * Visibility checks for the sections of the details screen.
 */
internal object ViewVisibility {

    /**
     * True when the view is shown and part of it lies on screen above the bottom edge, the screen
     * height taken less heightDelta.
     */
    fun isViewVisibleAboveBottom(view: View, heightDelta: Int): Boolean {
        if (!view.isShown) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val visibleHeight = view.resources.displayMetrics.heightPixels - heightDelta
        return rect.top < visibleHeight
    }
}
