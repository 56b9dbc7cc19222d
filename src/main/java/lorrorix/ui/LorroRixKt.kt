/*
 * Renders a booking order as a card: a full-width column clipped to the theme's card shape, with a
 * cropped image on top and a bordered details section below. The details section reads its values
 * from the order card and takes its labels from localized resources, with small helpers filling in
 * guest and time text. The border uses the card shape with its top corners squared, so its top
 * edge meets the image while its bottom corners stay rounded. Guest lines and check-in or
 * check-out time lines appear only when their values are non-null.
 */
package lorrorix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.booking.util.BookingTextFormatter
import app.icon.IconIds
import app.resources.StringResourceIds
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.material.IconDrawables
import com.teldevo.data.models.orders.OrderGuests
import com.teldevo.feature.lorrorix.LorroRixViewModel
import com.teldevo.shared.common.model.Image
import components.HtgDivider
import components.HtgImage
import components.HtgImageSource
import components.HtgText
import components.TextModifier
import app.theme4.IconSize
import layout.BoxModifier
import layout.ColumnModifier
import layout.HtgBox
import layout.HtgBoxScope
import layout.HtgColumn
import layout.HtgRow
import theme.emphasized
import theme.subdued
import theme.HtgTheme
import theme.localizedString

/**
 * Lays out the booking code, title, location, optional guests and the check-in and check-out
 * columns in one padded column, each value under a subdued caption label.
 */
@Composable
private fun BookingDetailsContent(orderCard: LorroRixViewModel.OrderCard) {
    HtgColumn(
        with(ColumnModifier) { ColumnModifier.padding(HtgTheme.spacing.large, HtgTheme.spacing.medium) },
    ) {
        HtgText(
            localizedString(StringResourceIds.app_order_thank_you_label_booking_code),
            style = HtgTheme.typography.caption.subdued(),
        )

        // The selection container lets the user select and copy the booking code. It applies only
        // to this text, not to the other values.
        SelectionContainer {
            HtgText(
                orderCard.bookingCode,
                style = HtgTheme.typography.body.emphasized(),
            )
        }

        HtgDivider(padding = HtgTheme.spacing.small)

        HtgText(
            localizedString(StringResourceIds.app_order_thank_you_label_details),
            style = HtgTheme.typography.caption.subdued(),
        )

        // With maxLines = 1, a long title or location is cut to a single line, so the card's
        // height does not grow with its text.
        HtgText(
            orderCard.titleLabel,
            style = HtgTheme.typography.body,
            maxLines = 1,
        )

        HtgRow(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(
                IconDrawables.of(IconIds.ic_pin),
                IconSize.Small,
                IconTint.Default,
                null,
            )
            HtgText(
                orderCard.locationLabel,
                with(TextModifier) { TextModifier.padding(start = HtgTheme.spacing.xSmall) },
                HtgTheme.typography.body,
                maxLines = 1,
            )
        }

        HtgDivider(padding = HtgTheme.spacing.small)

        // Guest count
        orderCard.guests?.let { guests ->
            HtgText(
                localizedString(StringResourceIds.app_order_thank_you_label_guests),
                style = HtgTheme.typography.caption.subdued(),
            )

            // This divider sits inside the let block, so an order without guests shows one divider
            // before check-in rather than two in a row.
            HtgText(
                buildGuestCountText(guests),
                style = HtgTheme.typography.body,
                maxLines = 1,
            )

            HtgDivider(padding = HtgTheme.spacing.small)
        }

        // Check-in / Check-out
        HtgRow {
            // Both columns use weight 1f and so split the row's width equally between check-in and
            // check-out.
            HtgColumn(ColumnModifier.weight(1f)) {
                HtgText(
                    localizedString(StringResourceIds.app_order_thank_you_label_check_in),
                    style = HtgTheme.typography.caption.subdued(),
                )
                HtgText(
                    orderCard.checkIn,
                    style = HtgTheme.typography.body.emphasized(),
                )
                // The from and to times are checked on their own, so a card can show either line,
                // both or neither.
                orderCard.checkInTimeFrom?.let {
                    HtgText(
                        buildTimeFromLabel(it),
                        style = HtgTheme.typography.body,
                    )
                }
                orderCard.checkInTimeTo?.let {
                    HtgText(
                        buildTimeToLabel(it),
                        style = HtgTheme.typography.body,
                    )
                }
            }

            HtgColumn(ColumnModifier.weight(1f)) {
                HtgText(
                    localizedString(StringResourceIds.app_order_thank_you_label_check_out),
                    style = HtgTheme.typography.caption.subdued(),
                )
                HtgText(
                    orderCard.checkOut,
                    style = HtgTheme.typography.body.emphasized(),
                )
                orderCard.checkOutTimeFrom?.let {
                    HtgText(
                        buildTimeFromLabel(it),
                        style = HtgTheme.typography.body,
                    )
                }
                orderCard.checkOutTimeTo?.let {
                    HtgText(
                        buildTimeToLabel(it),
                        style = HtgTheme.typography.body,
                    )
                }
            }
        }
    }
}

@Composable
fun cardShape(): Shape = HtgTheme.shapes.card

/**
 * Public entry point for the card. Callers can pass a modifier, which is applied before the card's
 * own width, clip and background.
 */
@Composable
fun LorroRixCard(
    orderCard: LorroRixViewModel.OrderCard,
    modifier: ColumnModifier = ColumnModifier,
) {
    HtgColumn(
        with(ColumnModifier) {
            // Clip and background use the same shape, so the image and the surface share one
            // outline.
            modifier
                .fillMaxWidth()
                .clip(cardShape())
                .background(HtgTheme.colors.surface, cardShape())
        },
    ) {
        // Image on top
        HtgBox(
            with(BoxModifier) {
                // aspectRatio comes before fillMaxWidth, so the height follows the width. For
                // example, a 340dp wide card gets an image area 200dp tall.
                BoxModifier
                    .aspectRatio(1.7f)
                    .fillMaxWidth()
            },
        ) {
            // filterIsInstance keeps only the elements that are Image, so the list passed on has
            // the type OrderImageContent expects.
            OrderImageContent(orderCard.images.filterIsInstance<Image>())
        }

        // Booking details below the image
        HtgBox(
            with(BoxModifier) {
                // The hairline border uses the top-squared card shape from RoundedShapeProvider.
                BoxModifier
                    .border(
                        HtgTheme.spacing.hairline,
                        HtgTheme.colors.border,
                        RoundedShapeProvider(HtgTheme.shapes.card).shape,
                    ).fillMaxWidth()
            },
        ) {
            BookingDetailsContent(orderCard)
        }
    }
}

/**
 * Reads LocalContext, so it can only run inside composition. It passes the four guest counts to
 * the shared formatter in the order adults, children, babies, pets.
 */
@Composable
private fun buildGuestCountText(guests: OrderGuests): String =
    BookingTextFormatter.guestText(
        LocalContext.current,
        guests.adults,
        guests.children,
        guests.babies,
        guests.pets,
    )

/**
 * The placeholder match ignores case. If the resource held "From [time]" and time were "14:00",
 * the result would be "From 14:00". A template without the placeholder comes back unchanged.
 */
@Composable
private fun buildTimeFromLabel(time: String): String =
    localizedString(
        StringResourceIds.app_order_thank_you_time_from_label,
    ).replace("[TIME]", time, ignoreCase = true)

@Composable
private fun buildTimeToLabel(time: String): String =
    localizedString(
        StringResourceIds.app_order_thank_you_time_to_label,
    ).replace("[TIME]", time, ignoreCase = true)

@Composable
private fun HtgBoxScope.OrderImageContent(images: List<Image>?) {
    // remember is keyed on the list, so the URL is worked out again only when a different list
    // arrives. A null or empty list, or a missing medium URL, falls back to an empty string.
    val url = remember(images) { images?.firstOrNull()?.medium ?: "" }
    // matchParentSize fills the aspect-ratio box, and Crop scales the image to cover it, trimming
    // whatever overflows.
    HtgImage(
        HtgImageSource.Remote.fromUrl(url),
        BoxModifier.matchParentSize(),
        null,
        contentScale = ContentScale.Crop,
    )
}

// The given rounded shape with its top corners squared off
class RoundedShapeProvider(
    shape: Shape,
) {
    /**
     * The cast requires the given shape to be a RoundedCornerShape and throws a ClassCastException
     * for any other shape. copy keeps the bottom corners as they were.
     */
    val shape: Shape =
        (shape as RoundedCornerShape).copy(
            topStart = ZeroCornerSize,
            topEnd = ZeroCornerSize,
        )
}
