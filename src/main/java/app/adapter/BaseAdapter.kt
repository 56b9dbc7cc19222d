package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One row type of a delegating list: makes its view holder and binds an item of its type to it.
 * The list adapter hands over any holder and item; each delegate casts to its own types.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder?> {

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun bind(holder: RecyclerView.ViewHolder, item: Any)

    /** Called when a holder of this row type is recycled; rows drop their image loads or subscriptions here. */
    open fun onRecycled(holder: RecyclerView.ViewHolder) {}

    /** Called when RecyclerView cannot recycle a holder of this row type; true lets it recycle anyway. */
    open fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = false
}
