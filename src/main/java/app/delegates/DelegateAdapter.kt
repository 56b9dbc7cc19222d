package app.delegates

import android.view.ViewGroup

/**
 * A delegate in the binding-first form: [createBinding] makes the row's binding, [bindItem] fills
 * it for an item. B is the row's binding, T the item class.
 */
interface DelegateAdapter<B, T> : AdapterDelegate<T, B> {

    fun createBinding(parent: ViewGroup): B

    fun bindItem(binding: B, item: T)

    override fun getItemOnlyBindingFactory(parent: ViewGroup): B = createBinding(parent)

    override fun bindItemOnly(binding: B, item: T) = bindItem(binding, item)
}
