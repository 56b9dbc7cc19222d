/*
 * Converts the view model state into a FortuneScreenState by choosing exactly one screen type and
 * filling its text from string resources. The isOpen flag is copied through unchanged.
 */
package com.teldevo.feature.fortune

import androidx.compose.runtime.Composable
import com.teldevo.feature.fortune.FortuneScreenState.ScreenType
import app.resources.StringResourceIds
import app.theme2.ComposeResources
import app.search.util.BrandNameHelper

class FortuneScreenMapper {
    @Composable
    fun map(state: FortuneViewModel.State): FortuneScreenState {
        // Branch order sets priority. A shown picked voucher wins over any error, and
        // AlreadyCompleted wins over other errors. For example, a state with a picked voucher,
        // showPickedVoucher true and an error still yields Success.
        val screenType = when {
            state.pickedVoucher != null && state.showPickedVoucher -> ScreenType.Success(
                title = ComposeResources.stringResource(StringResourceIds.app_fortune_prize_title),
                description = ComposeResources.stringResource(StringResourceIds.app_fortune_prize_subtitle),
                voucherLabel = ComposeResources.stringResource(StringResourceIds.app_fortune_prize_value).replace(
                    "[PRIZE]",
                    state.pickedVoucher.label.orEmpty()
                ),
                viewRewardsLabel = ComposeResources.stringResource(StringResourceIds.app_fortune_prize_view_rewards),
                searchHomesLabel = ComposeResources.stringResource(StringResourceIds.app_fortune_prize_search_homes),
            )

            state.error != null && state.error == FortuneViewModel.ErrorState.AlreadyCompleted -> ScreenType.AlreadyDone(
                title = ComposeResources.stringResource(StringResourceIds.app_fortune_already_played_title),
                description = ComposeResources.stringResource(StringResourceIds.app_fortune_already_played_subtitle),
                viewRewardsLabel = ComposeResources.stringResource(StringResourceIds.app_fortune_already_played_view_rewards),
            )

            // Any other non-null error falls through to the generic error screen, which offers
            // searching homes instead of viewing rewards.
            state.error != null ->
                ScreenType.Error(
                    title = ComposeResources.stringResource(StringResourceIds.app_fortune_error_title),
                    description = ComposeResources.stringResource(StringResourceIds.app_fortune_error_subtitle),
                    searchHomesLabel = ComposeResources.stringResource(StringResourceIds.app_fortune_error_search_homes),
                )

            else -> ScreenType.Spin(
                title = BrandNameHelper.getStringWithBrandName(
                    ComposeResources.stringResource(StringResourceIds.app_fortune_spin_title)
                ),
                description = ComposeResources.stringResource(StringResourceIds.app_fortune_spin_subtitle),
                availableVouchers = state.availableVouchers.map { it.label.orEmpty() },
                pickedVoucherLabel = state.pickedVoucher?.label,
            )
        }
        // When no branch above matches, the type is Spin, whose title has the brand name inserted
        // and whose wheel entries are the voucher labels, with null labels turned into empty
        // strings.
        return FortuneScreenState(
            isOpen = state.isOpen,
            type = screenType,
        )
    }
}
