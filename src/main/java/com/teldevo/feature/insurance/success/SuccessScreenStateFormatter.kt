/*
 * Builds the confirmation screen's display state from the view model state. The title, subtitle,
 * button text and provider icon are fixed resources. Only the body message depends on the state,
 * through its three placeholders.
 */
package com.teldevo.feature.insurance.success

import androidx.compose.runtime.Composable
import app.icon.IconIds
import app.insurance.SuccessScreenState
import app.resources.StringResourceIds
import app.theme2.getString
import app.ui.material.IconDrawables
import app.ui.text.CustomAnnotatedString
import app.ui.text.replace

/**
 * This class holds no state, so one instance can format any number of states.
 */
class SuccessScreenStateFormatter {

    /**
     * Each null field becomes an empty string, so placeholders vanish while data is loading. For
     * example, addonName "Screen cover" with a null totalPrice turns "[ADDON_NAME]" into "Screen
     * cover" and removes "[ADDON_PRICE]".
     */
    @Composable
    fun format(viewModelState: SuccessViewModel.State) = SuccessScreenState(
        title = getString(StringResourceIds.app_addon_confirmation_header),
        subtitle = getString(StringResourceIds.app_addon_confirmation_title),
        body = CustomAnnotatedString(
            getString(StringResourceIds.app_addon_confirmation_message)
        ).replace(
            oldValue = "[ADDON_NAME]",
            newValue = CustomAnnotatedString(viewModelState.addonName ?: "")
        ).replace(
            oldValue = "[ADDON_PRICE]",
            newValue = CustomAnnotatedString(viewModelState.totalPrice ?: "")
        ).replace(
            oldValue = "[USER_EMAIL]",
            newValue = CustomAnnotatedString(viewModelState.userEmail ?: "")
        ),
        providerIcon = IconDrawables.of(IconIds.ic_xcover_logo),
        buttonText = getString(StringResourceIds.app_addon_confirmation_cta)
    )
}
