/*
 * Renders a satisfaction-survey card for each CsatItem by hosting Compose content inside a
 * RecyclerView row. Binding sets the row's compose view to draw the CsatCardContent component with
 * the item's csatState. Each event the card emits goes unchanged to the CsatSheetPresenter through
 * onCsatSelected. Every row of the adapter shares the same component and presenter.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchCsatItemBinding
import app.offers.adapter.CsatCardAdapter.CsatCardViewHolder
import app.ui.setComposeContent
import layout.HtgBox
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.theme2.CompositionLocals
import app.csat2.CsatCardContent
import app.csat2.CsatSheetPresenter
import app.adapter.BaseAdapter
import app.feed.model.CsatItem

class CsatCardAdapter(
    private val component: CsatCardContent,
    private val handler: CsatSheetPresenter
) : BaseAdapter<CsatCardViewHolder>() {

    fun getItemStableId(item: CsatItem): Long {
        return item.id
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException when a different holder or item type reaches this
        // adapter.
        bindItem(holder as CsatCardViewHolder, item as CsatItem)
    }

    fun bindItem(holder: CsatCardViewHolder, item: CsatItem) {
        holder.bindCard(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): CsatCardViewHolder {
        return CsatCardViewHolder(binding = SearchCsatItemBinding.inflate(inflater, parent, false))
    }

    inner class CsatCardViewHolder(
        private val binding: SearchCsatItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindCard(item: CsatItem) {
            // The content is set again on every bind, so a recycled row shows the survey state of
            // its current item.
            binding.composeView.setComposeContent {
                val verticalSpacing = CompositionLocals.spacing.spacingSmall
                // Padding comes from the theme's spacing scale: its small step on the sides and
                // above and below.
                HtgBox(
                    Modifier.padding(CompositionLocals.spacing.spacingSmall, verticalSpacing)
                ) {
                    // The function reference is bound to this adapter, so events from every row
                    // reach the same presenter.
                    component.Render(item.csatState, ::onCsatSelected, true)
                }
            }

        }
    }

    /**
     * Forwards each event without filtering or mapping, leaving the presenter to decide what it
     * does.
     */
    private fun onCsatSelected(it: CsatSheetPresenter.CsatEvent) {
        handler.onEvent(it)
    }
}
