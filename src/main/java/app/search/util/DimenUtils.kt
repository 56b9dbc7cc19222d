package app.search.util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels for the display metrics of a context.
 */
object DimenUtils {

    /** dp to whole pixels, rounded; 8dp at a density of 2.0 gives 16. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        dpToPx(context, dp.toFloat()).roundToInt()

    /** dp to pixels, unrounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
