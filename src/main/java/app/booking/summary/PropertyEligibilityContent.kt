/*
 * Draws, inside a row, a small ticket icon, a gap of the theme's xxSmall spacing, and the
 * localized text saying the property is eligible for rewards.
 */
package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.icon.IconIds
import app.resources.StringResourceIds
import app.theme2.ComposeResources
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.layout.ModifierChain as ExtendedModifier
import app.ui.layout.RowScopeWrapper
import app.ui.material.IconDrawables
import app.ui.modifier.toModifier
import app.ui3.SizedSpacer
import components.HtgText
import theme.HtgTheme

object PropertyEligibilityContent {

    @Composable
    fun renderContent(scope: RowScopeWrapper) {
        val theme = HtgTheme
        val ticketIcon = IconDrawables.of(IconIds.ic_ticket)
        val iconSize = IconSize.Small
        val iconColor = IconTint.Default
        AppIcon(
            ticketIcon,
            iconSize,
            iconColor,
            null,
        )
        // The xxSmall spacing from the theme separates the icon from the text.
        SizedSpacer(
            width = theme.spacing.xxSmall,
        )
        val fillWidthModifier = with(ExtendedModifier) { ExtendedModifier.fillMaxWidth() }
        // The text takes the full available width and is centred vertically against the icon
        // through the row scope's align.
        val textModifier = with(scope) { fillWidthModifier.align(Alignment.CenterVertically) }
        HtgText(
            text = ComposeResources.stringResource(StringResourceIds.app_rewards_this_property_is_eligible_for_rewards),
            modifier = textModifier.toModifier(),
        )
    }
}
