package app.impression

import androidx.recyclerview.widget.RecyclerView

/**
 * Told when the visibility of a list item changes, see [VisibilityState].
 */
fun interface ImpressionListener {
    fun onVisibilityChanged(viewHolder: RecyclerView.ViewHolder, visibilityState: VisibilityState)
}
