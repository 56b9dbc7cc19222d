/*
 * Supplies a row with a fixed loading layout for CacheKey items; binding does nothing because the
 * layout takes no data from the item.
 */
package app.offers3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.MapLoadingItemBinding
import app.feed.model.CacheKey

class EmptyAdapter : BaseAdapter<EmptyAdapter.EmptyViewHolder>() {

    /**
     * Returns the key's own id, so the row's identity comes straight from the CacheKey.
     */
    fun getItemId(item: CacheKey): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        onBindViewHolder(holder as EmptyAdapter.EmptyViewHolder, item as CacheKey)
    }

    fun onBindViewHolder(holder: EmptyViewHolder, item: CacheKey) {
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder {
        val binding = MapLoadingItemBinding.inflate(inflater, parent, false)
        return EmptyViewHolder(binding)
    }

    /**
     * The binding is not kept as a field, since nothing in the layout is updated after inflation.
     */
    class EmptyViewHolder(binding: MapLoadingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
