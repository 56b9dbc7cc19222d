package app.booking.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.icons.defaultIcons
import app.icons2.rewardsIcons
import app.icons4.cachedTicketIcon
import app.resources.AppResources
import app.theme2.AppTheme
import app.theme2.ComposeResources2
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.drawIconWithSize
import app.ui.layout.RowScopeWrapper
import app.ui3.ClickableString
import app.ui3.ExtendedModifier
import app.ui3.SizedSpacer

object PropertyEligibilityContent {

    @Composable
    fun renderContent(scope: RowScopeWrapper) {
        val theme = AppTheme
        val ticketIcon = cachedTicketIcon(rewardsIcons(defaultIcons(theme.icons)))
        val iconSize = ButtonStyle2.ReviewItem
        val iconColor = ContentColor.PrimaryColor
        drawIconWithSize(
            ticketIcon,
            iconSize,
            iconColor,
            null,
        )
        // The smallest spacing step keeps the icon close to its text.
        SizedSpacer.draw(
            width = theme.spacing.spaceXxs,
        )
        val fillWidthModifier = with(ExtendedModifier) { ExtendedModifier.fillMaxWidth() }
        // The text takes the remaining width and is centred vertically against the icon through
        // the row scope.
        val textModifier = with(scope) { fillWidthModifier.align(Alignment.CenterVertically) }
        ClickableString(
            text = ComposeResources2.getString(resource = AppResources.StringResourceIds.app_rewards_this_property_is_eligible_for_rewards),
            modifier = textModifier,
        )
    }
}
