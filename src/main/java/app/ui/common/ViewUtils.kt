package app.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import kotlin.math.min

/**
 * Window-inset and scroll helpers for screens that lay out edge to edge: system-bar insets go
 * into a view's padding or margin, scroll positions into an app bar's elevation.
 */
object ViewUtils {

    @JvmStatic
    fun applyTopInset(view: View, top: Int) = view.updatePadding(top = top)

    @JvmStatic
    fun applyBottomInset(view: View, bottom: Int) = view.updatePadding(bottom = bottom)

    @JvmStatic
    fun setTopInset(view: View, top: Int) = applyTopInset(view, top)

    @JvmStatic
    fun setBottomInset(view: View, bottom: Int) = applyBottomInset(view, bottom)

    /** The left (display-cutout) inset as start padding. */
    @JvmStatic
    fun applyInsetPadding(view: View, left: Int) = view.updatePadding(left = left)

    @JvmStatic
    fun setTopMargin(view: View, top: Int) =
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }

    @JvmStatic
    fun setBottomMargin(view: View, bottom: Int) =
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottom }

    @JvmStatic
    fun setTopOffset(view: View, top: Int) = setTopMargin(view, top)

    @JvmStatic
    fun setBottomOffset(view: View, bottom: Int) = setBottomMargin(view, bottom)

    /**
     * Raises [view] with the list scrolled under it: elevation grows with the scroll offset (px)
     * up to [maxElevationDp].
     */
    @JvmStatic
    fun applyScrollElevation(view: View, scrollOffset: Int, maxElevationDp: Int) {
        val max = maxElevationDp * view.resources.displayMetrics.density
        view.elevation = min(scrollOffset.toFloat(), max)
    }

    @JvmStatic
    fun applyScrollOffset(view: View, scrollOffset: Int, maxElevationDp: Int) =
        applyScrollElevation(view, scrollOffset, maxElevationDp)

    /** Keeps [view] in place while its collapsing app bar moves by [verticalOffset] (0 or less). */
    @JvmStatic
    fun applyVerticalOffset(view: View, verticalOffset: Int) {
        view.translationY = -verticalOffset.toFloat()
    }
}
