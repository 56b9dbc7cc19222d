/*
 * Builds a new TooltipView on each call, styled as a map marker for one of three marker types in
 * an active or inactive state; the view is configured here but not attached.
 */
package app.map

import android.content.Context
import app.resources.ColorRes2 as ColorRes
import app.resources.DrawableRes2 as DrawableRes
import app.tooltip.TooltipView

object MarkerViewFactory {

    fun create(context: Context, type: MarkerType, active: Boolean): TooltipView {
        val tooltipView = TooltipView(context)
        when (type) {
            MarkerType.DEFAULT -> {
                if (active) {
                    tooltipView.setMarker(DrawableRes.map_marker_active)
                    tooltipView.setTooltipColorRes(ColorRes.primary_normal)
                    tooltipView.setTooltipArrowVisible(true)
                } else {
                    tooltipView.setMarker(DrawableRes.map_marker)
                    tooltipView.setTooltipColorRes(ColorRes.white)
                    tooltipView.setTooltipArrowVisible(false)
                }
            }
            // The alternative type uses the same marker drawable in both states, and when inactive
            // it hides the tooltip entirely instead of colouring it.
            MarkerType.ALTERNATIVE -> {
                tooltipView.setMarker(DrawableRes.map_marker_alt)
                if (active) {
                    tooltipView.setTooltipColorRes(ColorRes.primary_light)
                    tooltipView.setTooltipArrowVisible(true)
                } else {
                    tooltipView.setTooltipVisible(false)
                }
            }
            MarkerType.WISHLIST -> {
                // Only the wishlist type explicitly enables the tooltip, and it alone puts a heart
                // icon inside it.
                tooltipView.setTooltipEnabled(true)
                if (active) {
                    tooltipView.setMarker(DrawableRes.map_marker_wishlist)
                    tooltipView.setTooltipColorRes(ColorRes.error_normal)
                    tooltipView.setTooltipIcon(DrawableRes.ic_favorite_white_16dp)
                    tooltipView.setTooltipArrowVisible(true)
                } else {
                    // The inactive wishlist marker shares the default inactive drawable, so the
                    // red heart and light gray tooltip are what tell it apart.
                    tooltipView.setMarker(DrawableRes.map_marker)
                    tooltipView.setTooltipIcon(DrawableRes.ic_favorite_red_16dp)
                    tooltipView.setTooltipArrowVisible(false)
                    tooltipView.setTooltipColorRes(ColorRes.gray_extra_light)
                }
            }
        }
        return tooltipView
    }

    enum class MarkerType {
        DEFAULT,
        ALTERNATIVE,
        WISHLIST,
    }
}
