/*
 * Lets a listener intercept taps on URL links in a TextView. When the finger lifts, the touch
 * point is mapped to a text offset, and the first URLSpan there has its URL offered to the
 * listener. If the listener returns false, no link is hit, or the action is anything else,
 * LinkMovementMethod's default handling runs.
 */
package app.search.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlLinkMovementMethod(private val listener: UrlClickListener) : LinkMovementMethod() {

    fun interface UrlClickListener {
        fun onUrlClick(url: String): Boolean
    }

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            val x = event.x
            val y = event.y

            // View coordinates become layout coordinates by removing padding and adding scroll;
            // for example, x 120 with left padding 16 and scrollX 0 gives 104.
            var touchedX = x - widget.totalPaddingLeft
            var touchedY = y - widget.totalPaddingTop

            touchedX += widget.scrollX
            touchedY += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(touchedY.toInt())
            val touchedOffset = layout.getOffsetForHorizontal(line, touchedX)
            val links = buffer.getSpans(touchedOffset, touchedOffset, URLSpan::class.java)

            if (links.isNotEmpty()) {
                // When spans overlap at this offset, only the first one returned is offered to the
                // listener.
                val url = links[0].url
                if (listener.onUrlClick(url)) return true
                else return super.onTouchEvent(widget, buffer, event)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
