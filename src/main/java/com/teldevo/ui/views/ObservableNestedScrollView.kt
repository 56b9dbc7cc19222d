/*
 * A NestedScrollView that reports its scroll position to listeners and declines touch interception
 * for mostly horizontal drags. onInterceptTouchEvent sums absolute x and y movement since the last
 * ACTION_DOWN. Whenever the x total is larger, it returns false so children keep the gesture.
 * onScrollChanged passes the current scrollX and scrollY to each ScrollListener.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import java.util.HashSet

class ObservableNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NestedScrollView(context, attrs, defStyle) {
    /**
     * A HashSet, so each listener is held at most once and the notification order is not defined.
     */
    private val scrollListeners = HashSet<ScrollListener>()
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var totalDx: Float = 0.toFloat()
    private var totalDy: Float = 0.toFloat()

    private fun notifyScrollChanged(x: Int, y: Int) {
        for (listener in scrollListeners) {
            listener.onScrolled(x, y)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture restarts both totals, so earlier drags do not affect this one.
                totalDy = 0f
                totalDx = 0f
                lastX = ev.x
                lastY = ev.y
                computeScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val currentY = ev.y
                // Absolute steps add up instead of cancelling. Example: x moves of +10 then -10
                // with 5 in y give totalDx 20 and totalDy 5, so interception is declined.
                totalDx += Math.abs(currentX - lastX)
                totalDy += Math.abs(currentY - lastY)
                lastX = currentX
                lastY = currentY
                // mostly horizontal movement is left to the children
                if (totalDx > totalDy) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        notifyScrollChanged(scrollX, scrollY)
    }

    interface ScrollListener {
        fun onScrolled(scrollX: Int, scrollY: Int)
    }
}
