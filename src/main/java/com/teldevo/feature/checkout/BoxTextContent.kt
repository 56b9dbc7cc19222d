/*
 * Renders a fixed string, set once at construction, as a single highlighted detail-text label
 * inside a box scope.
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import app.ui3.ClickableText
import app.ui.layout.BoxScopeModifiers
import textstyles.highlighted
import theme.HtgTheme

internal class BoxTextContent(
    private val text: String,
) {
    @Composable
    fun BoxScopeModifiers.renderBoxText() {
        ClickableText(
            text = text,
            style = HtgTheme.typography.detailTextRegular.highlighted()
        )
    }
}
