/*
 * Turns the view model's state into screen state during composition, keeping the item order and
 * resolving each title from string resources.
 */
package com.teldevo.feature.profile.legal

import androidx.compose.runtime.Composable
import javax.inject.Inject
import com.teldevo.R
import theme.localizedString

internal class LegalScreenStateFormatter @Inject constructor() {

    @Composable
    fun format(
        state: LegalViewModel.State,
    ): LegalScreenState {
        return LegalScreenState(
            items = state.items.map {
                // The id becomes the enum name for the fragment to reverse. The when has no else
                // branch, so a new ItemId also needs a title here.
                LegalScreenState.Item(
                    id = it.id.name,
                    title = when (it.id) {
                        LegalViewModel.State.ItemId.TERMS_AND_CONDITIONS -> localizedString(R.string.app_tos_terms_title)
                        LegalViewModel.State.ItemId.PRIVACY_POLICY -> localizedString(R.string.app_tos_privacy_policy)
                    },
                )
            },
        )
    }
}
