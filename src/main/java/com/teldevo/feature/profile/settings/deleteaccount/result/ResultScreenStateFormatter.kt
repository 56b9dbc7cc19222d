/*
 * Turns the result state into the title and description of ResultTexts, choosing the
 * account-deleted texts when isSuccessful is true and the failed-request texts otherwise.
 */
package com.teldevo.feature.profile.settings.deleteaccount.result

import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import settings.ResultTexts
import app.theme2.getString

class ResultScreenStateFormatter() {

    /**
     * Both texts are chosen from the same flag, so a success title is never paired with a failure
     * description.
     */
    @Composable
    fun format(state: ResultViewModel.State) = ResultTexts(
        title = getString(
            if (state.isSuccessful)
                StringResourceIds.app_settings_delete_account_account_deleted_header
            else
                StringResourceIds.app_settings_delete_account_fail_request_header,
        ),
        description = getString(
            if (state.isSuccessful)
                StringResourceIds.app_settings_delete_account_account_deleted_tip
            else
                StringResourceIds.app_settings_delete_account_fail_request_tip,
        ),
    )
}
