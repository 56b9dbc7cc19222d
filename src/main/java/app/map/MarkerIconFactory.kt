/*
 * Builds six marker views up front, one active and one inactive for each MarkerType. Each is
 * wrapped in a TooltipMarkerIcon, and the getters hand out the same instance on every call.
 * withTitle sets the title on that shared view and returns a renderer over it.
 */
package app.map

import android.content.Context
import app.map.MarkerViewFactory.MarkerType
import app.tooltip.TooltipView

class MarkerIconFactory(
    context: Context,
) {

    private val defaultMarker =
        MarkerViewFactory.create(context, MarkerType.DEFAULT, false).let { TooltipMarkerIcon(it) }
    private val defaultMarkerActive =
        MarkerViewFactory.create(context, MarkerType.DEFAULT, true).let { TooltipMarkerIcon(it) }
    private val alternativeMarker =
        MarkerViewFactory.create(context, MarkerType.ALTERNATIVE, false).let { TooltipMarkerIcon(it) }
    private val alternativeMarkerActive =
        MarkerViewFactory.create(context, MarkerType.ALTERNATIVE, true).let { TooltipMarkerIcon(it) }
    private val wishlistMarker =
        MarkerViewFactory.create(context, MarkerType.WISHLIST, false).let { TooltipMarkerIcon(it) }
    private val wishlistMarkerActive =
        MarkerViewFactory.create(context, MarkerType.WISHLIST, true).let { TooltipMarkerIcon(it) }

    fun getDefaultMarkerActive() = defaultMarkerActive
    fun getAlternativeMarker() = alternativeMarker
    fun getAlternativeMarkerActive() = alternativeMarkerActive
    fun getDefaultMarker() = defaultMarker
    fun getWishlistMarker() = wishlistMarker
    fun getWishlistMarkerActive() = wishlistMarkerActive

    class TooltipMarkerIcon(
        private val markerView: TooltipView,
    ) {

        fun withTitle(title: String = ""): ViewToBitmapRenderer {
            // The view is shared, so rendering must happen before the next withTitle on this icon,
            // and a renderer kept until after another call draws the newer title.
            markerView.setTooltipTitle(title)
            return ViewToBitmapRenderer(markerView)
        }
    }
}
