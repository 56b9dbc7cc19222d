package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatItem

/**
 * RecyclerView adapter over a list of mixed items. Each item class is registered with the
 * [BaseAdapter] that creates and binds its views; one class can also be registered with several
 * delegates and a selector that picks one per item.
 */
open class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Type(
        val itemClass: Class<*>,
        val delegate: BaseAdapter<*>,
        val selector: ((Int, Any) -> Class<*>)?,
    )

    // The view type of an item is its index in this list.
    private val types = ArrayList<Type>()

    private var itemList: List<*> = emptyList<Any>()

    fun getItems(): List<*> = itemList

    fun setItems(items: List<*>) {
        itemList = items
    }

    /**
     * Registers the delegate for items of itemClass; a class registered again gets the new
     * delegate.
     */
    fun register(itemClass: Class<*>, delegate: BaseAdapter<*>) {
        types.removeAll { it.itemClass == itemClass }
        types.add(Type(itemClass, delegate, null))
    }

    fun <T : Any> getRegistry(itemClass: Class<T>): Registry<T> = Registry(itemClass)

    /**
     * Registers several delegates for one item class; selectBy completes the registration with
     * the function that returns, for an item and its position, the class of the delegate to use.
     */
    inner class Registry<T : Any>(private val itemClass: Class<T>) {
        private var delegates: List<BaseAdapter<*>> = emptyList()

        fun withAdapters(vararg adapters: BaseAdapter<*>): Registry<T> {
            delegates = adapters.toList()
            return this
        }

        fun selectBy(selector: (Int, T) -> Class<*>) {
            types.removeAll { it.itemClass == itemClass }
            @Suppress("UNCHECKED_CAST")
            val anySelector: (Int, Any) -> Class<*> = { position, item -> selector(position, item as T) }
            delegates.forEach { types.add(Type(itemClass, it, anySelector)) }
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position] ?: throw IllegalStateException("No item at position $position")
        // An exact class registration wins over one for a superclass or interface.
        var index = types.indexOfFirst { it.itemClass == item.javaClass }
        if (index < 0) {
            index = types.indexOfFirst { it.itemClass.isInstance(item) }
        }
        if (index < 0) {
            throw IllegalStateException("No delegate registered for ${item.javaClass.name}")
        }
        val selector = types[index].selector ?: return index
        val delegateClass = selector(position, item)
        val itemClass = types[index].itemClass
        val selected = types.indexOfFirst { it.itemClass == itemClass && it.delegate.javaClass == delegateClass }
        if (selected < 0) {
            throw IllegalStateException("No delegate ${delegateClass.name} registered for ${itemClass.name}")
        }
        return selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].delegate.createViewHolder(LayoutInflater.from(parent.context), parent)
            ?: throw IllegalStateException("${types[viewType].delegate.javaClass.name} created no view holder")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        types[holder.itemViewType].delegate.bind(holder, itemList[position]!!)
    }

    /**
     * A feed item keeps its own id; any other item is identified by its hash, so equal items keep
     * their views across updates.
     */
    override fun getItemId(position: Int): Long = when (val item = itemList[position]) {
        null -> RecyclerView.NO_ID
        is ChatItem -> item.id
        else -> item.hashCode().toLong()
    }
}
