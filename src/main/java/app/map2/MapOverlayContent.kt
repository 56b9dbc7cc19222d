/*
 * Supplies three composable lambdas for the map overlay, and each one delegates to a private
 * renderer. The second lambda wraps the first: a full-width box, padded by the map's horizontal
 * and bottom insets, centers the disabled, empty pill button. The third lambda draws a map FAB
 * with the same padding and a shadow whose elevation follows the enclosing visibility transition.
 * None of these controls react to input.
 */
package app.map2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import com.teldevo.feature.map.screen.MapFab
import com.teldevo.feature.map.screen.animateElevation
import com.teldevo.feature.map.screen.mapBottomPadding
import com.teldevo.feature.map.screen.mapFabShape
import com.teldevo.feature.map.screen.mapHorizontalPadding
import app.ui.layout.HtgBox
import app.ui.layout.HtgBoxScope
import app.ui.layout.Modifier2
import app.ui.layout.ModifierChain
import app.ui.layout.shadow
import app.ui.modifier.clickable
import app.ui.modifier.fillMaxWidth
import app.ui.modifier.padding
import app.ui.modifier.symmetricPadding
import app.ui3.PillButton

/**
 * Map overlay content.
 */
internal object MapOverlayContent {

    /**
     * This lambda is also used as the content of the box built by renderButton, so changing it
     * changes both blocks.
     */
    val firstComposable: @Composable HtgBoxScope.() -> Unit = {
        MapBoxContent.renderBox(this)
    }

    val secondComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        MapButtonContent.renderButton(this)
    }

    val thirdComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        MapFabContent.renderFab(this)
    }

    /**
     * First content block - map box with empty button.
     */
    private object MapBoxContent {
        @Composable
        fun renderBox(scope: HtgBoxScope) {
            // Empty text, a no-op click handler and disabled = true together render an inert
            // button.
            PillButton(
                text = "",
                onClick = { },
                disabled = true
            )
        }
    }

    /**
     * Second content block - animated button container.
     */
    private object MapButtonContent {
        @Composable
        fun renderButton(scope: AnimatedVisibilityScope) {
            HtgBox(
                modifier = Modifier2
                    .fillMaxWidth()
                    .symmetricPadding(horizontal = mapHorizontalPadding())
                    .padding(bottom = mapBottomPadding()),
                contentAlignment = Alignment.Center,
                content = firstComposable
            )
        }
    }

    /**
     * Third content block - FAB with elevation and padding.
     */
    private object MapFabContent {
        @Composable
        fun renderFab(scope: AnimatedVisibilityScope) {
            // Elevation is read through scope.transition, so the shadow animates in step with the
            // enter and exit of the surrounding AnimatedVisibility.
            val elevation by scope.transition.animateElevation()

            // clickable(enabled = false) with an empty handler keeps the FAB from reacting to
            // taps. The shadow is drawn in mapFabShape.
            MapFab(
                modifier = ModifierChain
                    .symmetricPadding(horizontal = mapHorizontalPadding())
                    .padding(bottom = mapBottomPadding())
                    .shadow(elevation, mapFabShape())
                    .clickable(enabled = false) { }
            )
        }
    }
}
