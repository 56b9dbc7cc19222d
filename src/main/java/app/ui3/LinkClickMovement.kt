/*
 * Handles touches on a TextView's links by passing the tapped URL to a callback when the finger
 * lifts. Default link handling still runs when no URLSpan is under the finger or when the callback
 * returns false.
 */
package app.ui3

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class LinkClickMovement(private val onLinkClick: (String) -> Boolean) : LinkMovementMethod() {
	// Lets the callback handle a tapped link; falls back to the default handling when it declines.
	override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
		if (event.action == MotionEvent.ACTION_UP) {
			// Padding is subtracted and scroll added so the coordinates match the text layout
			// under the finger, not the view's edges.
			val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
			val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

			// Because && short-circuits, the callback and the [0] index run only after a URLSpan
			// has been found at that offset.
			if (widget.layout.let { l ->
					val offset = l.getOffsetForHorizontal(l.getLineForVertical(y), x.toFloat())

					buffer.getSpans(offset, offset, URLSpan::class.java).isNotEmpty()
				} && widget.layout.let { l ->
					val offset = l.getOffsetForHorizontal(l.getLineForVertical(y), x.toFloat())

					onLinkClick(buffer.getSpans(offset, offset, URLSpan::class.java)[0].url)
				}
			) return true
		}

		return super.onTouchEvent(widget, buffer, event)
	}
}
