/*
 * Feeds promotion banners into a RecyclerView as cards of a fixed width. Each banner's BannerType
 * ordinal is used as the view type, and the card factory turns it back into a matching card view.
 * Every card created gets the shared close listener and is tracked, so detaching the adapter
 * releases them all. Closing a card removes its banner from the mutable list the caller passed in.
 */
package app.promotions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.args.OrderNavigation
import app.banners.Banner
import app.promotion.view.PromotionCardView

/**
 * A custom RecyclerView adapter for promotion cards.
 *
 * @param promotions   The promotions supported by this adapter
 * @param cardWidth    A valid and preffered value in pixels for each promotion card's width
 */
class PromotionAdapter(
    private val promotions: MutableList<Banner>,
    private val cardWidth: Int,
    private val detailsOpenHandler: (OrderNavigation.OrderArgs) -> Unit
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {
    private val cardListener = PromotionCardListener()

    /**
     * Every card this adapter has created, released together when the adapter is detached.
     */
    private val createdCards = mutableListOf<PromotionCardView>()

    override fun getItemCount() = promotions.count()

    /**
     * The ordinal must match one of the cases PromotionCardFactory handles, otherwise
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = promotions[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(
            PromotionCardFactory.createPromotionCard(parent.context, viewType, detailsOpenHandler)
                .apply {
                    setListener(cardListener)
                    createdCards.add(this)
                    // Width comes from the caller in pixels, while height wraps the card's
                    // content.
                    layoutParams = RecyclerView.LayoutParams(
                        cardWidth,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
        )
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(promotions[position])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        createdCards.forEach { it.release() }
        createdCards.clear()
    }

    private inner class PromotionCardListener : PromotionCardView.Listener {
        override fun onClosed(card: PromotionCardView) {
            // Looks the banner up by equality, so a banner that was already removed yields -1 and
            // is skipped. This method does not notify the adapter, so whoever owns the list must
            // pass the removal on to it.
            val removedIndex = promotions.indexOf(card.getPromotion())
            if (removedIndex > -1) {
                promotions.removeAt(removedIndex)
            }
        }
    }

    class PromotionViewHolder(promotionCardView: PromotionCardView) :
        RecyclerView.ViewHolder(promotionCardView) {

        fun bind(promotion: Banner) {
            @Suppress("UNCHECKED_CAST")
            (itemView as PromotionCardView).setPromotion(promotion)
        }

    }
}
