package com.teldevo.feature.insurance.success

import androidx.compose.runtime.Composable
import app.icon.IconIds
import app.insurance.SuccessScreenState
import app.resources.StringResourceIds
import app.theme2.getString
import app.ui.material.IconDrawables
import app.ui.text.CustomAnnotatedString
import app.ui.text.replace

class SuccessScreenStateFormatter {

    /**
     * Each missing state value becomes an empty string, so its placeholder is removed rather than
     * shown as the literal tag, for example before the basket has emitted or when no item is
     * purchased.
     */
    @Composable
    fun format(viewModelState: SuccessViewModel.State) = SuccessScreenState(
        title = getString(StringResourceIds.app_addon_confirmation_header),
        subtitle = getString(StringResourceIds.app_addon_confirmation_title),
        body = CustomAnnotatedString(
            getString(StringResourceIds.app_addon_confirmation_message)
        ).replace(
            replace = "[ADDON_NAME]",
            newText = CustomAnnotatedString(viewModelState.addonName ?: "")
        ).replace(
            replace = "[ADDON_PRICE]",
            newText = CustomAnnotatedString(viewModelState.totalPrice ?: "")
        ).replace(
            replace = "[USER_EMAIL]",
            newText = CustomAnnotatedString(viewModelState.userEmail ?: "")
        ),
        providerIcon = IconDrawables.of(IconIds.ic_xcover_logo),
        buttonText = getString(StringResourceIds.app_addon_confirmation_cta)
    )
}
