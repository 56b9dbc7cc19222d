package app.map2

import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import app.icons2.HtgPainters
import app.painter.asPainter
import app.theme2.CompositionLocals
import app.theme2.ComposeResources2
import app.theme4.ContentColor
import app.theme4.Icon
import app.theme4.IconSize
import app.ui.layout.HtgRowScope
import app.ui3.SizedSpacer
import app.ui3.ClickableString
import bridge.IconResolver

/**
 * Alternative search button content.
 */
internal object AlternativeSearchContent {

    /**
     * Row content, in order: a small warning-tinted icon, a spacer, then the alternative-search
     * text as a clickable HTML string. It runs inside the caller's row scope.
     */
    val composable: @Composable HtgRowScope.() -> Unit = {
        Icon(
            icon = asPainter(HtgPainters.resolve(IconResolver.resolve(CompositionLocals.theme))),
            size = IconSize.Small,
            tintColor = ContentColor.WarningColor,
            null
        )

        SizedSpacer(spacing = CompositionLocals.colors.primary)

        ClickableString(
            htmlString = ComposeResources2.getString(
                StringResourceIds.app_map_alternative_search
            )
        )
    }
}
