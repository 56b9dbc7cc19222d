package com.teldevo.ui.screens.order

import androidx.compose.runtime.Composable
import layout.ColumnModifier
import layout.HtgColumn
import app.booking.summary.MobilityTransfersScreen
import app.theme2.AppTheme
import app.theme2.CompositionLocals

/**
 * Renders a mobility transfers section with theme context.
 *
 * Only displays when [visible] is true. Wraps the mobility transfers content in:
 * - The light or dark theme reported by the fragment's theme interactor
 * - Padding for layout spacing
 *
 * Tapping "Book now" triggers [OrderViewModel.onMobilityBookNowClick].
 */
class MobilitySectionWrapper(
    private val visible: Boolean,
    private val fragment: OrderFragment
) {
    @Composable
    fun RenderMobilityWrapper() {
        // Returning early skips the theme lookup, so a hidden section never queries the theme
        // interactor.
        if (!visible) return
        // The colors come from the fragment's interactor, not from the surrounding composition.
        // This section follows the interactor even inside a differently themed parent.
        val isLightTheme = fragment.currentThemeInteractor.isLightTheme()
        AppTheme.loadComponents(
            AppTheme.lightOrDarkColors(isLightTheme)
        ) {
            // Spacing is read inside loadComponents, so it comes from the theme just loaded.
            HtgColumn(
                modifier = ColumnModifier.padding(CompositionLocals.getTypography().spacing)
            ) {
                MobilityTransfersScreen(
                    onBookNowClick = fragment.viewModel::onMobilityBookNowClick
                )
            }
        }
    }
}
