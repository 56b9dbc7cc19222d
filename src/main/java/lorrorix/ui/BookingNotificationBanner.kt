/*
 * Shows a banner with a notification icon, a title, a subtitle and an outlined action button, and
 * passes the two user actions up through onEvent instead of handling them itself. A full-width row
 * holds the leading icon, a weighted text column and a trailing close button. The action button
 * sends OpenNotificationSettings and the close button sends CloseNotificationAlert. The function
 * keeps no state of its own, so whether the banner stays on screen is up to the caller.
 */
package lorrorix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.teldevo.feature.lorrorix.LorroRixViewModel
import app.icon.IconIds
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import app.ui3.AppButton
import app.ui3.AppIconButton
import app.ui3.ButtonStyle
import app.ui3.IconButtonModifier
import app.ui3.SpacingSize
import components.HtgSpacer
import components.HtgText
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.localizedString

@Composable
fun BookingNotificationBanner(onEvent: (LorroRixViewModel.LorroRixEvent) -> Unit = {}) {
    val shape = HtgTheme.shapes.medium
    val top = Alignment.Top
    HtgRow(
        modifier = RowModifier
            .fillMaxWidth()
            .background(HtgTheme.colors.background.secondary, shape)
            .padding(bottom = HtgTheme.spacing.medium, start = HtgTheme.spacing.medium),
        verticalAlignment = top,
    ) {
        // Under top alignment, this top padding lines the icon up with the title, which gets the
        // same padding.
        HtgBox(modifier = BoxModifier.padding(top = HtgTheme.spacing.medium)) {
            AppIcon(
                icon = IconDrawables.of(IconIds.ic_notification),
                size = IconSize.Medium,
                tint = IconTint.Default,
                contentDescription = null,
            )
        }
        HtgSpacer(width = HtgTheme.spacing.medium)
        HtgColumn(
            modifier = ColumnModifier.weight(1f).padding(top = HtgTheme.spacing.medium),
        ) {
            HtgText(
                text = localizedString(StringResourceIds.app_booking_notification_banner_title),
                style = HtgTheme.typography.title,
            )
            HtgSpacer(height = HtgTheme.spacing.small)
            HtgText(
                text = localizedString(StringResourceIds.app_booking_notification_banner_subtitle),
                style = HtgTheme.typography.body,
            )
            HtgSpacer(height = HtgTheme.spacing.medium)
            AppButton(
                text = localizedString(StringResourceIds.app_booking_notification_banner_button_title),
                style = ButtonStyle.PrimaryOutline,
                size = SpacingSize.Small,
                onClick = { onEvent(LorroRixViewModel.LorroRixEvent.OpenNotificationSettings) },
            )
        }
        AppIconButton(
            modifier = IconButtonModifier.padding(HtgTheme.spacing.small),
            icon = IconDrawables.of(IconIds.ic_close),
            tint = IconTint.Default,
            size = IconSize.Small,
            contentDescription = null,
            onClick = { onEvent(LorroRixViewModel.LorroRixEvent.CloseNotificationAlert) },
        )
    }
}
