/*
 * Draws the card's title row: a medium-size icon, a large spacer, and the localized title text
 * filling the rest of the width. FilterCard reaches it through FilterComposables.titleComposable,
 * inside a row centred vertically. The icon has no content description, so screen readers announce
 * only the title text.
 */
package app.filter2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import app.icons.core.IconScope
import app.icons3.sparklingCleanIcon
import app.resources.StringResourceIds
import app.theme2.ComposeResources
import app.theme4.IconSize
import app.ui.layout.RowScopeWrapper
import app.ui3.SizedSpacer
import components.HtgText
import theme.HtgTheme

object FilterTitleLambda {

    @Composable
    fun RowScopeWrapper.render() {
        val icon = IconScope.sparklingCleanIcon.icon()
        Icon(
            imageVector = icon,
            modifier = Modifier.size(IconSize.Medium.size),
            contentDescription = null,
        )
        SizedSpacer(width = HtgTheme.spacing.large)
        val string = ComposeResources.stringResource(StringResourceIds.app_filters_text_filter_title)
        val fontProvider = HtgTheme.typography.title
        HtgText(
            text = string,
            modifier = Modifier.fillMaxWidth(),
            style = fontProvider,
        )
    }
}
