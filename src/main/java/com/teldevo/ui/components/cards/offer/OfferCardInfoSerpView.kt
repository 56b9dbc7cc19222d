package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.databinding.OfferCardSerpBinding
import app.theme2.AppTheme
import app.booking.summary.discountBanner
import app.context.onClick
import app.debugutil.FeatureFlag
import app.booking.util.BookingTextFormatter
import app.offers.price.OfferPriceModelFactory
import app.theme.isNightMode

class OfferCardInfoSerpView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStysle: Int = 0
) : ConstraintLayout(context, attributeSet, defStysle) {

    /**
     * Inflating with attach set to true adds the layout's views directly as children of this
     * ConstraintLayout.
     */
    private val binding = OfferCardSerpBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        offer: Offer,
        isCompareChecked: Boolean,
        remoteConfig: DataLoader
    ) {

        binding.apply {
            summaryText.text = BookingTextFormatter.getTitleText(offer)
            titleText.text = offer.generalTitle.orEmpty()

            // The ratings row is shown only when a star value exists, but setRatings still
            // receives the ratings, which may be null.
            vRatings.isVisible = offer.ratings?.starValue != null
            vRatings.bindRating(offer.ratings)
            locationText.text = BookingTextFormatter.getDistanceLine(offer)

            // The compare checkbox is visible only while the Comparison flag is enabled. Its
            // checked state is applied even when hidden, so it stays in step with the caller.
            ocisvCheckboxCompare.isVisible = remoteConfig.isConfigEnabled(FeatureFlag.Comparison)
            ocisvCheckboxCompare.isChecked = isCompareChecked
        }
    }

    fun setPriceContent(
        price: OfferPriceInfo,
        onDiscountInfoClick: () -> Unit,
        compositionPriceStateFactory: OfferPriceModelFactory
    ) {

        // Each call replaces the previous composition, so a rebound card never shows the last
        // offer's price. The flag passed to colorScheme (isLight) is true outside night mode.
        binding.priceCompose.setContent {
            AppTheme.theme(
                colors = AppTheme.colorScheme(context.resources.configuration.isNightMode().not()),
                content = {
                    discountBanner(compositionPriceStateFactory.createModel(price), onDiscountInfoClick)
                }
            )
        }
        // Applies pending binding updates now rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * The listener gets the checked state the click has just switched to (the checkbox toggles
     * itself before its click listener runs).
     */
    fun setOnCompareCheckedListener(listener: (isCompareChecked: Boolean) -> Unit) {
        binding.ocisvCheckboxCompare.onClick {
            // Reports the state the checkbox has just switched to
            listener(binding.ocisvCheckboxCompare.isChecked)
        }
    }
}
