package app.impression

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the scrolling of a RecyclerView and keeps one [VisibilityTracker] per shown view holder.
 * Items count as visible only while the list rests, so every scroll reports the shown items as
 * invisible and the end of the scroll reports them visible again.
 */
class ScrollTracker {

    private var recyclerView: RecyclerView? = null
    private var impressionListener: ImpressionListener? = null
    private val trackers = HashMap<RecyclerView.ViewHolder, VisibilityTracker>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            update(recyclerView, newState != RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val list = recyclerView ?: return
            // Measured once laid out, so a new item is reported without waiting for a scroll.
            view.post { update(list, list.scrollState != RecyclerView.SCROLL_STATE_IDLE) }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            val list = recyclerView ?: return
            val holder = list.getChildViewHolder(view) ?: return
            // A detached item is measured as hidden, which reports it invisible, and then dropped.
            trackers.remove(holder)?.let { tracker ->
                if (tracker.measure(view, list, true)) {
                    report(tracker, holder, true)
                }
            }
        }
    }

    fun setImpressionListener(listener: ImpressionListener?) {
        impressionListener = listener
    }

    fun attach(recyclerView: RecyclerView) {
        detach()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    fun detach() {
        recyclerView?.let {
            it.removeOnScrollListener(scrollListener)
            it.removeOnChildAttachStateChangeListener(attachListener)
        }
        recyclerView = null
        trackers.clear()
    }

    /** Forgets every reported state, so the shown items are reported again. */
    fun reset() {
        trackers.clear()
    }

    /** Measures the shown items now, e.g. after the content changed without a scroll. */
    fun recalculateVisibility() {
        val list = recyclerView ?: return
        update(list, list.scrollState != RecyclerView.SCROLL_STATE_IDLE)
    }

    private fun update(recyclerView: RecyclerView, isScrolling: Boolean) {
        for (index in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(index)
            val holder = recyclerView.getChildViewHolder(view) ?: continue
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val tracker = trackers.getOrPut(holder) { VisibilityTracker(position) }
            if (tracker.position != position) {
                // The holder was bound to another item since it was last measured.
                tracker.reset(position)
            }
            if (tracker.measure(view, recyclerView, isScrolling)) {
                report(tracker, holder, isScrolling)
            }
        }
    }

    private fun report(tracker: VisibilityTracker, holder: RecyclerView.ViewHolder, isScrolling: Boolean) {
        val listener = impressionListener
        tracker.updateVisibility(holder, isScrolling, listener)
        tracker.updateFocusVisibility(holder, isScrolling, listener)
        tracker.updateFullImpressionVisibility(holder, isScrolling, listener)
    }
}
