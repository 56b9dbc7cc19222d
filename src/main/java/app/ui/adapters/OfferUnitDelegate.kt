/*
 * Binds an offer unit card. It shows the unit's images and its unit info, with prices built by the
 * given factory. A debounced tap reports the unit to the click callback. The card also gets a
 * selection style when the unit is the current offer.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.context.onClickDebounced
import app.databinding.OfferUnitListItemBinding
import app.delegates.ItemDelegate
import app.offers.price.OfferPriceModelFactory
import app.resources.ColorRes2
import app.resources.DimenRes
import com.google.android.material.card.MaterialCardView
import com.teldevo.shared.common.model.offers.OfferUnit

class OfferUnitDelegate(
    private val onClicked: (unit: OfferUnit) -> Unit,
    private val compositionPriceStateFactory: OfferPriceModelFactory
) : ItemDelegate<OfferUnitListItemBinding, OfferUnit> {

    private fun getSelectionStrokeWidth(context: Context) = context.resources.getDimensionPixelSize(DimenRes.width_unit_selection_stroke)

    /**
     * Sets stroke width, stroke color and background on every bind, so a reused card never keeps a
     * previous unit's highlight. Selected cards get the accent stroke at the selection width and a
     * very light accent background. Other cards get width 0, which hides the accent stroke, and a
     * transparent background.
     */
    private fun applySelectionStyle(context: Context, cardContainer: MaterialCardView, isSelected: Boolean) {
        val colorAccent = ContextCompat.getColor(context, ColorRes2.accent)

        val strokeWidth = if (isSelected) getSelectionStrokeWidth(context) else 0
        val cardBackgroundColorRes = if (isSelected) ColorRes2.accent_super_light else ColorRes2.transparent
        val cardBackgroundColor = ContextCompat.getColor(context, cardBackgroundColorRes)

        cardContainer.strokeWidth = strokeWidth
        cardContainer.strokeColor = colorAccent
        cardContainer.setCardBackgroundColor(cardBackgroundColor)
    }

    override fun createBinding(parent: ViewGroup): OfferUnitListItemBinding {
        return OfferUnitListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindBinding(binding: OfferUnitListItemBinding, item: OfferUnit) {
        // No secondary images are passed for units.
        binding.mediaView.setImages(item.images, emptyList())
        binding.unitInfoView.bind(item, compositionPriceStateFactory)

        binding.root.onClickDebounced {
            onClicked.invoke(item)
        }

        applySelectionStyle(binding.root.context, binding.ouliContainer, item.isCurrentOffer)
    }
}
