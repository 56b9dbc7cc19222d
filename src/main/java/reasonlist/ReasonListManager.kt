package reasonlist

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter as ListAdapter
import app.list.ItemAdapter
import item.type.SelectableItem

/**
 * Holds the list adapter of the cancellation reasons: each [SelectableItem] is shown through the
 * reason row delegate, whose clicks go to the listener.
 */
internal class ReasonListManager(listener: ItemAdapter.OnItemClickListener?) {

    private val adapter = ListAdapter()

    init {
        adapter.register(SelectableItem::class.java, ItemAdapter(listener!!))
    }

    fun getAdapter(): RecyclerView.Adapter<*> = adapter

    /** Replaces the shown reasons and redraws the whole list. */
    fun submitItems(items: List<SelectableItem>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }
}
