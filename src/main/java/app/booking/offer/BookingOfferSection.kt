/*
 * Renders a full-height column with an error-styled luggage icon, a headline, a body description
 * and a full-width primary button, separated by medium spacers. The bookedOut flag flows into the
 * three private text helpers, and each picks one of two string resources, so one layout serves
 * both the booked-out and the not-available case. Visibility changes of the column go to
 * visibilityNotify, and button clicks go to onClick. Every parameter has a default, so a bare call
 * shows the not-available texts and does nothing on click or visibility change.
 */
package app.booking.offer

import androidx.compose.runtime.Composable
import app.anr.onVisibilityChanged
import app.graphics.IconSource
import app.icons.LuggageIconCache
import app.resources.StringResourceIds
import app.theme2.CompositionLocals
import app.theme2.getString
import app.theme4.IconKt2
import app.theme4.IconSize
import app.theme4.IconStyle
import app.tracking.impression.VisibilityState
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier3
import app.ui.modifier.SizeModifierHelpers.Companion.fillMaxWidth
import app.ui3.ButtonStyle
import app.ui3.ClickableStringDefaults
import app.ui3.ExtendedModifier
import app.ui3.LayoutModifier2
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui3.StyledButton

/**
 * With bookedOut = true the title, description and button show the booked-out strings; with false
 * they show the not-available strings. Only the texts change, and the icon and layout stay the
 * same in both cases.
 */
@Composable
fun BookingOfferContent(
    bookedOut: Boolean = false,
    onClick: () -> Unit = {},
    visibilityNotify: ((VisibilityState) -> Unit) = {}
) {

    // The column fills its height so the weighted spacer further down has space to take. The
    // visibility state is passed to the callback unchanged, so any filtering has to happen in the
    // caller.
    ColumnLayout.Column(
        modifier = Modifier3
            .padding(
                CompositionLocals.dimensions.spacingMedium
            )
            .fillMaxHeight()
            .onVisibilityChanged { state ->
                visibilityNotify(state)
            },
    ) {

        SizedSpacer.draw(
            height = CompositionLocals.dimensions.spacingMedium,
        )

        // The icon always uses the Error style, whatever the value of bookedOut.
        IconKt2.drawIcon(
            icon = IconSource.of(
                LuggageIconCache.getLuggageIcon(CompositionLocals.icons)
            ),
            size = IconSize.Large,
            style = IconStyle.Error,
        )

        SizedSpacer.draw(
            height = CompositionLocals.dimensions.spacingMedium,
        )

        // The title and the description use the same full-width modifier, so a long text wraps
        // inside the column's padding and does not widen it.
        ClickableStringDefaults(
            text = titleText(bookedOut),
            modifier = ExtendedModifier.fillMaxWidth(),
            style = CompositionLocals.typography.headline
        )

        SizedSpacer.draw(
            height = CompositionLocals.dimensions.spacingMedium,
        )

        ClickableStringDefaults(
            text = descriptionText(bookedOut),
            modifier = ExtendedModifier.fillMaxWidth(),
            style = CompositionLocals.typography.body
        )

        // Takes the remaining height so the button sits at the bottom
        SizedSpacer.draw(
            modifier = SpacerModifier.weight(1f),
            height = CompositionLocals.dimensions.spacingMedium
        )

        // The button receives onClick as given, and its label comes from ctaText, so it changes
        // together with the title and description.
        StyledButton.Button(
            onClick = onClick,
            text = ctaText(bookedOut),
            modifier = LayoutModifier2.fillMaxWidth(),
            style = ButtonStyle.Primary,
        )
    }
}

/**
 * Returns the booked-out call-to-action string when bookedOut is true, and otherwise the
 * not-available one.
 */
@Composable
private fun ctaText(
    bookedOut: Boolean
): String {
    val result = if (bookedOut) {
        getString(StringResourceIds.app_booking_offer_booked_out_cta)
    } else {
        getString(StringResourceIds.app_booking_offer_not_available_cta)
    }
    return result
}

/**
 * Chooses the description string with the same true and false split as ctaText.
 */
@Composable
private fun descriptionText(
    bookedOut: Boolean
): String {
    val result = if (bookedOut) {
        getString(StringResourceIds.app_booking_offer_booked_out_description)
    } else {
        getString(StringResourceIds.app_booking_offer_not_available_description)
    }
    return result
}

/**
 * Chooses the headline string with the same true and false split as ctaText.
 */
@Composable
private fun titleText(
    bookedOut: Boolean
): String {
    val result = if (bookedOut) {
        getString(StringResourceIds.app_booking_offer_booked_out_title)
    } else {
        getString(StringResourceIds.app_booking_offer_not_available_title)
    }
    return result
}
