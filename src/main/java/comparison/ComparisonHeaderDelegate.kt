package comparison

import app.databinding.ComparisonHeaderBinding
import app.delegates.AdapterDelegate
import app.delegates.DiffCallback
import app.resources2.LayoutIds

class ComparisonHeaderDelegate : AdapterDelegate<ComparisonHeaderDelegate.ComparisonHeaderItem,
    ComparisonHeaderBinding>, DiffCallback<ComparisonHeaderDelegate.ComparisonHeaderItem> {

  override val layoutId: Int
    get() = LayoutIds.offer_card_comparison_header

  class ComparisonHeaderItem

  /**
   * Any two header items count as the same item with the same contents, so the header never
   * rebinds on a diff.
   */
  override fun areItemsTheSame(oldItem: ComparisonHeaderItem, newItem: ComparisonHeaderItem) = true

  override fun areContentsTheSame(oldItem: ComparisonHeaderItem, newItem: ComparisonHeaderItem) =
    true
}
