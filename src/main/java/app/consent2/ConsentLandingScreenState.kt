/*
 * Holds the title, texts and labels the landing screen renders; a null secondCtaLabel hides the
 * second button.
 */
package app.consent2

import app.ui.text.CustomAnnotatedString

data class ConsentLandingScreenState(
    val title: String,
    val description: CustomAnnotatedString,
    val mainCtaLabel: String,
    val secondCtaLabel: String?,
    val isFromEu: Boolean
)
