/*
 * Shows an offer's summary card: bind fills the text, star-rating and title views from an Offer,
 * while setPriceContent separately renders the price as a Compose discount banner inside the
 * inflated layout. The two calls are independent, so a card can be bound and priced in either
 * order, and each must be repeated when the view is reused for another offer.
 */
package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import app.databinding.OfferCardInfoViewBinding
import app.theme2.AppTheme
import app.booking.summary.discountBanner
import app.booking.util.BookingTextFormatter
import app.offers.price.OfferPriceModelFactory
import app.theme.isNightMode

class OfferCardInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStysle: Int = 0
) : ConstraintLayout(context, attributeSet, defStysle) {

    private val binding = OfferCardInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null generalTitle hides distanceText, and ratingsView is hidden unless the offer has a
     * star value, though bindRating still receives the ratings.
     */
    fun bind(offer: Offer) {
        binding.apply {
            reviewText.text = BookingTextFormatter.getTitleText(offer)
            distanceText.text = offer.generalTitle.orEmpty()
            distanceText.isVisible = offer.generalTitle != null
            ratingsView.isVisible = offer.ratings?.starValue != null
            ratingsView.bindRating(offer.ratings)
            ratingText.text = BookingTextFormatter.getDistanceLine(offer)
        }
    }

    fun setPriceContent(
        price: OfferPriceInfo,
        onDiscountInfoClick: () -> Unit,
        compositionPriceStateFactory: OfferPriceModelFactory
    ) {

        // Each call replaces any earlier composition, so a rebound card shows only the latest
        // price.
        binding.composeView.setContent {
            AppTheme.theme(
                colors = AppTheme.colorScheme(context.resources.configuration.isNightMode().not()),
                content = {
                    discountBanner(compositionPriceStateFactory.createModel(price), onDiscountInfoClick)
                }
            )
        }
        binding.executePendingBindings()
    }
}
