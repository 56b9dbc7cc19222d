/*
 * Supplies profile content as composable lambdas held in object properties, so callers can pass
 * them wherever a composable function value is expected. In the sign-in dialog, a remembered
 * boolean picks which user state is built. The sign-in callback sets the flag, which recomposes
 * the content with the signed-in state, and the sign-out callback clears it. The flag lives only
 * while the lambda stays in composition.
 */
package com.teldevo.feature.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import graphics.toVector
import app.ui.layout.AnimatedItemScope
import app.theme5.HtgComposeUtils
import app.ui3.SizedSpacer
import ui.rememberVectorProvider

object ProfileComposables {
    /**
     * Because this is an extension lambda on AnimatedItemScope, it can only be invoked where that
     * scope is the receiver. It draws a spacer in the theme's divider color.
     */
    val dividerItem: @Composable AnimatedItemScope.() -> Unit = {
        SizedSpacer(color = HtgComposeUtils.colors.divider)
    }

    // Sample content that toggles between the signed-in and signed-out user states.
    val signInDialog: @Composable () -> Unit = {
        var isSignedIn by remember { mutableStateOf(false) }

        val userState = if (isSignedIn) ProfileScreenState.UserState.SingedIn(
            userName = "Luke",
            userEmail = "luke.skywalker@mail.example",
            signOutButtonTitle = "Log out",
            signOutCancelTitle = "Cancel",
            signOutConfirmationTitle = "Are you sure you want to log out?",
        ) else ProfileScreenState.UserState.SingedOut(
            signInImage = rememberVectorProvider(
                vector = toVector(HtgComposeUtils.profileHouseEmptyState),
            ),
            signInTitle = "Traveller login",
            signInDescription = "Sign in and save your favorite properties to your Wishlist, which you can access on all your devices",
            signInButtonTitle = "Sign in",
        )

        ProfileContentEntry(
            state = userState,
            onSignInButtonClicked = { isSignedIn = true },
            onSignOutButtonClicked = { isSignedIn = false },
        )
    }
}
