/*
 * Shows an offer's title, subtitle, rating and location, plus a price banner drawn with Compose.
 * bindOffer fills the text and rating views through BookingTextFormatter. bindPrice separately
 * installs Compose content that turns the price into a discount banner state. The flags set in
 * init show the rating and badge but hide the price until setLandscape enables it.
 */
package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.booking.summary.HtgPriceState
import app.booking.summary.discountBanner
import app.booking.util.BookingTextFormatter
import app.databinding.OfferCardInfoBinding
import app.offers.price.OfferPriceModelFactory
import app.ui.setComposeContent
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo

class OfferCardInfoDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: OfferCardInfoBinding

    init {
        binding =
            OfferCardInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setShowRating(true)
        binding.setShowBadge(true)
        binding.setShowPrice(false)
        // Flushing the flags at once means the first layout already has the price hidden.
        binding.executePendingBindings()
    }

    fun bindOffer(offer: Offer) {
        binding.subtitleText.text = BookingTextFormatter.getTitleText(offer)
        binding.titleText.text = offer.generalTitle ?: ""
        // Only a null title hides the view; an empty title keeps it visible with no text.
        binding.titleText.visibility = if (offer.generalTitle != null) VISIBLE else GONE
        // Ratings without a star value hide the view, but bindRating still receives them.
        binding.ratingsView.visibility =
            if (offer.ratings?.starValue == null) GONE else VISIBLE
        binding.ratingsView.bindRating(offer.ratings)
        binding.locationText.text = BookingTextFormatter.getLocationName(offer)
    }

    fun bindPrice(
        price: OfferPriceInfo,
        onDiscountInfoClick: () -> Unit,
        compositionPriceStateFactory: OfferPriceModelFactory,
        hasErrorText: Boolean,
    ) {
        binding.composeView.setComposeContent {
            // Error text takes priority: the banner then shows the unavailable state and the
            // factory is not called; otherwise a compact model is built from the price.
            val discountState =
                if (hasErrorText) {
                    HtgPriceState.Unavailable
                } else {
                    compositionPriceStateFactory.createModel(price, compact = true)
                }

            discountBanner(
                state = discountState,
                onDiscountInfoClick = onDiscountInfoClick,
            )
        }
        binding.executePendingBindings()
    }

    fun setLandscape(landscape: Boolean) {
        // Landscape cards show the price through the binding's showPrice flag.
        binding.setShowPrice(landscape)
        binding.executePendingBindings()
    }

    fun setOnChooseDateClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    fun setOnRatingClickListener(listener: OnClickListener?) {
        binding.ratingsView.setOnClickListener(listener)
    }
}
