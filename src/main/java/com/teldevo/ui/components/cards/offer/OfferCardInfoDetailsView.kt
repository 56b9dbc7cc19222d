package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.booking.summary.DiscountComposables
import app.booking.summary.PriceState
import app.booking.util.BookingTextFormatter
import app.databinding.OfferCardInfoBinding
import app.offers.price.OfferPriceModelFactory
import app.ui.layout.LayoutModifiers
import app.ui.setComposeContent
import app.theme2.CompositionLocals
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
        // The price slot stays hidden until setLandscape(true). Bindings run immediately so the
        // first layout already reflects these flags.
        binding =
            OfferCardInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.showRating = true
        binding.showBadge = true
        binding.showPrice = false
        binding.executePendingBindings()
    }

    fun bindOffer(offer: Offer) {
        binding.subtitleText.text = BookingTextFormatter.getTitleText(offer)
        binding.tvTitle.text = offer.generalTitle ?: ""
        // An empty title string still leaves the view visible; only null hides it.
        binding.tvTitle.visibility = if (offer.generalTitle != null) VISIBLE else GONE
        binding.vRatings.visibility =
            if (offer.ratings?.starValue == null) GONE else VISIBLE
        binding.vRatings.bindRatings(offer.ratings)
        binding.titleText.text = BookingTextFormatter.getLocationName(offer)
    }

    fun bindPrice(
        price: OfferPriceInfo,
        onDiscountInfoClick: () -> Unit,
        compositionPriceStateFactory: OfferPriceModelFactory,
        hasErrorText: Boolean,
    ) {
        // Replaces any previously set price content on every call.
        binding.vPrice.setComposeContent {
            val size = CompositionLocals.dimensions.priceHeight
            val modifier = LayoutModifiers.heightInDefaults(default = size)

            val discountState =
                if (hasErrorText) {
                    PriceState.Unavailable
                } else {
                    compositionPriceStateFactory.createModel(price, compact = true)
                }

            DiscountComposables.discountBanner(
                discountState = discountState,
                onDiscountInfoClick = onDiscountInfoClick,
                showSmallPrice = true,
                modifier = modifier
            )
        }
        binding.executePendingBindings()
    }

    fun setLandscape(landscape: Boolean) {
        binding.showPrice = landscape
        binding.executePendingBindings()
    }

    fun setOnChooseDateClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    fun setOnRatingClickListener(listener: OnClickListener?) {
        binding.vRatings.setOnClickListener(listener)
    }
}
