package app.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A delegate whose rows are the data-binding layout [layoutId]: each view holder inflates the
 * row's binding once, [populateField] fills it for an item, and a rebind with payloads goes to
 * [rebindWithPayloads], which fills the whole row unless a delegate does better.
 */
abstract class BindingDelegate<T : Any, B : ViewDataBinding> : AdapterDelegate<T, B> {

    abstract val layoutId: Int

    abstract fun populateField(binding: B, item: T)

    open fun rebindWithPayloads(binding: B, item: T, payloads: List<Any>) = populateField(binding, item)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) =
        populateField((holder as BindingViewHolder<B>).binding, item as T)

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) =
        if (payloads.isEmpty()) bindViewHolder(holder, item, position)
        else rebindWithPayloads((holder as BindingViewHolder<B>).binding, item as T, payloads)

    class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
