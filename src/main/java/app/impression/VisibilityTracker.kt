/*
 * Tracks how much of one RecyclerView item view is on screen and reports changes to listeners.
 * measure must run first on each pass, because it records the view, parent and visible sizes that
 * the update methods compare. Each update method keeps a reported flag and calls the listener only
 * when that flag flips, so repeated calls in the same state stay silent. reset clears the flags
 * and the last sizes when the tracker is bound to a position. While scrolling, the visible sizes
 * are zero and every state counts as not visible.
 */
package app.impression

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VisibilityTracker(
    initialPosition: Int
) {

    companion object

    var position: Int = RecyclerView.NO_POSITION
        private set
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private var visibleHeight: Int = 0
    private var visibleWidth: Int = 0
    private var parentHeight: Int = 0
    private var parentWidth: Int = 0

    private var fullImpressionReported: Boolean = false
    private var visibleReported: Boolean = false
    private var focusVisibleReported: Boolean = false

    private val rect = Rect()

    /**
     * Starting at -1 makes the first updatePercentVisible after reset count as a change, even when
     * nothing is visible.
     */
    private var lastVisibleHeight: Int = -1

    private var lastVisibleWidth: Int = -1

    init {
        reset(initialPosition)
    }

    private fun isFullyVisible() = visibleHeight == viewHeight && visibleWidth == viewWidth

    /**
     * A view covering at least half the parent's area needs that much area visible; a smaller one
     * must be fully visible. For example, a 1000x2000 parent gives a half of 1,000,000, so a
     * 1000x1200 view counts once 1,000,000 of its area shows.
     */
    private fun isHalfVisible(): Boolean {
        val halfParentSize = parentHeight * parentWidth / 2

        val viewSize = viewHeight * viewWidth

        val visibleSize = visibleHeight * visibleWidth

        return if (viewSize >= halfParentSize) {
            visibleSize >= halfParentSize
        } else {
            viewSize == visibleSize
        }
    }

    private fun hasVisibleArea() = visibleHeight > 0 && visibleWidth > 0

    /**
     * Measures visibility properties of an [itemView], resulting in [Boolean] value indicating whether
     * the view is valid for visibility calculation.
     */
    internal fun measure(itemView: View, recyclerView: RecyclerView, isScrolling: Boolean): Boolean {
        rect.setEmpty()
        // getLocalVisibleRect returns false when the view is entirely off screen; in that case, or
        // while scrolling, the visible sizes below are set to 0.
        val isVisible = itemView.getLocalVisibleRect(rect) && !isScrolling

        viewHeight = itemView.height
        viewWidth = itemView.width

        parentHeight = recyclerView.height
        parentWidth = recyclerView.width

        visibleHeight = if (isVisible) rect.height() else 0
        visibleWidth = if (isVisible) rect.width() else 0

        // A zero-size view returns false, but its sizes are still recorded.
        return viewHeight > 0 && viewWidth > 0
    }

    /**
     * Clears the reported visibility states and binds the tracker to [position].
     */
    internal fun reset(position: Int) {
        fullImpressionReported = false
        visibleReported = false
        focusVisibleReported = false
        this.position = position
        lastVisibleHeight = -1
        lastVisibleWidth = -1
    }

    /**
     * Moves the bound position by the offset but keeps the reported flags, unlike reset.
     */
    internal fun shiftPosition(by: Int) {
        position += by
    }

    /**
     * Updates [ImpressionListener] based on visibility states of a view holder.
     */
    internal fun updateVisibility(holder: RecyclerView.ViewHolder, isScrolling: Boolean, listener: ImpressionListener?) {
        val visibleReportedValueOld = visibleReported
        visibleReported = !isScrolling && hasVisibleArea()

        if (visibleReported != visibleReportedValueOld) {
            // The flag is updated even when the holder has no adapter position, so a change
            // skipped here is not reported on a later call.
            listener?.takeIf { holder.adapterPosition != RecyclerView.NO_POSITION }?.onVisibilityChanged(
                holder,
                if (visibleReported) VisibilityState.VISIBLE else VisibilityState.INVISIBLE
            )
        }
    }

    internal fun updateFocusVisibility(holder: RecyclerView.ViewHolder, isScrolling: Boolean, listener: ImpressionListener?) {
        val focusVisibleReportedOld = focusVisibleReported
        focusVisibleReported = !isScrolling && isHalfVisible()

        if (focusVisibleReported != focusVisibleReportedOld) {
            listener?.takeIf { holder.adapterPosition != RecyclerView.NO_POSITION }?.onVisibilityChanged(
                holder,
                if (focusVisibleReported) VisibilityState.FOCUSED_VISIBLE else VisibilityState.UNFOCUSED_VISIBLE
            )
        }
    }

    internal fun updateFullImpressionVisibility(holder: RecyclerView.ViewHolder, isScrolling: Boolean, listener: ImpressionListener?) {
        val fullImpressionReportedOld = fullImpressionReported
        fullImpressionReported = !isScrolling && isFullyVisible()

        if (fullImpressionReported != fullImpressionReportedOld) {
            // Only the change to fully visible is reported. Losing full visibility clears the flag
            // silently, so the next full view reports again.
            listener?.takeIf {
                fullImpressionReported && holder.adapterPosition != RecyclerView.NO_POSITION
            }?.onVisibilityChanged(holder, VisibilityState.FULL_IMPRESSION_VISIBLE)
        }
    }

    /**
     * Updates percent visible.
     */
    internal fun updatePercentVisible(holder: RecyclerView.ViewHolder, isScrolling: Boolean, listener: PercentVisibleListener?): Boolean {
        // Percentages are computed per axis; for example, a height of 200 with 50 visible gives
        // 100/200*50 = 25. The method returns true and stores the sizes whenever they changed,
        // even when no listener was called because of scrolling or a missing adapter position.
        return if (visibleHeight != lastVisibleHeight || visibleWidth != lastVisibleWidth) {
            if (!isScrolling && listener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                listener.onPercentVisible(
                    holder, 100f / viewHeight * visibleHeight,
                    100f / viewWidth * visibleWidth,
                    visibleHeight,
                    visibleWidth
                )
            }
            lastVisibleHeight = visibleHeight
            lastVisibleWidth = visibleWidth
            true
        } else {
            false
        }
    }
}
