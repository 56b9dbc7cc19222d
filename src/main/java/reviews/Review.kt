/*
 * Holds one review as display-ready text, with nullable fields for data a review may lack and a
 * flag for a translation in progress.
 */
package reviews

import app.ui.text.CustomAnnotatedString

internal data class Review(
        val id: String?,
        val author: String,
        val verifiedGuestLabel: String?,
        val translateActionLabel: String?,
        val isTranslateLoading: Boolean,
        val stars: Float?,
        val starsFormatted: String?,
        val starsLabel: String?,
        val partnerLogoUrl: String,
        val title: String?,
        val text: String,
        val aboutReviewer: CustomAnnotatedString?,
        val reviewDate: String?,
        val reviewProviderName: String?,
)
