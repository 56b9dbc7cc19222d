package app.context

import android.os.SystemClock
import android.view.View

/**
 * Clicks closer than this to the last handled one are ignored, so a double tap acts once.
 */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener that ignores repeated clicks within CLICK_INTERVAL_MS.
 */
fun View.onClick(action: () -> Unit) {
    var lastClickAt = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= CLICK_INTERVAL_MS) {
            lastClickAt = now
            action()
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
