/*
 * Shows a small counter icon followed by the count as a caption; the number is interpolated as-is,
 * so 0 shows as "0".
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import app.ui3.ClickableText
import components.TextModifier
import app.theme4.ContentColor
import icon.Icon
import app.theme4.IconSize
import iconcategory.Time
import iconstyle.Line
import app.ui.layout.RowScopeWrapper
import theme.HtgTheme
import timeicons.Counter

internal class CounterLabelRow(
    private val count: Int,
) {
    @Composable
    fun RowScopeWrapper.renderCounterRow() {
        // A null contentDescription marks the icon as decorative, which leaves the count text as
        // the only readable content.
        Icon(
            icon = HtgTheme.icons.Line.Time.Counter,
            size = IconSize.Small,
            tint = ContentColor.GrayExtraDarkColor,
            contentDescription = null,
        )
        ClickableText(
            text = "$count",
            modifier = TextModifier.padding(
                start = HtgTheme.spacing.extraSmall
            ),
            style = HtgTheme.typography.caption
        )
    }
}
