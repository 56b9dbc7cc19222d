/*
 * Holds shared composable lambdas for the consent landing screen. The image lambda has a BoxScope
 * receiver, so HtgBox can take it directly as content. The preview lambda renders
 * ConsentLandingScreen with fixed sample texts and callbacks that do nothing.
 */
package app.consent2

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import app.consent.ConsentResources
import androidx.compose.foundation.layout.BoxScope as BoxScopeModifiers
import app.ui.text.CustomAnnotatedString
import app.ui3.Image
import app.ui3.rememberPainterImage

object ConsentComposables {

    /**
     * The image is decorative (null contentDescription) and scaled with Fit, so it keeps its
     * aspect ratio inside the box.
     */
    val imageComposable: @Composable BoxScopeModifiers.() -> Unit = {
        val painter = rememberPainterImage(ConsentResources.img_consent_landing)
        Image(
            imageProvider = painter,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }

    /**
     * The state sets both button labels, so the preview also shows the optional outline button.
     */
    val consentDialogPreview: @Composable () -> Unit = {
        val state = ConsentLandingScreenState(
            title = "See more of the things you love",
            description = CustomAnnotatedString("We'd like your permission to show you ads beyond our app. By tapping \"Accept all\" you'll see ads tailored to your interests. You can change your mind anytime. More details can be found in our Privacy Policy"),
            mainCtaLabel = "Accept all",
            secondCtaLabel = "Review and reject",
            isFromEu = true
        )

        ConsentLandingScreen(
            state = state,
            onShowConsentPreferencesClick = {},
            onAcceptAllClick = {},
        )
    }
}
