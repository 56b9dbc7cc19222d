/*
 * Shows the empty-result row of a search list: a heading, an explanatory line, and buttons to
 * change dates or remove filters. Both buttons are wired once per holder to the click listeners
 * given to the adapter. Each bind only decides which buttons are visible and which strings to
 * show, based on the item's hasDates and hasFilters flags. The filtersEnabled flag is fixed at
 * construction and chooses between two sets of texts.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.EmptySearchItemBinding
import app.offers.adapter.EmptySearchAdapter.EmptySearchViewHolder
import app.resources.StringResourceIds
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.feed.model.EmptySearchItem

class EmptySearchAdapter(
    private val changeDatesListener: View.OnClickListener,
    private val changeFiltersListener: View.OnClickListener,
    private val filtersEnabled: Boolean = false
) : BaseAdapter<EmptySearchViewHolder>() {
    fun getItemStableId(item: EmptySearchItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as EmptySearchViewHolder, item as EmptySearchItem)
    }

    fun bindItem(holder: EmptySearchViewHolder, item: EmptySearchItem) {
        holder.bindEmptySearch(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptySearchViewHolder {
        return EmptySearchViewHolder(
                binding = EmptySearchItemBinding.inflate(inflater, parent, false)
        )
    }

    inner class EmptySearchViewHolder(
            private val binding: EmptySearchItemBinding
    ) : ViewHolder(binding.root) {
        init {
            // Wired in init rather than on bind because the listeners belong to the adapter and do
            // not depend on the item.
            binding.changeDatesButton.setOnClickListener { view -> changeDatesListener.onClick(view) }
            binding.removeFiltersButton.setOnClickListener { view -> changeFiltersListener.onClick(view) }
            binding.executePendingBindings()
        }

        fun bindEmptySearch(emptySearchItem: EmptySearchItem) {
            // GONE rather than INVISIBLE, so a hidden button takes up no space in the row.
            binding.removeFiltersButton.visibility = if (emptySearchItem.hasFilters) View.VISIBLE else View.GONE
            binding.changeDatesButton.visibility = if (emptySearchItem.hasDates) View.VISIBLE else View.GONE
            binding.headingText.setText(titleRes)
            binding.subheadingText.setText(getDescriptionRes(emptySearchItem.hasDates, emptySearchItem.hasFilters))
        }

        /**
         * The flags pick a specific description only when filtersEnabled is true. For example,
         * hasDates true with hasFilters false gives the only-dates description. When
         * filtersEnabled is false, or both flags are false, the generic summary is returned.
         */
        fun getDescriptionRes(hasDates: Boolean, hasFilters: Boolean): Int {
            if (filtersEnabled && hasDates && hasFilters) {
                return StringResourceIds.app_list_no_available_offers_dates_filters_description
            }

            if (filtersEnabled && hasDates && !hasFilters) {
                return StringResourceIds.app_list_no_available_offers_only_dates_description
            }

            if (filtersEnabled && !hasDates && hasFilters) {
                return StringResourceIds.app_list_no_available_offers_only_filters_description
            }

            return StringResourceIds.app_list_no_offers_summary
        }

        /**
         * Depends on filtersEnabled alone, so every row of one adapter shows the same heading
         * whatever its flags.
         */
        val titleRes: Int
            get() = if (filtersEnabled) {
                StringResourceIds.app_list_no_available_offers_title
            } else {
                StringResourceIds.app_list_no_offers_title
            }
    }
}
