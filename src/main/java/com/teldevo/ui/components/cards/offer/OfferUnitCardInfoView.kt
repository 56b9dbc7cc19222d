/*
 * Shows one bookable unit of an offer: bind sets its title, rebuilds a row for each description
 * item and renders the unit's price as a Compose discount banner. Each bind replaces the earlier
 * rows and composition, so the view can be rebound for another unit.
 */
package com.teldevo.ui.components.cards.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldevo.shared.common.model.offers.OfferUnit
import com.teldevo.shared.common.model.offers.UnitDescriptionItem
import app.databinding.OfferUnitCardInfoBinding
import app.databinding.OfferUnitCardInfoBinding2
import app.theme2.AppTheme
import app.booking.summary.discountBanner
import app.offers.price.OfferPriceModelFactory
import app.theme.isNightMode

class OfferUnitCardInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defstyle: Int = 0
) : LinearLayout(context, attributeSet, defstyle) {

    private val binding: OfferUnitCardInfoBinding2 =
        OfferUnitCardInfoBinding2.inflate(LayoutInflater.from(context), this, true)

    private fun populateDescriptionItems(descriptionItems: List<UnitDescriptionItem>?) {
        // Removing the old rows first keeps rows from a previous bind from piling up; a null list
        // leaves the container empty.
        binding.rootLayout.removeAllViews()
        descriptionItems?.forEach { item ->
            OfferUnitCardInfoBinding.inflate(LayoutInflater.from(context))
                .apply {
                    // A missing icon or label leaves that part of the row as inflated.
                    item.icon?.let { icon.setOptionalIconByName(it) }
                    item.label?.let { text.text = it }
                }
                .root
                .also {
                    binding.rootLayout.addView(it)
                }
        }
    }

    fun bind(item: OfferUnit, compositionPriceStateFactory: OfferPriceModelFactory) {
        binding.infoText.text = item.title
        populateDescriptionItems(item.descriptionItems)

        // Unlike the offer cards, no discount-info click handler is passed to the banner here.
        binding.composeView.setContent {
            AppTheme.theme(
                colors = AppTheme.colorScheme(context.resources.configuration.isNightMode().not()),
                content = {
                    discountBanner(compositionPriceStateFactory.createModel(item.priceInfo))
                }
            )
        }
    }

}
