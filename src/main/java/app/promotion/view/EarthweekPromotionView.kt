/*
 * Renders the Earth Week promotion card with a fixed icon and fixed texts, sending the action
 * button to the card's onTap and the close button to the base class's close. Unlike the other
 * cards, it attaches plain click handlers, so clicks are not throttled and release has nothing
 * extra to dispose.
 */
package app.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.banners.Banner
import app.banners.EarthWeekCard
import app.context.onClick
import app.databinding.PromotionCardBinding
import app.resources.DrawableRes2
import app.resources.StringResourceIds

class EarthweekPromotionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PromotionCardView(context, attrs, defStyleAttr) {

    private val binding: PromotionCardBinding =
        PromotionCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Lets the container show the card's pressed and other drawable states, matching the
        // selector background that the base class sets.
        binding.container.isDuplicateParentStateEnabled = true
    }

    override fun bindPromotion(promotion: Banner) {
        render(promotion as EarthWeekCard)
    }

    fun render(promotion: EarthWeekCard) {
        binding.actionButton.onClick { onCtaClicked(promotion) }
        binding.iconButton.onClick { onCloseClicked() }

        binding.run {
            icon.setImageResource(DrawableRes2.ic_info_16dp)
            subtitleText.setText(StringResourceIds.app_promotion_earthweek_title)
            titleText.setText(StringResourceIds.app_promotion_earthweek_description)
            actionButton.setText(StringResourceIds.app_promotion_earthweek_cta)

            executePendingBindings()
        }
    }

    private fun onCtaClicked(promotion: EarthWeekCard) {
        promotion.onTap()
    }

    private fun onCloseClicked() {
        close()
    }
}
