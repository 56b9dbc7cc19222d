/*
 * Holds a reusable row-content composable that shows a small warning-tinted icon, a narrow spacer,
 * then text made by parsing a string resource as HTML into an AnnotatedString.
 */
package app.map2

import androidx.compose.runtime.Composable
import app.resources.StringResourceIds
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.icon.IconIds
import app.ui.material.IconDrawables
import theme.HtgTheme
import theme.getString
import app.ui.icon.IconTint
import app.ui.icon.AppIcon as Icon
import app.theme4.IconSize
import layout.HtgRowScope
import app.ui3.SizedSpacer
import components.HtgText as ClickableString

/**
 * Alternative search button content.
 */
internal object AlternativeSearchContent {

    /**
     * The icon passes a null content description, so accessibility services read only the text.
     * Any markup in the resource string is kept as styling, because the text goes through
     * fromHtml.
     */
    val composable: @Composable HtgRowScope.() -> Unit = {
        Icon(
            icon = IconDrawables.of(IconIds.ic_warning),
            size = IconSize.Small,
            tint = IconTint.Warning,
            contentDescription = null,
        )

        SizedSpacer(width = HtgTheme.spacing.xxSmall)

        ClickableString(
            text = AnnotatedString.fromHtml(getString(
                StringResourceIds.app_map_alternative_search
            ))
        )
    }
}
