package app.filter2

import androidx.compose.runtime.Composable
import app.icons3.getSparklingCleanIcon
import app.iconsource.IconSource
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.drawIconWithSize
import app.ui.layout.RowScopeWrapper
import app.ui3.ClickableStringDefaults
import app.ui3.SizedSpacer
import app.ui3.TextModifier
import bridge.IconResolver

object FilterTitleLambda {

    /**
     * Header row: icon, a large horizontal gap, then the title filling the remaining width.
     */
    @Composable
    fun RowScopeWrapper.render() {
        // Not remembered, so the icon is looked up again on every recomposition of this row.
        val icon = getSparklingCleanIcon(IconSource.of(IconResolver.resolve(CompositionLocals.typography)))
        drawIconWithSize(
            icon = icon,
            size = ButtonStyle2.IconSize.Default,
            color = ContentColor.GrayExtraDarkColor,
        )
        SizedSpacer.draw(width = CompositionLocals.focusManager.large)
        val string = ComposeResources2.getString(StringResourceIds.app_filters_text_filter_title)
        val fontProvider = CompositionLocals.configuration.color
        ClickableStringDefaults(
            string = string,
            modifier = TextModifier.run { fillMaxWidth() },
            fontProvider = fontProvider,
        )
    }
}
