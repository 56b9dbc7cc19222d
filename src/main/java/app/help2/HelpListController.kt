package app.help2

import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter
import app.ui.helpquestion.HelpQuestionItem
import app.help1.ItemDelegateFactory
import app.help1.ItemDelegateFactory.ClickListener

class HelpListController(listener: ClickListener) {
    val adapter: ItemAdapter = ItemAdapter()

    init {
        registerDelegates(listener)
        // Each item needs an id that stays the same across setItems calls for stable ids to hold.
        adapter.setHasStableIds(true)
    }

    private fun registerDelegates(listener: ClickListener) {
        // Only HelpQuestionItem rows get a delegate, and their clicks go to the listener.
        adapter.register(HelpQuestionItem::class.java, ItemDelegateFactory(listener))
    }

    fun setItems(items: Collection<*>) {
        adapter.setItems(GalleryItemsDelegate(items))
        adapter.notifyItemRangeChanged(0, items.size)
    }
}
