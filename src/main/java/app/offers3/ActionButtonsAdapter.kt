/*
 * Binds a row with two buttons whose visibility follows flags on the shared OfferView rather than
 * the bound item, which is ignored. Click listeners are attached once per holder in init, since
 * they depend only on the view model and not on any item.
 */
package app.offers3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.databinding.MapEmptyItemBinding
import app.feed.model.EmptySearchItem
import app.offers2.OfferView

class ActionButtonsAdapter(private val viewModel: OfferView) : BaseAdapter<ActionButtonsAdapter.ActionButtonsViewHolder>() {

    fun getItemId(item: EmptySearchItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        onBindViewHolder(holder as ActionButtonsAdapter.ActionButtonsViewHolder, item as EmptySearchItem)
    }

    fun onBindViewHolder(holder: ActionButtonsViewHolder, item: EmptySearchItem) {
        holder.updateButtons()
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActionButtonsViewHolder {
        val binding = MapEmptyItemBinding.inflate(inflater, parent, false)
        return ActionButtonsViewHolder(binding)
    }

    inner class ActionButtonsViewHolder(private val binding: MapEmptyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.secondaryButton.setOnClickListener { viewModel.hideProgress() }
            binding.primaryButton.setOnClickListener { viewModel.showProgress() }
        }

        /**
         * The flags are read only when the row is bound, so a change in isEmpty or isFavorite
         * shows up only after the row is bound again. For example, isEmpty true and isFavorite
         * false shows only the primary button.
         */
        fun updateButtons() {
            binding.primaryButton.visibility = if (viewModel.isEmpty) View.VISIBLE else View.GONE
            binding.secondaryButton.visibility = if (viewModel.isFavorite) View.VISIBLE else View.GONE
        }
    }
}
