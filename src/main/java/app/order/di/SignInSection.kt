/*
 * Draws a sign-in prompt: a headline title taken from string resources, stacked above a sign-in
 * button in a column that has medium bottom padding.
 */
package app.order.di

import androidx.compose.runtime.Composable
import components.ClickableStringDefaults
import app.ui3.SizedSpacer
import app.ui3.StyledButton
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier3
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.theme5.ThemeFonts

@Composable
fun SignInSection(onClick: () -> Unit = {}) {
    ColumnLayout.Column(
        modifier = Modifier3
            .padding(bottom = CompositionLocals.spacing.medium)
    ) {
        ClickableStringDefaults(
            text = ComposeResources2.getString(StringResourceIds.app_booking_sign_in_title),
            style = ThemeFonts.headlineStyle(CompositionLocals.fonts.headline),
        )
        // A medium vertical gap keeps the headline apart from the button.
        SizedSpacer.draw(height = CompositionLocals.spacing.medium)
        StyledButton.Button(
            onClick = onClick,
            label = ComposeResources2.getString(StringResourceIds.app_button_sign_in)
        )
    }
}
