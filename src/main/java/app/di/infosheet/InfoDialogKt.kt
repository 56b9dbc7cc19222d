package app.di.infosheet

import androidx.compose.runtime.Composable
import app.mapping.HtgParagraph
import app.mapping.rememberAnnotatedText
import app.theme2.CompositionLocals
import app.theme5.ThemeFonts
import app.ui.components.HtgText
import app.ui.components.VerticalSpacer
import app.ui.layout.HtgColumn
import app.ui.layout.HtgModifier
import app.ui.layout.ModalSheets

/**
 * Shows an optional title above rich body text in a modal sheet. Link taps inside the body are
 * passed out as url strings through onLinkClick.
 */
@Composable
fun InfoDialog(
    title: String?,
    content: HtgParagraph,
    dismissable: Boolean,
    onLinkClick: (path: String) -> Unit,
    onDismissRequest: () -> Unit,
    onDismissed: () -> Unit,
) {

    ModalSheets.HtgSelectMenu(
        dismissable = dismissable,
        onDismissRequest = onDismissRequest,
        onDismissed = onDismissed,
    ) {
        item {
            HtgColumn(
                modifier = HtgModifier
                    .fillMaxWidth()
                    .padding(CompositionLocals.focusManager.contentPadding),
            ) {
                // A null title drops both the heading and the spacer below it, so the body starts
                // right at the top padding.
                title?.let {
                    HtgText(
                        text = it,
                        style = ThemeFonts.headlineStyle(CompositionLocals.theme.titleText)
                    )
                    VerticalSpacer(height = CompositionLocals.focusManager.titleSpacing)
                }

                // Links without a url are ignored instead of being reported.
                HtgText(
                    text = rememberAnnotatedText(content = content) { link -> link.url?.value?.let { onLinkClick(it) } },
                    style = CompositionLocals.theme.bodyText
                )
            }
        }
    }
}
