package app.consent2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import bridge.IconResolver
import app.icons.commonIcons
import app.icons2.getCheckSmallIcon
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.stringResource
import app.theme4.ContentColor
import app.ui.layout.BoxComposables
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier2
import app.ui.layout.Modifier3
import app.ui.text.CustomAnnotatedString
import app.ui.text.appendIcon
import app.ui3.ButtonStyle
import app.ui3.ClickableAnnotatedText
import app.ui3.ClickableString
import app.ui3.LayoutModifier2
import app.ui3.SizedSpacer
import app.ui3.StyledButton

@Composable
fun ConsentLandingScreen(
    state: ConsentLandingScreenState,
    onShowConsentPreferencesClick: () -> Unit,
    onAcceptAllClick: () -> Unit
) {
    ColumnLayout.Column(
        modifier = Modifier3.wrapContentSize().fillMaxWidth(),
    ) {

        // weight(1f) gives this column all the height the button column leaves, which keeps the
        // buttons at the bottom.
        ColumnLayout.Column(
            modifier = Modifier3.padding(ComposeResources2.spacing.medium)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {

            SizedSpacer(height = ComposeResources2.spacing.large)

            BoxComposables.BoxWithAlignment(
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


            // The checklist title and items come from string resources, not from state, so they
            // are the same for every state.
            ClickableString(
                text = stringResource(StringResourceIds.app_consent_landing_checks_title),
                style = ComposeResources2.typography.subtitle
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

        // Button area. navigationBarsPadding keeps the buttons above the system navigation bar,
        // and the background fills the area behind them.
        ColumnLayout.Column(
            modifier = Modifier3.fillMaxWidth()
                .background(ComposeResources2.colors.background)
                .contentPadding(ComposeResources2.spacing.medium)
                .navigationBarsPadding()
        ) {

            StyledButton(
                buttonText = state.mainCtaLabel,
                modifier = LayoutModifier2
                    .fillMaxWidth()
                    .tagged("acceptButton"),
                buttonStyle = ButtonStyle.Primary,
                onClick = { onAcceptAllClick() }
            )

            // The spacer and the second button appear only when secondCtaLabel is non-null. If it
            // is null, the accept button stands alone.
            state.secondCtaLabel?.run {
                SizedSpacer(height = ComposeResources2.spacing.medium)
                StyledButton(
                    buttonText = this,
                    modifier = LayoutModifier2
                        .fillMaxWidth(),
                    buttonStyle = ButtonStyle.PrimaryOutline,
                    onClick = { onShowConsentPreferencesClick() }
                )
            }
        }
    }
}

// Prefixes the given text with a small check icon
@Composable
private fun buildCheckItem(s: String): CustomAnnotatedString {
    return CustomAnnotatedString.Builder().apply {
        // The icon is matched to body typography so that it lines up with the item text, which
        // uses the same style.
        appendIcon(
            icon = IconResolver.resolve(ComposeResources2.icons.commonIcons.getCheckSmallIcon()),
            textStyleToMatch = ComposeResources2.typography.body,
            contentColor = ContentColor.PrimaryColor
        )
        // For "Foo" the result is the icon, then " ", then "Foo". The space keeps the text from
        // touching the icon.
        appendText(" ")
        appendText(s)
    }.build()
}
