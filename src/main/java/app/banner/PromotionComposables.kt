/*
 * Holds the composable content for a promotion-ended banner: an error-tinted icon, a title and a
 * description, with medium spacing after each.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.icon.IconIds
import app.resources.StringResourceIds
import app.theme2.getString
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.AnimatedItemScope
import app.ui.layout.Column as ColumnLayout
import app.ui.material.IconDrawables
import app.ui3.SizedSpacer
import components.HtgText as Text
import theme.HtgTheme

internal object PromotionComposables {

    /**
     * Declared on AnimatedColumnScope so it can be passed straight as the content of the column
     * layout in itemContent.
     */
    val bannerContent: @Composable AnimatedColumnScope.() -> Unit = {
        AppIcon(IconDrawables.of(IconIds.ic_bookedout), IconSize.XxLarge40, IconTint.Error)
        SizedSpacer(size = HtgTheme.spacing.medium)
        Text(
            getString(StringResourceIds.app_komoot_banner_promotion_ended_title),
            style = HtgTheme.typography.title,
        )
        SizedSpacer(size = HtgTheme.spacing.medium)
        Text(
            getString(StringResourceIds.app_komoot_banner_promotion_ended_description),
            style = HtgTheme.typography.body,
        )
        SizedSpacer(size = HtgTheme.spacing.medium)
    }

    /**
     * Puts bannerContent in a column inside a box with medium padding, for slots that expect
     * item-scoped content.
     */
    val itemContent: @Composable AnimatedItemScope.() -> Unit = {
        Box(Modifier.padding(HtgTheme.spacing.medium)) { ColumnLayout(content = bannerContent) }
    }
}
