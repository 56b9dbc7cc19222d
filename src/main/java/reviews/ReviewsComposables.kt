/*
 * Provides composable lambdas for the empty reviews state: a title above a row with a star icon
 * and body text, plus a preview that only shows a loading indicator. In the body, a placeholder in
 * disabled style replaces a token in the text.
 */
package reviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import components.ClickableAnnotatedText
import components.ClickableString
import app.ui3.SizedSpacer
import designsystem.AppTheme
import designsystem.stringResource
import graphics.asIcon
import app.theme4.ContainerSize
import iconography.Icon
import iconography.IconColor
import icons.starsHalf
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.RowScopeWrapper
import layout.row
import resources.R
import style.textStyle
import app.ui.text.CustomAnnotatedString
import text.replace

// Composable content of the empty reviews state.
internal object ReviewsComposables {

    val emptyReviewsBody: @Composable RowScopeWrapper.() -> Unit = {
        Icon(AppTheme.icons.starsHalf.asIcon(), ContainerSize.Small40, IconColor.Primary)
        SizedSpacer(width = AppTheme.spacing.medium)
        val body = CustomAnnotatedString(stringResource(R.string.app_details_empty_reviews_body))
        // The placeholder text is styled on its own and then put in place of the "[PLACEHOLDER]" token.
        val placeholderBuilder = CustomAnnotatedString.Builder()
        val styleIndex = placeholderBuilder.pushStyle(AppTheme.textStyles.body.disabled.toSpanStyle())
        val placeholder = stringResource(R.string.app_details_empty_reviews_body_placeholder)
        try {
            placeholderBuilder.append(placeholder)
        } finally {
            // Popping inside finally closes the pushed style even if append throws, so the builder
            // is never left with an open style.
            placeholderBuilder.pop(styleIndex)
        }
        val placeholderText = placeholderBuilder.toAnnotatedString()
        ClickableAnnotatedText(
                text = body.replace("[PLACEHOLDER]", placeholderText),
                style = textStyle(AppTheme.typography.body),
        )
    }

    /**
     * Runs in a column scope and passes emptyReviewsBody as the row content, so the icon and body
     * text sit side by side, centred vertically, under the title and spacer.
     */
    val emptyReviewsTitle: @Composable AnimatedColumnScope.() -> Unit = {
        ClickableString(
                text = stringResource(R.string.app_details_empty_reviews_title),
                style = AppTheme.typography.title,
        )
        SizedSpacer(height = AppTheme.spacing.medium)
        row(verticalAlignment = Alignment.CenterVertically, content = emptyReviewsBody)
    }

    /**
     * Shows only the loading indicator, without any of the empty-state content.
     */
    val preview: @Composable () -> Unit = {
        LoadingIndicator()
    }
}
