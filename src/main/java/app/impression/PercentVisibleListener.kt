package app.impression

import androidx.recyclerview.widget.RecyclerView

/**
 * Told, while the list scrolls, how much of an item shows: in percent of its height and width,
 * and in pixels.
 */
interface PercentVisibleListener {
    fun onPercentVisible(
        viewHolder: RecyclerView.ViewHolder,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int
    )
}
