/*
 * Turns the survey's saved State into the SurveyScreenState the screen draws, during composition,
 * because the texts come from string resources through getString. Each item keeps its selection.
 * Its id becomes the enum name, and the title comes from getAnswerText.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

import androidx.compose.runtime.Composable
import app.search.util.BrandNameHelper
import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel.State
import app.resources.StringResourceIds
import app.theme2.getString

class SurveyUiStateMapper {
    @Composable
    internal fun toUiState(state: State): SurveyScreenState {
        // isNextEnabled is copied unchanged from State. The order of the items matches the view
        // model's list.
        return SurveyScreenState(
            items = state.items.map { item ->
                SurveyScreenState.Item(
                    id = item.id.name,
                    title = getAnswerText(item.id),
                    input = item.input?.let { currentInput ->
                        SurveyScreenState.Input(
                            title = getString(StringResourceIds.app_settings_delete_account_reason_for_deleting_question),
                            value = currentInput,
                        )
                    },
                    isSelected = item.isSelected,
                )
            },
            isNextEnabled = state.isNextEnabled,
        )
    }

    @Composable
    private fun getAnswerText(id: State.SurveyReason): String {
        // The when covers all four SurveyReason values with no else branch, so adding a reason
        // stops this from compiling until the new reason gets a text.
        return when (id) {
            State.SurveyReason.PRIVACY -> {
                getString(StringResourceIds.app_settings_delete_account_safety_privacy_answer)
            }

            State.SurveyReason.EMAILS -> {
                getString(StringResourceIds.app_settings_delete_account_too_many_emails_answer)
            }

            State.SurveyReason.OTHER -> {
                getString(StringResourceIds.app_settings_delete_account_other_answer)
            }

            // Only the terms answer is also passed through BrandNameHelper.getStringWithBrandName
            // after the resource lookup.
            State.SurveyReason.TERMS -> {
                BrandNameHelper.getStringWithBrandName(
                    getString(
                        StringResourceIds.app_settings_delete_account_bad_t_and_c_answer,
                    ),
                )
            }
        }
    }
}
