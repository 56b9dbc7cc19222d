/*
 * Binds help-question rows for a RecyclerView adapter. createViewHolder inflates the row layout
 * through data binding. bind casts the holder and item to this delegate's types and passes them,
 * with the shared listener, to ViewHolder.bind, which sets the label and the click handler.
 */
package app.ui.helpquestion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.HelpQuestionItemBinding2
import app.resources2.LayoutIds
import app.ui.helpquestion.HelpQuestionItem

/**
 * Row delegate for a help question: shows its label and reports a tap on the row to [listener].
 */
class ItemDelegateFactory(
    private val listener: ItemClickListener,
) : BaseAdapter<ItemDelegateFactory.ViewHolder>() {

    fun interface ItemClickListener {
        fun onItemClick(item: HelpQuestionItem)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(inflater, LayoutIds.details_help_question_item, parent, false))

    /**
     * Unchecked casts: the adapter must send only HelpQuestionItem values to holders this delegate
     * created. Anything else throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as ViewHolder).bind(item as HelpQuestionItem, listener)
    }

    class ViewHolder(private val binding: HelpQuestionItemBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HelpQuestionItem, listener: ItemClickListener) {
            binding.dhqiTitle.setText(item.labelResId)
            // The handler is replaced on every bind, so a recycled holder reports the item it now
            // shows.
            binding.root.setOnClickListener { listener.onItemClick(item) }
            // Applies the binding now instead of on the next frame, so the row is measured with
            // its new content.
            binding.executePendingBindings()
        }
    }
}
