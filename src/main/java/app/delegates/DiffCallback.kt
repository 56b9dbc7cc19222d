package app.delegates

/**
 * The diff of one item class in a DelegateListAdapter.
 */
interface DiffCallback<T> {
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}
