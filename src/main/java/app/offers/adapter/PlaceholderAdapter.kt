/*
 * Shows a fixed not-found row for each NotFoundItem. The layout is only inflated, and binding sets
 * nothing because the row carries no item data.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchListNotFoundItemBinding
import app.offers.adapter.PlaceholderAdapter.PlaceholderViewHolder
import app.adapter.BaseAdapter
import app.feed.model.NotFoundItem

class PlaceholderAdapter : BaseAdapter<PlaceholderViewHolder>() {
    fun getItemStableId(item: NotFoundItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // The casts still check the holder and item types and throw ClassCastException on a
        // mismatch.
        bindItem(holder as PlaceholderViewHolder, item as NotFoundItem)
    }

    fun bindItem(holder: PlaceholderViewHolder, item: NotFoundItem) {
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder(binding = SearchListNotFoundItemBinding.inflate(inflater, parent, false))
    }

    /**
     * The binding is not kept as a property, since nothing is written to it after inflation.
     */
    class PlaceholderViewHolder(binding: SearchListNotFoundItemBinding) : RecyclerView.ViewHolder(binding.root)
}
