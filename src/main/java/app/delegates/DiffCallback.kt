package app.delegates

/**
 * The diff of one item class in a DelegateListAdapter.
 */
interface DiffCallback<T> {
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * What changed between two versions of the same item, handed to the delegate's rebind; null
     * rebinds the whole row.
     */
    fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
