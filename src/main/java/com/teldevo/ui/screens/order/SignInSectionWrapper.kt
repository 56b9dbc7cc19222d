package com.teldevo.ui.screens.order

import androidx.compose.runtime.Composable
import app.order.di.SignInSection
import layout.ColumnModifier
import layout.HtgColumn
import app.theme2.AppTheme
import app.theme2.CompositionLocals

/**
 * Renders a sign-in section with theme context.
 *
 * Only displays when [visible] is true. Wraps the sign-in content in:
 * - The light or dark theme reported by the fragment's theme interactor
 * - Padding for layout spacing
 *
 * Clicking the sign-in section triggers [OrderViewModel.onSignInClick].
 */
class SignInSectionWrapper(
    private val visible: Boolean,
    private val fragment: OrderFragment
) {
    @Composable
    fun RenderSignInWrapper() {
        // Returning early skips the theme lookup, so a hidden section never queries the theme
        // interactor.
        if (!visible) return
        // The colors come from the fragment's interactor, not the enclosing theme, so the sign-in
        // block keeps the interactor's light or dark choice.
        val isLightTheme = fragment.currentThemeInteractor.isLightTheme()
        AppTheme.loadComponents(
            AppTheme.lightOrDarkColors(isLightTheme)
        ) {
            // Spacing is read inside loadComponents, so it uses the loaded theme.
            HtgColumn(
                modifier = ColumnModifier.padding(CompositionLocals.getTypography().spacing)
            ) {
                SignInSection(onClick = fragment.viewModel::onSignInClick)
            }
        }
    }
}
