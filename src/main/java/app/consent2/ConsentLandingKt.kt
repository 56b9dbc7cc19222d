/*
 * Draws the consent landing screen from a ConsentLandingScreenState and reports button taps
 * through two callbacks. An upper column shows the image, the title, the description, a fixed
 * checks heading and two check items. A bottom column holds the accept button and, only when a
 * second label exists, an outline button. buildCheckItem puts an inline check icon in front of
 * each check item text.
 */
package app.consent2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.icons2.CheckSmallIcon
import app.resources.StringResourceIds
import theme.HtgTheme as ComposeResources2
import theme.stringResource
import layout.HtgBox
import layout.HtgColumn
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier as Modifier3
import app.ui.text.CustomAnnotatedString
import app.ui.text.inlineContentAnnotation
import app.ui3.ButtonStyle
import components.Text as ClickableString
import androidx.compose.ui.Modifier as LayoutModifier2
import app.ui3.SizedSpacer
import app.ui3.AppButton as StyledButton

@Composable
fun ConsentLandingScreen(
    state: ConsentLandingScreenState,
    onShowConsentPreferencesClick: () -> Unit,
    onAcceptAllClick: () -> Unit
) {
    // The outer column fills the width, and its two children split the height between content and
    // buttons.
    HtgColumn(
        modifier = Modifier3.wrapContentSize().fillMaxWidth(),
    ) {

        // weight(1f) gives this column the height left over after the unweighted button column is
        // measured, so the buttons stay at the bottom.
        HtgColumn(
            modifier = Modifier3.padding(ComposeResources2.spacing.medium)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {

            SizedSpacer(height = ComposeResources2.spacing.large)

            HtgBox(
                modifier = Modifier2.fillMaxWidth(),
                contentAlignment = Alignment.Center,
                content = ConsentComposables.imageComposable
            )

            SizedSpacer(height = ComposeResources2.spacing.large)

            ClickableString(
                text = state.title,
                style = ComposeResources2.typography.title
            )

            SizedSpacer(height = ComposeResources2.spacing.large)

            ClickableAnnotatedText(
                text = state.description,
                style = ComposeResources2.typography.body
            )

            SizedSpacer(height = ComposeResources2.spacing.medium)


            // The heading and the two check items come from string resources, not from the state,
            // so they are the same for every state.
            ClickableString(
                text = stringResource(StringResourceIds.app_consent_landing_checks_title),
                style = ComposeResources2.typography.title
            )


            SizedSpacer(height = ComposeResources2.spacing.medium)

            ClickableAnnotatedText(
                text = buildCheckItem(stringResource(StringResourceIds.app_consent_landing_checks_item_1)),
                style = ComposeResources2.typography.body
            )

            SizedSpacer(height = ComposeResources2.spacing.medium)

            ClickableAnnotatedText(
                text = buildCheckItem(stringResource(StringResourceIds.app_consent_landing_checks_item_2)),
                style = ComposeResources2.typography.body
            )
        }

        // The background is applied before the padding, so the color also covers the padded area;
        // navigationBarsPadding keeps the buttons clear of the system navigation bar.
        HtgColumn(
            modifier = Modifier3.fillMaxWidth()
                .background(ComposeResources2.colors.background.primary)
                .padding(ComposeResources2.spacing.medium)
                .navigationBarsPadding()
        ) {

            // The testTag lets UI tests find this button.
            StyledButton(
                text = state.mainCtaLabel,
                modifier = LayoutModifier2
                    .fillMaxWidth()
                    .testTag("acceptButton"),
                style = ButtonStyle.Primary,
                onClick = { onAcceptAllClick() }
            )

            // If secondCtaLabel is null, both the spacer and the outline button are skipped;
            // inside run, this is the label.
            state.secondCtaLabel?.run {
                SizedSpacer(height = ComposeResources2.spacing.medium)
                StyledButton(
                    text = this,
                    modifier = LayoutModifier2
                        .fillMaxWidth(),
                    style = ButtonStyle.PrimaryOutline,
                    onClick = { onShowConsentPreferencesClick() }
                )
            }
        }
    }
}

// Prefixes the given text with a small check icon
@Composable
private fun buildCheckItem(text: String): CustomAnnotatedString {
    return CustomAnnotatedString.AnnotatedStringBuilder().apply {
        // The icon slot is sized to the body font size and line height, so it lines up with one
        // line of body text.
        inlineContentAnnotation(
            width = ComposeResources2.typography.body.fontSize,
            height = ComposeResources2.typography.body.lineHeight,
        ) { Icon(CheckSmallIcon().icon(), contentDescription = null) }
        // The space keeps the icon from touching the first letter of the text.
        appendText(" ")
        appendText(text)
    }.build()
}
