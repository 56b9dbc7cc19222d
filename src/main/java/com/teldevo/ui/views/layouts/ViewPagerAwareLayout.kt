package com.teldevo.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * When a view child of this class can scroll, but another scrollable view above it in the view hierarchy cannot scroll,
 * then the touch events will be captured by the outside scroll view (like a ViewPager) instead of the child.
 *
 * This class solves that problem by testing to see if any scrollable children can scroll in the current direction of
 * a touch event.
 * When a child can scroll, then disallowIntercept stays on; when no child can scroll in the current direction, then
 * requestDisallowIntercept is set to false on this view's parent so that the touch events can be passed to ViewPager.
 */
abstract class ViewPagerAwareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * When a touch event comes in for this view, it finds the parent ViewPager2, takes its orientation and asks
     * [canScrollInDirection] whether the content can scroll along it. Depending on the answer, the parent is asked
     * to allow or disallow intercepting via [android.view.ViewParent.requestDisallowInterceptTouchEvent].
     */
    private fun handleTouchForPager(ev: MotionEvent) {
        val viewPager = getParentViewPager() ?: return
        val dsDirection = viewPager.orientation
        // -1 and 1 probe both directions. If neither can scroll, the parent's intercept state is
        // left untouched and the pager behaves normally.
        val canScroll = (canScrollInDirection(dsDirection, -1F) || canScrollInDirection(dsDirection, 1F))
        if (!canScroll) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            // when the down event comes, store it, and disable intercept
            touchDownX = ev.x
            touchDownY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // on each move, test to see if a scroll has occurred
            val isHorizontal = dsDirection == ViewPager2.ORIENTATION_HORIZONTAL
            // Distance along the pager axis is halved before comparing. On a horizontal pager, a
            // move of 40 px in x and 30 px in y gives dX 20 and dY 30, so it counts as vertical.
            val bias = if (isHorizontal) 0.5f else 1f

            val dX = (ev.x - touchDownX).absoluteValue * bias
            val dY = (ev.y - touchDownY).absoluteValue * (if (isHorizontal) 1f else 0.5f)
            // Below touch slop nothing changes, and the disallow set on the down event holds.
            if (dX > touchSlop || dY > touchSlop) {
                val swipeVertically = dY > dX
                // Perpendicular means the swipe axis differs from the pager axis.
                val isPerpendicular = isHorizontal == swipeVertically
                if (isPerpendicular) {
                    // gesture runs across the pager, let the parents intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // A signed delta, so its sign tells canScrollInDirection which way the finger
                    // is going.
                    val delta = if (isHorizontal) ev.x - touchDownX else ev.y - touchDownY
                    val canScrollDir = canScrollInDirection(dsDirection, directionDelta = delta)
                    if (canScrollDir) {
                        // when intercept should be disabled in the first place
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // when intercept should be enabled
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * The sign of directionDelta gives the direction; handleTouchForPager also passes -1 and 1 as
     * probes.
     */
    protected abstract fun canScrollInDirection(direction: Int, directionDelta: Float): Boolean

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks all ancestors to the nearest ViewPager2, not just the direct parent. Returns null when
     * none is found.
     */
    private fun getParentViewPager(): ViewPager2? {
        var view: View? = parent as? View
        while (view != null) {
            view = if (view is ViewPager2) {
                return view
            } else {
                view.parent as? View
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleTouchForPager(event)
        // Only adjusts the parent's intercept flag; this view's own intercept result stays the
        // FrameLayout default.
        return super.onInterceptTouchEvent(event)
    }
}
