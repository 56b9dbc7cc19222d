package app.help1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.HelpQuestionItemBinding2
import app.resources2.LayoutIds
import app.ui.helpquestion.HelpQuestionItem

/**
 * Row delegate of the help question list: shows the question's label and reports a tap on the row
 * to the listener.
 */
class ItemDelegateFactory(private val listener: ClickListener) : BaseAdapter<ItemDelegateFactory.ViewHolder>() {

    fun interface ClickListener {
        fun onItemClicked(item: HelpQuestionItem)
    }

    class ViewHolder(val binding: HelpQuestionItemBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(inflater, LayoutIds.details_help_question_item, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val question = item as HelpQuestionItem
        (holder as ViewHolder).binding.dhqiTitle.setText(question.labelResId)
        holder.itemView.setOnClickListener { listener.onItemClicked(question) }
    }
}
