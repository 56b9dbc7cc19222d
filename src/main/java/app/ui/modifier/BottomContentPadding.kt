package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import theme.HtgTheme

/**
 * With [enabled], pads the bottom of content that sits above the end of a scrolling container, so
 * its last line isn't cut off by the container's edge; otherwise leaves the modifier as it is.
 */
fun Modifier.scrollingUncutBottomContentPadding(enabled: Boolean): Modifier =
    if (enabled) padding(bottom = HtgTheme.spacing.small) else this
