/*
 * Renders a pill button in a box scope; when disabled the button still shows but its click does
 * nothing.
 */
package com.teldevo.feature.map.screen

import androidx.compose.runtime.Composable
import app.ui3.PillButton
import layout.AppBoxScope

class ButtonContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val text: String,
) {

    @Composable
    fun AppBoxScope.Content() {
        PillButton(if (enabled) onClick else { {} }, text)
    }
}
