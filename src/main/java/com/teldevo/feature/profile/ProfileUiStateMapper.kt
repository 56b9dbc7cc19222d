/*
 * Builds the profile screen's display state from the profile view model state during composition,
 * resolving every label through string resources. The single method first picks a signed-in or
 * signed-out user section. It then maps each list entry to a title and an optional voucher bullet.
 * Finally it adds a host login panel only when host login is enabled. It calls stringResource and
 * rememberImage, so it must run from a composable context.
 */
package com.teldevo.feature.profile

import androidx.compose.runtime.Composable
import app.search.util.BrandNameHelper
import com.teldevo.feature.profile.ProfileViewModel.State
import designsystem.Illustrations
import androidx.compose.ui.res.stringResource
import imagesource.imageSourceOf
import kotlinx.collections.immutable.toImmutableList
import media.rememberImage
import app.resources.StringResourceIds as string
import app.ui.text.CustomAnnotatedString

class ProfileUiStateMapper {
    @Composable
    fun buildUiState(viewModelState: ProfileViewModel.State): ProfileScreenState {
        val userState = viewModelState.userState
        val userStateUi = when (userState) {
            is State.UserState.SignedIn -> {
                val userName = userState.userName
                val userEmail = userState.userEmail
                val signOutTitle = stringResource(string.app_profile_logout)
                val cancelTitle = stringResource(string.app_settings_cancel)
                // Only the logout confirmation title goes through BrandNameHelper; the other
                // signed-in labels are used exactly as resolved.
                val confirmationTitle =
                    BrandNameHelper.getStringWithBrandName(stringResource(string.app_profile_logout_confirmation_title))
                ProfileScreenState.UserState.SignedInState(userName, userEmail, signOutTitle, cancelTitle, confirmationTitle)
            }
            State.UserState.SignedOut -> {
                val lottieProvider = rememberImage(imageSourceOf(Illustrations.profileHouseEmptyState()))
                // The same isHostLoginEnabled flag decides the host login panel below, so the
                // traveller title and that panel are either both present or both null.
                val travellerTitle = if (viewModelState.isHostLoginEnabled) {
                    stringResource(string.app_profile_traveller_login_title)
                } else {
                    null
                }
                val signUpPromo = stringResource(string.app_profile_sign_up_promo)
                val signInButton = stringResource(string.app_button_sign_in)
                ProfileScreenState.UserState.SignedOutState(lottieProvider, travellerTitle, signUpPromo, signInButton)
            }
        }
        val screenTitle = stringResource(string.app_settings_account_title)
        val listEntries = viewModelState.listEntries.map { listEntry ->
            val entryTitle = when (listEntry) {
                State.ListEntry.Settings -> stringResource(string.app_settings_title)
                State.ListEntry.Rewards -> stringResource(string.app_profile_rewards)
                State.ListEntry.ListYourHome -> stringResource(string.app_profile_list_your_property)
                State.ListEntry.RateTheApp -> stringResource(string.app_profile_rate)
                State.ListEntry.Help -> stringResource(string.app_help_help_cta)
                State.ListEntry.Legal -> stringResource(string.app_profile_legal)
                // This title is a fixed literal rather than a string resource lookup.
                State.ListEntry.AdminPanel -> "Admin panel"
            }
            // The voucher count is only shown on the rewards entry and only when there is at least one
            val rewardsCount = viewModelState.rewardsCount.takeIf { listEntry == State.ListEntry.Rewards && it > 0 }
            val bulletText = rewardsCount?.let { count ->
                val amount = BrandNameHelper.getPluralString(stringResource(string.app_profile_vouchers), count)
                // The notification flag only changes how the pluralized amount is wrapped, not
                // whether it appears.
                if (viewModelState.isRewardsNotificationVisible) {
                    buildBulletText(amount)
                } else {
                    CustomAnnotatedString(amount)
                }
            }
            // The entry's enum name is passed as the first argument, alongside the resolved title
            // and optional bullet.
            ProfileScreenState.ListEntry(listEntry.name, entryTitle, bulletText)
        }.toImmutableList()
        val hostLoginPanel = if (viewModelState.isHostLoginEnabled) {
            ProfileScreenState.HostLoginPanel(
                stringResource(string.app_profile_host_login_title),
                stringResource(string.app_profile_host_login_promo),
                stringResource(string.app_profile_host_login_CTA)
            )
        } else {
            null
        }

        // The host login panel is null when host login is disabled.
        return ProfileScreenState(screenTitle, userStateUi, listEntries, hostLoginPanel)
    }
}
