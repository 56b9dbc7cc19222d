package lorrorix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.teldevo.feature.lorrorix.LorroRixViewModel
import components.ButtonSize
import app.ui3.ButtonStyle
import components.HtgButton
import components.HtgIconButton
import components.HtgSpacer
import components.HtgText
import components.IconButtonModifier
import graphics.HtgIcon
import graphics.IconModifier
import graphics.IconSize
import graphics.IconTint
import icons.close
import icons.notification
import iconsets.line
import iconweights.regular
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.localizedString
import tokens.dimensions

/**
 * With the default no-op onEvent, both buttons render but clicking them does nothing.
 */
@Composable
fun BookingNotificationBanner(onEvent: (LorroRixViewModel.LorroRixEvent) -> Unit = {}) {
    val shape = HtgTheme.shapes.medium
    val top = Alignment.Top
    // The row pads only bottom and start. The icon and the text column add their own top padding,
    // so the close button can sit in the top end corner, inset only by its own small padding.
    HtgRow(
        modifier = RowModifier
            .fillMaxWidth()
            .background(HtgTheme.colors.background.secondary, shape)
            .padding(bottom = HtgTheme.spacing.medium, start = HtgTheme.spacing.medium),
        verticalAlignment = top,
    ) {
        HtgIcon(
            modifier = IconModifier.padding(top = HtgTheme.spacing.medium),
            icon = HtgTheme.icons.line.regular.notification,
            size = IconSize.Medium,
            tint = IconTint.Primary,
            contentDescription = null,
        )
        HtgSpacer(width = HtgTheme.spacing.medium)
        // weight(1f) gives the text column all the width left over, which pushes the close button
        // to the row's end.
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
            HtgButton(
                text = localizedString(StringResourceIds.app_booking_notification_banner_button_title),
                style = ButtonStyle.PrimaryOutline,
                size = ButtonSize.Small,
                onClick = { onEvent(LorroRixViewModel.LorroRixEvent.OpenNotificationSettings) },
            )
        }
        // The banner holds no state. Closing only sends the event, so the banner stays visible
        // until the caller stops composing it.
        HtgIconButton(
            modifier = IconButtonModifier.padding(dimensions.small),
            icon = HtgTheme.icons.line.regular.close,
            tint = IconTint.Secondary,
            size = IconSize.Small,
            contentDescription = null,
            onClick = { onEvent(LorroRixViewModel.LorroRixEvent.CloseNotificationAlert) },
        )
    }
}
