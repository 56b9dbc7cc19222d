package app.delegates

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one item class in a DelegateListAdapter. T is the item class, B
 * the row's binding.
 */
interface AdapterDelegate<T, B> {

    /**
     * A delegate that only makes and fills its row's binding overrides these two; its row's view
     * holder holds the binding.
     */
    fun getItemOnlyBindingFactory(parent: ViewGroup): B = throw UnsupportedOperationException("no row binding")

    fun bindItemOnly(binding: B, item: T) {}

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingDelegate.BindingViewHolder(getItemOnlyBindingFactory(parent) as ViewDataBinding)

    @Suppress("UNCHECKED_CAST")
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) =
        bindItemOnly((holder as BindingDelegate.BindingViewHolder<*>).binding as B, item as T)

    /**
     * Partial rebinds with payloads bind the whole row unless a delegate does better.
     */
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) =
        bindViewHolder(holder, item, position)
}
