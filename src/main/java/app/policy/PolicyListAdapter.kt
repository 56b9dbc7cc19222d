/*
 * Shows PolicyItem rows in a list. The base adapter calls createViewHolder to inflate each row's
 * binding and bind to fill it. Each holder sets its title from the item's type and passes title
 * clicks to the listener given to the adapter.
 */
package app.policy

import app.adapter.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PolicyItemBinding2
import app.di.providers.PolicyItemLabels
import com.teldevo.shared.common.model.orders.PolicyItem

class PolicyListAdapter(private val listener: PolicyClickListener) : BaseAdapter<PolicyListAdapter.PolicyViewHolder>() {

    /**
     * Both casts are unchecked, so every item given to this adapter must be a PolicyItem.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        (holder as PolicyViewHolder).bind(item as PolicyItem, listener)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PolicyViewHolder {
        val binding: PolicyItemBinding2 = PolicyItemBinding2.inflate(inflater, parent, false)
        return PolicyViewHolder(binding)
    }

    class PolicyViewHolder(
        private val binding: PolicyItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PolicyItem, listener: PolicyClickListener) {
            val context = itemView.context

            binding.setTitle(PolicyItemLabels.getCtaText(context, item.itemType))
            binding.titleText.setOnClickListener { listener.onPolicyClicked(item) }

            // Applies the new title right away, before the row is shown or reused.
            binding.executePendingBindings()
        }
    }

    interface PolicyClickListener {
        fun onPolicyClicked(policyItem: PolicyItem)
    }
}
