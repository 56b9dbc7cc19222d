package app.ui.recycler

import android.graphics.Rect
import android.view.View

/**
 * Whether a view can be seen: it and its ancestors are shown and some part of it lies on screen.
 */
object ViewVisibility {

    fun isVisible(view: View): Boolean =
        view.isShown && view.getGlobalVisibleRect(Rect())
}
