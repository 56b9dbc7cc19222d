/*
 * Draws the selected offer card on the map panel inside an AnimatedVisibilityScope, so the card's
 * shadow elevation follows the scope's enter and exit transition. Content reads the animated
 * elevation first, then builds a padded, shadowed modifier and renders OfferCard only when an
 * offer is present.
 */
package com.teldevo.feature.map.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import layout.AppModifier
import model.PriceState

class AnimatedPanelContent(
    private val offer: MapViewState.OfferCard?,
    private val price: PriceState,
    private val onOfferClick: () -> Unit,
    private val onClick: (SearchFeedIndex) -> Unit,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val panelHeight by transition.animateOfferCardElevation()
        // With a null offer nothing is drawn, though the elevation is still read.
        offer?.let {
            val modifier = AppModifier
                .padding(horizontal = horizontalSpacing())
                .padding(bottom = smallSpacing())
                .shadow(panelHeight, offerCardStyle())
            OfferCard(it, price, modifier, onOfferClick) {
                onClick(it.searchFeedIndex)
            }
        }
    }
}
