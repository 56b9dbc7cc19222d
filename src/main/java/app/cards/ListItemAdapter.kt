/*
 * Shows a single not-found layout that has nothing to fill in. bind casts the holder to
 * ItemViewHolder and the item to NotFoundItem, so any other item type throws ClassCastException.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailsNotFoundBinding
import app.feed.model.NotFoundItem
import app.adapter.BaseAdapter

class ListItemAdapter : BaseAdapter<ListItemAdapter.ItemViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as ItemViewHolder, item as NotFoundItem)
    }

    fun bindItem(holder: ItemViewHolder, item: NotFoundItem) {
        // The layout has no item-dependent content.
    }

    fun getItemId(item: NotFoundItem): Long {
        return item.id
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding: DetailsNotFoundBinding = DetailsNotFoundBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Holds only the root view, since bindItem sets nothing on it.
     */
    inner class ItemViewHolder(binding: DetailsNotFoundBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
