/*
 * Snaps a RecyclerView so that an item's start lines up with the list's start padding, and reports
 * the item the list rests on. SnapHelper calls findTargetSnapPosition on a fling, and findSnapView
 * and calculateDistanceToFinalSnap to settle. These share edgeDistance and one cached
 * OrientationHelper per axis. When a scroll comes to rest, the idle listener asks findSnapView
 * again and tells the SnapListener once per new position. The listener is moved between lists in
 * attachToRecyclerView.
 */
package snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Snaps the items of a list to its [direction] edge. A fling at least [flingVelocity] px/s fast
 * moves on by [snapCount] items in its direction; a slower one settles on the nearest item.
 */
class SnapScroller(
    private val direction: ScrollDirection,
    private val snapCount: Int,
    private val flingVelocity: Int,
) : SnapHelper() {

    private var snapListener: SnapListener? = null
    /**
     * This is the last position reported to the listener. It starts at NO_POSITION, so the first
     * rest on any item is reported.
     */
    private var snappedPosition = RecyclerView.NO_POSITION
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null
    private var attachedList: RecyclerView? = null

    private val idleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view = findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(view)
            // Only a change of the resting item is reported, not every settle on the same one.
            if (position != RecyclerView.NO_POSITION && position != snappedPosition) {
                snappedPosition = position
                snapListener?.onSnap(position)
            }
        }
    }

    fun setSnapListener(listener: SnapListener?) {
        snapListener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // The listener is taken off the old list, then removed before it is added on the new one.
        // Attaching twice to the same list therefore doesn't add it twice, and passing null only
        // detaches it.
        attachedList?.removeOnScrollListener(idleListener)
        attachedList = recyclerView
        recyclerView?.removeOnScrollListener(idleListener)
        recyclerView?.addOnScrollListener(idleListener)
    }

    /**
     * Helpers are cached per axis and rebuilt when the layout manager changes, because each helper
     * is bound to one layout manager.
     */
    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) {
            horizontalHelper?.takeIf { it.layoutManager === layoutManager }
                ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
        } else {
            verticalHelper?.takeIf { it.layoutManager === layoutManager }
                ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }
        }

    private fun edgeDistance(view: View, helper: OrientationHelper): Int = when (direction) {
        // The result is positive when the item starts after the start padding and negative when it
        // has scrolled past it. For example, padding 16 and item start 40 give 24.
        ScrollDirection.START -> helper.getDecoratedStart(view) - helper.startAfterPadding
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray {
        val distance = edgeDistance(targetView, helperFor(layoutManager))
        // SnapHelper scrolls by this amount. It is put on the scrolling axis only, and the other
        // axis stays 0.
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // With no children laid out, there is nothing to snap to.
        if (layoutManager.childCount == 0) return null
        // At the end of the list the last item can't reach the edge: the list stays where it is.
        if (layoutManager is LinearLayoutManager &&
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 &&
            layoutManager.findFirstCompletelyVisibleItemPosition() != 0
        ) {
            return null
        }
        val helper = helperFor(layoutManager)
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        // Only laid-out children are checked. The comparison is strict, so on a tie the earlier
        // child is kept.
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(edgeDistance(child, helper))
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION
        // A fling starts from the item nearest the edge. When findSnapView gives null, as in the
        // end-of-list case, no target is returned and SnapHelper leaves the fling to the list.
        val current = findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: return RecyclerView.NO_POSITION
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        // Below the threshold the nearest item is the target: with flingVelocity 1000, a velocity
        // of -800 stays on current.
        if (abs(velocity) < flingVelocity) return current
        val step = if (velocity > 0) snapCount else -snapCount
        // A positive velocity moves forward, and the result is clamped to the list. For example,
        // current 8, snapCount 3 and itemCount 10 give 9.
        return (current + step).coerceIn(0, itemCount - 1)
    }
}
