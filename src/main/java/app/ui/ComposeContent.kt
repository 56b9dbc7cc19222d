/*
 * Wraps a ComposeView's content in AppTheme, choosing a light or dark color scheme from the view's
 * night-mode configuration.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.theme.isNightMode
import app.theme2.AppTheme

fun ComposeView.setComposeContent(content: @Composable () -> Unit) {
    this.setContent {
        // Read from the view's context each time this lambda composes.
        val isNightMode = context.resources.configuration.isNightMode()
        AppTheme.theme(colors = AppTheme.colorScheme(isLight = !isNightMode)) {
            content()
        }
    }
}
