/*
 * Describes what the profile screen renders as plain data classes, which gives value equality.
 * ImmutableList keeps the entry list read-only for anyone holding the state.
 */
package com.teldevo.feature.profile

import kotlinx.collections.immutable.ImmutableList
import app.ui.text.CustomAnnotatedString
import app.ui3.ImageProvider

/**
 * A null hostLoginPanel means the state carries no host-login panel.
 */
data class ProfileScreenState(
    val title: String,
    val userState: UserState,
    val listEntries: ImmutableList<ListEntry>,
    val hostLoginPanel: HostLoginPanel?
) {
    /**
     * The id distinguishes entries sharing a title. selectedValue defaults to null when an entry
     * shows no selected value.
     */
    data class ListEntry(
        val id: String,
        val title: String,
        val selectedValue: CustomAnnotatedString? = null,
    )

    data class HostLoginPanel(
        val title: String,
        val description: String,
        val buttonTitle: String
    )

    /**
     * Sealed, so an exhaustive when must handle exactly SignedOutState and SignedInState; adding a subtype
     * breaks those whens.
     */
    sealed class UserState {
        /**
         * Only signInTitle may be null. The image, description and button title are required.
         */
        data class SignedOutState(
            val signInImage: ImageProvider,
            val signInTitle: String?,
            val signInDescription: String,
            val signInButtonTitle: String
        ) : UserState()

        /**
         * Holds the user's identity plus the texts for the sign-out button and its confirmation
         * step.
         */
        data class SignedInState(
            val userName: String,
            val userEmail: String,
            val signOutButtonTitle: String,
            val signOutCancelTitle: String,
            val signOutConfirmationTitle: String,
        ) : UserState()
    }
}
