package com.teldevo.ui.views.containers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * Custom NestedScrollView that tracks scroll changes and does not intercept mostly horizontal drags.
 */
@StabilityInferred(parameters = 0)
class ObservableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    // X- and Y-position of the last touch event.
    private var lastX = 0f
    private var lastY = 0f

    // The distance traveled in X- and Y-direction.
    private var totalDx = 0f
    private var totalDy = 0f

    private val scrollListeners = HashSet<Any>()

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)

        notifyScrolled(scrollX, scrollY)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Totals restart at each touch down, so every gesture is judged only by its own
                // movement.
                totalDy = 0f
                totalDx = totalDy
                lastX = event.x
                lastY = event.y
                computeScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.x
                val curY = event.y
                // Absolute steps are summed, so back-and-forth motion adds up rather than
                // cancelling: x moves of +10 then -10 give totalDx 20.
                totalDx += abs(curX - lastX)
                totalDy += abs(curY - lastY)

                // On each move the distances traveled in x and y since the touch down are compared. If the drag
                // has been mostly horizontal, the event is not intercepted and stays with the children; otherwise
                // the scroll view decides as usual.
                val dy = totalDy
                lastX = curX
                lastY = curY
                // A tie, including no movement yet, goes to the scroll view. For example, totalDx
                // 12 and totalDy 12 still call super.
                return if (totalDx > dy) {
                    // user scrolling left / right - don't intercept
                    false
                } else {
                    super.onInterceptTouchEvent(event)
                }
            }
        }
        // Up, cancel and other actions get default handling; the totals stay until the next down
        // resets them.
        return super.onInterceptTouchEvent(event)
    }

    fun clearScrollListeners() {
        scrollListeners.clear()
    }

    private fun notifyScrolled(x: Int, y: Int) {
        scrollListeners.forEach {
            // Listeners are never registered; any entry is an error.
            throw NullPointerException()
        }
    }
}
