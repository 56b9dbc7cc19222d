package app.delegates

/**
 * The diff of a delegate that brings none: items, and their contents, are the same when equal.
 */
class DefaultDiffCallback : DiffCallback<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
