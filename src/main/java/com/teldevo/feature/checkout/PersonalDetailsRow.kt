/*
 * Draws the personal details card header. It shows the header helper called with 1, then the
 * section headline filling the free width, then an optional flat edit button that emits
 * PersonalDetailsClick(false).
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import components.Button
import app.ui3.ButtonStyle
import app.ui3.ClickableText
import app.ui3.LayoutModifier2
import components.TextModifier
import app.ui.layout.RowScopeWrapper
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.stringResource

internal class PersonalDetailsRow(
    private val personalDetails: CheckoutViewModel.PersonalDetails,
    private val eventCallback: (CheckoutViewModel.Event) -> Unit
) {
    @Composable
    fun RowScopeWrapper.renderPersonalDetailsRow() {
        renderPersonalDetailsRowHeader(1)
        // weight(1f) gives the headline the width left over after the other children, and maxLines
        // = 1 keeps it on one line.
        ClickableText(
            modifier = TextModifier.padding(
                horizontal = HtgTheme.spacing.small
            ).weight(1f),
            text = stringResource(StringResourceIds.app_booking_personal_details),
            style = HtgTheme.typography.headline,
            maxLines = 1
        )
        // Edit Personal Details
        if (personalDetails.isEnabled) {
            // The button appears only when isEnabled is true and is clickable only when isValid is
            // true, so a shown but invalid entry gets a disabled button; the test tag lets UI
            // tests find it.
            Button(
                onClick = { sendEditClick(eventCallback) },
                text = stringResource(StringResourceIds.app_booking_edit),
                buttonStyle = ButtonStyle.Flat,
                isEnabled = personalDetails.isValid,
                modifier = LayoutModifier2.testTag("editPersonalDetailsButton")
            )
        }
    }

    private fun sendEditClick(eventCallback: (CheckoutViewModel.Event) -> Unit) {
        eventCallback(
            CheckoutViewModel.Event.PersonalDetailsClick(false)
        )
    }
}
