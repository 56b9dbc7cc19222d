/*
 * Box content that draws an item's icon at regular size in GrayExtraDarkColor, with the item's
 * title as its content description.
 */
package app.ui3

import androidx.compose.runtime.Composable

@Composable
internal fun ItemLabelContent(
    item: TopBarActionItem,
): @Composable HtgBoxScope.() -> Unit =
    {
        item.icon.drawIconWithSize(
            size = IconSize.Regular,
            tint = GrayExtraDarkColor,
            contentDescription = item.title
        )
    }
