/*
 * Gives a drawable's intrinsic size as a Compose Size and provides a lazily created main-thread
 * Handler.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth < 0 || intrinsicHeight < 0) {
        Size.Unspecified
    } else {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    }

val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
