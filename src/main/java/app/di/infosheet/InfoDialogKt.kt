/*
 * Shows a dismissible sheet with an optional headline above a body paragraph whose links report
 * their path through a callback. HtgSelectMenu hosts a single item whose padded column stacks the
 * title, a small spacer and the annotated body text.
 */
package app.di.infosheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.mapping.HtgParagraph
import app.mapping.rememberAnnotatedText
import components.HtgSpacer
import components.HtgText
import layout.HtgColumn
import layout.HtgModifier
import layout.HtgSelectMenu
import theme.HtgTheme

@Composable
fun InfoDialog(
    title: String?,
    content: HtgParagraph,
    isOpen: Boolean,
    onLinkClick: (path: String) -> Unit,
    onDismissRequest: () -> Unit,
    onDismissAnimationFinished: () -> Unit,
) {

    // isOpen drives visibility; the dismiss request and the finished-dismissal callback are passed
    // to separate hooks of the menu.
    HtgSelectMenu(
        visible = isOpen,
        onDismissRequest = onDismissRequest,
        onDismissed = onDismissAnimationFinished,
    ) {
        item {
            HtgColumn(
                modifier = HtgModifier
                    .fillMaxWidth()
                    .padding(HtgTheme.spacing.medium),
            ) {
                // A null title drops both the headline and its spacer, so the body starts right at
                // the top padding.
                title?.let {
                    HtgText(
                        text = it,
                        style = HtgTheme.typography.headline
                    )
                    HtgSpacer(height = HtgTheme.spacing.small)
                }

                // A clicked link whose url, or that url's value, is null is ignored; otherwise the
                // value is handed to onLinkClick as the path.
                HtgText(
                    text = rememberAnnotatedText(content = content) { link -> link.url?.value?.let { onLinkClick(it) } }.annotatedString,
                    style = HtgTheme.typography.body
                )
            }
        }
    }
}
