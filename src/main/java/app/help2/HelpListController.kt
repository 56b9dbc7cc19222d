/*
 * Wraps an ItemAdapter that shows help question items, wiring each click to the given listener.
 */
package app.help2

import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.ui.helpquestion.HelpQuestionItem
import app.ui.helpquestion.delegate.ItemDelegateFactory
import app.ui.helpquestion.delegate.ItemDelegateFactory.ItemClickListener

class HelpListController(listener: ItemClickListener) {
    val adapter: ItemAdapter = ItemAdapter()

    init {
        registerDelegates(listener)
        // Set in init, before any RecyclerView observes the adapter, because RecyclerView rejects
        // this change once observers are attached.
        adapter.setHasStableIds(true)
    }

    private fun registerDelegates(listener: ItemClickListener) {
        adapter.register(HelpQuestionItem::class.java, ItemDelegateFactory(listener))
    }

    fun setItems(items: Collection<*>) {
        adapter.setItems(GalleryItemsDelegate(items))
        // Every setItems redraws the whole list, with no item-level diffing.
        adapter.notifyDataSetChanged()
    }
}
