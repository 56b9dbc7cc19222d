/*
 * Turns the landing view model's state into the strings and labels the screen shows, choosing EU
 * or non-EU wording from the single isFromEu flag. Every builder is composable because it reads
 * string resources and the theme's font variation through composition. The description builder
 * also splices in a clickable privacy policy link, whose click runs the callback passed in from
 * the fragment.
 */
package com.teldevo.feature.consent.landing

import androidx.compose.runtime.Composable
import app.consent2.ConsentLandingScreenState
import javax.inject.Inject
import com.teldevo.R
import app.ui.text.CustomAnnotatedString
import app.theme2.CompositionLocals
import app.ui.text.linkTextStyled
import app.ui.text.replace
import app.theme2.getString

class ConsentLandingStateMapper @Inject constructor() {

    @Composable
    fun mapState(state: ConsentLandingViewModel.State, onPrivacyPolicyClick: () -> Unit): ConsentLandingScreenState = ConsentLandingScreenState(
        title = buildTitle(state.isFromEu),
        description = buildDescription(state.isFromEu, onPrivacyPolicyClick),
        isFromEu = state.isFromEu,
        mainCtaLabel = buildPrimaryCta(state.isFromEu),
        secondCtaLabel = buildSecondaryCta(state.isFromEu),
    )

    @Composable
    private fun buildTitle(isFromEu: Boolean): String {
        return if (isFromEu) {
            getString(R.string.app_consent_landing_title)
        } else {
            getString(R.string.app_consent_landing_non_eu_title)
        }
    }

    @Composable
    private fun buildPrimaryCta(isFromEu: Boolean): String {
        return if (isFromEu) {
            getString(R.string.app_consent_cta_accept_all)
        } else {
            getString(R.string.app_consent_cta_continue)
        }
    }

    @Composable
    private fun buildSecondaryCta(isFromEu: Boolean): String? {
        return if (isFromEu) {
            getString(R.string.app_consent_cta_review_and_reject)
        } else {
            null
        }
    }

    @Composable
    private fun buildDescription(isFromEu: Boolean, onPrivacyPolicyClick: () -> Unit): CustomAnnotatedString {
        val description = if (isFromEu) {
            getString(R.string.app_consent_landing_description)
        } else {
            getString(R.string.app_consent_landing_non_eu_description)
        }
        // Localized link text shown in place of the [PRIVACY_POLICY] token in either description
        // variant.
        val linkPlaceholder = getString(R.string.app_consent_landing_description_privacy_policy_placeholder)
        val builder = CustomAnnotatedString.AnnotatedStringBuilder()
        // The placeholder in the description becomes a clickable privacy policy link
        builder.appendAnnotatedString(
            CustomAnnotatedString(description).replace(
                "[PRIVACY_POLICY]",
                linkTextStyled(
                    text = linkPlaceholder,
                    linkFontVariation = CompositionLocals.fontVariations.link,
                    tag = "privacyPolicy",
                    onClick = onPrivacyPolicyClick,
                )
            )
        )

        return builder.build()
    }
}
