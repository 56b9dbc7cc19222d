/*
 * Draws an indeterminate bar across the full width, inset by the theme's large spacing, in the
 * brand colour over the secondary background colour.
 */
package com.teldevo.feature.map.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.HtgTheme

/**
 * The map's loading bar under the header while a search runs.
 */
@Composable
fun MapLoadingIndicator() {
    // No progress value is passed, so the bar animates for as long as the caller keeps it
    // composed.
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HtgTheme.spacing.large),
        color = HtgTheme.colors.brand,
        backgroundColor = HtgTheme.colors.background.secondary,
    )
}
