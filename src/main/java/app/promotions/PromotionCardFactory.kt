/*
 * Maps a BannerType ordinal, as used for RecyclerView view types, to a newly built promotion card
 * view. Only the upcoming-trip card receives the details-open handler. The other cards are built
 * from the context alone.
 */
package app.promotions

import android.content.Context
import app.args.OrderNavigation
import app.banners.BannerType
import app.promotion.view.BookingReviewPromotionView
import app.promotion.view.EarthweekPromotionView
import app.promotion.view.OrderPromotionView
import app.promotion.view.PromotionCardView
import app.promotion.view.SignUpPromotionView
import app.promotion.view.VersionUpdatePromotionView

object PromotionCardFactory {
    /**
     * Instantiate and return a new instance of the promotion card for the {@code type} specified,
     * given as the ordinal of a [BannerType].
     */
    fun createPromotionCard(
        context: Context,
        type: Int,
        detailsOpenHandler: (OrderNavigation.OrderArgs) -> Unit
    ): PromotionCardView {
        // The ordinals are compared at runtime against five types. Any other value, including a
        // BannerType not listed here, throws UnsupportedOperationException.
        return when (type) {
            BannerType.SIGN_UP.ordinal -> SignUpPromotionView(context)
            BannerType.UPDATE.ordinal -> VersionUpdatePromotionView(context)
            BannerType.UPCOMING_TRIP.ordinal -> OrderPromotionView(
                context,
                callback = detailsOpenHandler
            )
            BannerType.PROPERTY_REVIEW.ordinal -> BookingReviewPromotionView(context)
            BannerType.EARTH_WEEK.ordinal -> EarthweekPromotionView(context)
            else -> throw UnsupportedOperationException("The specified Promotion type is invalid or not supported.")
        }
    }
}
