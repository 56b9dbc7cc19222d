/*
 * Supplies the fixed header row of the comparison list: createViewHolder inflates the header
 * layout into an anonymous ViewHolder, and bindViewHolder does nothing. ComparisonHeaderItem
 * carries no data, so both diff checks return true and the header is never treated as moved or
 * changed.
 */
package comparison

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComparisonHeaderBinding
import app.delegates.AdapterDelegate
import app.delegates.DiffCallback
import app.resources2.LayoutIds

class ComparisonHeaderDelegate : AdapterDelegate<ComparisonHeaderDelegate.ComparisonHeaderItem,
    ComparisonHeaderBinding>, DiffCallback<ComparisonHeaderDelegate.ComparisonHeaderItem> {

  /**
   * Read on each call; createViewHolder uses it to inflate the header.
   */
  val layoutId: Int
    get() = LayoutIds.offer_card_comparison_header

  override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

  // The header's labels all come from its layout, so there is nothing to bind.
  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, position: Int) = Unit

  /**
   * Has no fields, so any instance stands for the same header.
   */
  class ComparisonHeaderItem

  /**
   * Always true, so DiffUtil keeps one header row across list updates and never rebinds it for a
   * content change.
   */
  override fun areItemsTheSame(oldItem: ComparisonHeaderItem, newItem: ComparisonHeaderItem) = true

  override fun areContentsTheSame(oldItem: ComparisonHeaderItem, newItem: ComparisonHeaderItem) =
    true
}
