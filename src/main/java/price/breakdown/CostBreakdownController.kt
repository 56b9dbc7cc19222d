/*
 * Hosts the item adapter that renders CostItem rows, registering one view holder per row family
 * and picking among them by each item's type. Click callbacks default to no-ops, and the price
 * info callback is shared by the price rows and the header total price row.
 */
package price.breakdown

import app.description.CancellationViewHolder
import app.description.DescriptionAdapter
import app.description.PaidItemViewHolder
import app.description.PriceItemViewHolder
import app.description.TextViewHolder
import costs.CostItem
import costs.CostItem.ItemType
import app.adapter.GalleryItemsDelegate
import app.adapter.ItemAdapter

class CostBreakdownController(
    private val cancellationMoreClickCallback: (label: String, info: String) -> Unit = { _, _ -> },
    private val priceInfoClickCallback: () -> Unit = {}
) {
    // The when has no else, so a new ItemType will not compile until it gets a branch here;
    // viewType is ignored and selection uses only the item.
    private fun viewHolderClassFor(
        @Suppress("UNUSED_PARAMETER") viewType: Int,
        data: CostItem
    ): Class<*> {
        return when (data.itemType) {
            ItemType.TEXT_WITH_PRICE, ItemType.TOTAL_PRICE -> PriceItemViewHolder::class.java
            ItemType.CANCELLATION -> CancellationViewHolder::class.java
            // The header total price is drawn by the DescriptionAdapter instance registered with
            // showInfo = true.
            ItemType.HEADER_TOTAL_PRICE -> DescriptionAdapter::class.java
            ItemType.PAID_HEADER, ItemType.PAID_TEXT_WITH_PRICE -> PaidItemViewHolder::class.java

            ItemType.HEADER, ItemType.TEXT_WITH_CHECKBOX, ItemType.TEXT, ItemType.SUB_HEADER -> TextViewHolder::class.java
        }
    }

    val adapter = ItemAdapter()

    init {
        setupAdapter()
        adapter.setHasStableIds(true)
    }

    private fun setupAdapter() {
        adapter.getRegistry(CostItem::class.java)
            .withAdapters(
                TextViewHolder(),
                PriceItemViewHolder(priceInfoClickCallback),
                PaidItemViewHolder(),
                DescriptionAdapter(showInfo = true, priceInfoClickCallback),
                CancellationViewHolder(cancellationMoreClickCallback)
            )
            .selectBy(this::viewHolderClassFor)
    }

    // Wraps the new list and calls notifyDataSetChanged, so every row is rebound rather than only
    // the changed ones.
    fun setItems(items: List<CostItem>) {
        adapter.setItems(GalleryItemsDelegate(items))
        adapter.notifyDataSetChanged()
    }
}
