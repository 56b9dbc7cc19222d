/*
 * Owns an ItemAdapter with stable ids that binds CostItem entries through TextViewHolder;
 * submitItems wraps each new list in a GalleryItemsDelegate and redraws the whole adapter.
 */
package app.details2

import app.adapter.ItemAdapter
import app.adapter.GalleryItemsDelegate
import costs.CostItem
import app.description.TextViewHolder

class ItemAdapterController {

    val adapter: ItemAdapter = ItemAdapter()

    init {
        registerItemBindings()
        adapter.setHasStableIds(true)
    }

    private fun registerItemBindings() {
        adapter.register(CostItem::class.java, TextViewHolder())
    }

    fun submitItems(items: List<Any>) {
        adapter.setItems(GalleryItemsDelegate(items))
        adapter.notifyDataSetChanged()
    }

}
