package app.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one item class in a DelegateListAdapter. T is the item class, B
 * the row's binding.
 */
interface AdapterDelegate<T, B> {

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int)

    /**
     * Partial rebinds with payloads bind the whole row unless a delegate does better.
     */
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) =
        bindViewHolder(holder, item, position)
}
