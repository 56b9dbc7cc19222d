package app.delegates

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two items with the diff registered for their class. Items of different classes, or of
 * a class without a diff, are different items.
 */
class DelegateItemCallback : DiffUtil.ItemCallback<Any>() {

    private var provider: DiffsProvider? = null

    fun attach(provider: DiffsProvider) {
        this.provider = provider
    }

    @Suppress("UNCHECKED_CAST")
    private fun diffFor(oldItem: Any, newItem: Any): DiffCallback<Any>? {
        if (oldItem::class != newItem::class) return null
        return provider?.diffs?.find { it.first == oldItem::class }?.second as DiffCallback<Any>?
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        diffFor(oldItem, newItem)?.areItemsTheSame(oldItem, newItem) ?: false

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        diffFor(oldItem, newItem)?.areContentsTheSame(oldItem, newItem) ?: false

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
        diffFor(oldItem, newItem)?.getChangePayload(oldItem, newItem)
}
