package extensions

import android.os.SystemClock
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space in the layout. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Hides the view and gives its space up. */
fun View.gone() {
    visibility = View.GONE
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Click listener that ignores a click coming within SAFE_CLICK_INTERVAL_MS of the last one it
 * passed on, so a double tap does not run the action twice.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= SAFE_CLICK_INTERVAL_MS) {
            lastClickAt = now
            action(view)
        }
    }
}

/** Runs block with the value when it is not null and returns its result, else null. */
inline fun <T : Any, R> T?.ifNotNull(block: (T) -> R): R? = this?.let(block)

private const val SAFE_CLICK_INTERVAL_MS = 1000L
