/*
 * Shows a search start placeholder using the WishlistItemBinding layout, whose button fires the
 * listener given at construction. The base adapter calls createViewHolder and the untyped bind,
 * which casts and forwards to the typed bind.
 */
package ui.search2

import app.databinding.WishlistItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.PlaceholderItem
import app.adapter.BaseAdapter

class SearchStartAdapter constructor(
    private val onStartSearchListener: View.OnClickListener
) : BaseAdapter<SearchStartAdapter.SearchStartViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if any other holder or item type reaches this
        // adapter.
        bind(holder as SearchStartViewHolder, item as PlaceholderItem)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchStartViewHolder {
        val binding = WishlistItemBinding.inflate(inflater, parent, false)
        return SearchStartViewHolder(binding)
    }

    protected fun bind(holder: SearchStartViewHolder, item: PlaceholderItem) {
        // Nothing from the item is used; only the listener is attached.
        holder.setClickListener(onStartSearchListener)
    }

    class SearchStartViewHolder(
        private val binding: WishlistItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setClickListener(onStartSearchListener: View.OnClickListener) {
            binding.button.setOnClickListener(onStartSearchListener)
            // Applies pending binding changes now instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
