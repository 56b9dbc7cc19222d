/*
 * Row content for one menu item: the icon at regular size, an iconGap spacer, then the title as
 * text in a disabled headline style.
 */
package app.ui3

import androidx.compose.runtime.Composable

@Composable
internal fun ItemRowContent(
    item: TopBarActionItem,
): @Composable HtgRowScope.() -> Unit {
    return {
        item.icon.drawIconWithSize(size = IconSize.Regular, tint = GrayExtraDarkColor, item.title)
        SizedSpacer(width = AppTheme.spacing.iconGap)
        ClickableText(
            string = item.title,
            style = disabledStyle(resolveStyle(AppTheme.typography.headline)),
        )
    }
}
