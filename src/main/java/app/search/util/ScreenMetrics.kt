/*
 * Reports screen size from display metrics: as density-independent or pixel "WxH" strings, as
 * single pixel dimensions of the default display, or as an even share of the width per column.
 */
package app.search.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenMetrics {
    fun getDpSizeString(context: Context): String {
        val density = context.resources.displayMetrics.density
        // Each dimension is divided by density and truncated; for example, 1080x2400 pixels at
        // density 2.75 gives "392x872".
        return "${(context.resources.displayMetrics.widthPixels / density).toInt()}x${(context.resources.displayMetrics.heightPixels / density).toInt()}"
    }

    fun getPixelSizeString(context: Context): String {
        return "${context.resources.displayMetrics.widthPixels}x${context.resources.displayMetrics.heightPixels}"
    }

    fun getScreenHeight(windowManager: WindowManager): Int {
        val displayMetrics = DisplayMetrics()
        // These metrics come from the window manager's default display, not from the context's
        // resources as in the string methods.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(windowManager: WindowManager): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Integer division drops the remainder, so 1080 pixels over 4 columns gives 270; zero columns
     * throws ArithmeticException.
     */
    @JvmStatic
    fun getColumnWidth(context: Context, numberColumns: Int): Int =
        context.resources.displayMetrics.widthPixels / numberColumns
}
